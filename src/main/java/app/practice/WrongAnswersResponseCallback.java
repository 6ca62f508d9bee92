/*
 * Handles the wrong-answers list response by acting directly on the WrongAnswers activity that the
 * stored View2 must be. On success it swaps the adapter's list and refreshes it, or leaves for
 * PageNotFound when the list is missing. A false status, a null body or a failure closes the
 * activity and opens ConnectionFail.
 */
package app.practice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.WrongAnswers;
import com.alsavia.career.Model.WrongAns_Response;
import com.alsavia.career.Model.WrongAns_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WrongAnswersResponseCallback implements Callback<WrongAns_Response> {
    public final WrongAnswersContract.View2 listener;

    public WrongAnswersResponseCallback(WrongAnswersContract wrongAnswersContract, WrongAnswersContract.View2 callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<WrongAns_Response> call, Response<WrongAns_Response> response) {
        WrongAns_Response ans_response = response.body();
        // A null body is treated like a false status.
        if ( ans_response != null) {
            if (ans_response.isStatus()) {
                List<WrongAns_Result> wrongAns_results = ans_response.getWrongAns_results();
                // Casting the listener fails with ClassCastException unless it is a WrongAnswers
                // instance.
                WrongAnswers answers = (WrongAnswers) listener;
                if (wrongAns_results != null) {
                    WrongAnswerAdapter adapter = answers.adapter;
                    // The list must be an ArrayList at runtime for this cast to succeed.
                    // notifyDataSetChanged then rebinds every row from it.
                    adapter.wrongAnswers = (ArrayList<WrongAns_Result>) wrongAns_results;
                    adapter.notifyDataSetChanged();
                } else {
                    answers.finish();
                    answers.startActivity(new Intent(answers, PageNotFound.class));
                }
                // This runs after either success branch, so the spinner is hidden even when
                // leaving for PageNotFound.
                answers.progressBar.setVisibility(View.GONE);

            } else {
                Activity activity = (WrongAnswers) listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));

            }
        } else {
            Activity activity = (WrongAnswers) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<WrongAns_Response> call, Throwable t) {
        // The failure's message is only logged; the user sees the ConnectionFail screen.
        Log.e("TAG", "onFailure: " + t.getMessage());
        WrongAnswers answers = (WrongAnswers) listener;
        answers.progressBar.setVisibility(View.GONE);
        answers.finish();
        answers.startActivity(new Intent(answers, ConnectionFail.class));
    }

}
