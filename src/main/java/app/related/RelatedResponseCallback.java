/*
 * Handles the reply to a related-results request on behalf of the screen passed in as the
 * listener. A successful reply with results replaces the list in that screen's adapter and redraws
 * it. A successful reply without results closes the screen and opens the not-found page. An
 * unsuccessful status, a missing body or a transport failure opens the connection-failure page.
 * Every path casts the listener to the screen class, so a listener of any other type ends in a
 * ClassCastException.
 */
package app.related;

import retrofit2.Call;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;
import com.alsavia.career.Model.Related_Response;
import com.alsavia.career.Model.Related_Result;
import com.alsavia.career.PageNotFound;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class RelatedResponseCallback implements Callback<Related_Response> {

    public final RelatedContracts.RelatedListener listener;

    public RelatedResponseCallback(RelatedContracts presenter, RelatedContracts.RelatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Related_Response> call, Response<Related_Response> response) {
        Related_Response relatedResponse = response.body();
        // A null body is shown as a connection failure.
        if (relatedResponse != null) {
            if (relatedResponse.isStatus()) {
                List<Related_Result> results = relatedResponse.getRelated_results();
                // the listener is always the RelatedAnswers screen
                RelatedAnswers answers = (RelatedAnswers) listener;
                // Gson serializes the whole reply to JSON only so it can be written to the log.
                Log.e("TAG", "onCreate: response: " + new Gson().toJson(relatedResponse));
                if (results != null) {
                    RelatedAdapter adapter = answers.relatedAdapter;
                    // The list is replaced, not appended to, and the cast only holds when the
                    // parsed list is an ArrayList.
                    adapter.results = (ArrayList<Related_Result>) results;
                    adapter.notifyDataSetChanged();
                } else {
                    answers.finish();
                    answers.startActivity(new Intent(answers, PageNotFound.class));
                }
                // The spinner is hidden whether or not results came back.
                answers.progressBar.setVisibility(View.GONE);
            } else {
                Activity activity = (RelatedAnswers) listener;
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (RelatedAnswers) listener;
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<Related_Response> call, Throwable t) {
        // A transport failure is logged and shown as a connection failure.
        Log.e("TAG", "onFailure: " + t.getMessage());
        Activity activity = (RelatedAnswers) listener;
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
