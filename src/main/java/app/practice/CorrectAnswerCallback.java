/*
 * Receives the correct-answers list for the CorrectAnswer screen and feeds it to that screen's
 * adapter. A true status with a non-null list replaces the adapter's results and refreshes the
 * rows. A true status with a null list closes the screen and opens PageNotFound. A false status,
 * null body or network failure closes it and opens ConnectionFail. The host passed in must be the
 * CorrectAnswer activity.
 */
package app.practice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.CorrectAnswer;
import com.alsavia.career.Model.CorrectAns_Response;
import com.alsavia.career.Model.CorrectAns_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorrectAnswerCallback implements Callback<CorrectAns_Response> {
    public final PracticeContracts.Host host;

    public CorrectAnswerCallback(PracticeContracts contracts, PracticeContracts.Host host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<CorrectAns_Response> call, Response<CorrectAns_Response> response) {
        // A null body, such as a non-2xx response, is treated as a connection failure.
        CorrectAns_Response model = response.body();
        if (model != null) {
            // A false status is handled the same way as a missing body, in the else branch below.
            if (model.isStatus()) {
                List<CorrectAns_Result> wrongAnsResults = model.getWrongAns_results();
                // The host is the CorrectAnswer screen
                CorrectAnswer answer = (CorrectAnswer) host;
                Log.e("TAG", "onCreate: response: " + new Gson().toJson(model));
                if (wrongAnsResults != null) {
                    CorrectAnswerAdapter adapter = answer.presenter;
                    // Assigning the adapter's public field swaps the data in place. The cast
                    // requires the parsed list to be an ArrayList.
                    adapter.results = (ArrayList<CorrectAns_Result>) wrongAnsResults;
                    // Without this call the RecyclerView would keep its old item count and rows.
                    adapter.notifyDataSetChanged();
                } else {
                    answer.finish();
                    answer.startActivity(new Intent(answer, PageNotFound.class));
                }
                // The progress bar is hidden in both true-status outcomes. In the PageNotFound
                // case the screen is already finishing.
                answer.progressBar.setVisibility(View.GONE);
            } else {
                Activity activity = (CorrectAnswer) host;
                activity.finish();
                // Finishing first keeps this screen out of the back stack. The activity can still
                // start the Intent because finish only requests the close.
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (CorrectAnswer) host;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<CorrectAns_Response> call, Throwable t) {
        // A network failure is logged and treated as a connection failure.
        Log.e("TAG", "onFailure: " + t.getMessage());
        Activity activity = (CorrectAnswer) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
