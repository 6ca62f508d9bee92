/*
 * Handles the questions request for the Pq_Sub_5 screen. When the status is true, it appends the
 * returned questions to the screen's adapter and hides the progress bar. A false status, a null
 * body or a failed call instead finishes the screen and opens ConnectionFail. The QuestionsScreen
 * passed in must really be a Pq_Sub_5, because every path casts it to one.
 */
package app.practice2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsResponseCallback implements Callback<Pq_Questions_Response> {

    public final PqContract.QuestionsScreen view;

    public QuestionsResponseCallback(PqContract pqContract, PqContract.QuestionsScreen view) {
        this.view =view;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        // A null body, as with HTTP error codes, is treated the same as a network failure.
        Pq_Questions_Response respo = response.body();
        Pq_Questions_Result questions = new Pq_Questions_Result();

        if (respo != null) {


            if (respo.isStatus()) {

                List<Pq_Questions_Result> ques = respo.getPq_questions_results();
                Pq_Sub_5 screen = (Pq_Sub_5) view;
                // Logs the whole response as JSON, at error level, on every response with a true
                // status.
                Log.e("in pq5", "onCreate:  respo: " + new Gson().toJson(respo));
                if (ques != null) {
                    QuestionListAdapter adapter = screen.adapter;
                    // The cast needs the list to be an ArrayList at runtime, which Gson produces
                    // for List fields. New items go after those already shown, so repeated
                    // responses accumulate.
                    adapter.questions.addAll((ArrayList<Pq_Questions_Result>) ques);
                    adapter.notifyDataSetChanged();
                } else if (screen.adapter.getItemCount() == 0) {
                    // Nothing loaded at all: leave for the not-found page
                    screen.finish();
                    screen.startActivity(new Intent(screen, PageNotFound.class));
                }
                // The progress bar is hidden only on this path; the other paths close the screen
                // instead.
                screen.progressBar.setVisibility(View.GONE);


            } else {
                // A false status is handled like a missing body: the screen is finished first,
                // then ConnectionFail is started from it.
                Activity activity = (Pq_Sub_5) view;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (Pq_Sub_5) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }


    }


    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        // Network or parsing failures take the same route as a bad response.
        Activity activity = (Pq_Sub_5) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
