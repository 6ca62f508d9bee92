/*
 * Handles the unanswered-questions response by driving the UnAnswered screen, which it reaches by
 * casting its ResultView. A true status with a result list puts that list into the screen's
 * adapter and refreshes it. A missing list replaces the screen with PageNotFound. A false status,
 * a null body or a network failure replaces it with ConnectionFail.
 */
package app.practice;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.UnAnswered;
import com.alsavia.career.Model.UnAnswered_Response;
import com.alsavia.career.Model.UnAnswered_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnAnsweredCallback implements Callback<UnAnswered_Response> {

    public UnAnsweredCallback(ResultContract resultContract, ResultContract.ResultView view) {
        this.view = view;
    }

    /**
     * Must be an UnAnswered instance, because every branch casts it to that type.
     */
    public final ResultContract.ResultView view;

    @Override
    public void onResponse(Call<UnAnswered_Response> call, Response<UnAnswered_Response> response) {

        UnAnswered_Response res = response.body();

        if (res != null) {

            // A false status leads to ConnectionFail, the same as a null body, and not to
            // PageNotFound.
            if (res.isStatus()) {

                List<UnAnswered_Result> results = res.getUnAnswered_results();

                if (results != null) {

                    UnAnsweredAdapter adapter = ((UnAnswered) view).adapter;
                    // The adapter now holds the response's own list object, and
                    // notifyDataSetChanged redraws every row from it.
                    adapter.results = (ArrayList<UnAnswered_Result>) results;
                    adapter.notifyDataSetChanged();

                } else {

                    ((UnAnswered)view).finish();
                    ((UnAnswered)view).startActivity(
                            new Intent(((UnAnswered)view), PageNotFound.class));
                }

                ((UnAnswered)view).progressBar.setVisibility(View.GONE);
            } else {

                // The progress bar is not touched here; the screen is finished and ConnectionFail
                // is started.
                Intent intent = new Intent(((UnAnswered) view), ConnectionFail.class);
                ((UnAnswered) view).finish();
                ((UnAnswered) view).startActivity(intent);
            }
        } else {
            // A null body, as from an HTTP error, is treated like a false status.
            Intent intent = new Intent(((UnAnswered) view), ConnectionFail.class);
            ((UnAnswered) view).finish();
            ((UnAnswered) view).startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<UnAnswered_Response> call, Throwable t) {

        // Network failures are logged and replace the screen with the connection failure screen.
        Log.e("TAG", "onFailure: " + t.getMessage());

        ((UnAnswered) view).progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(((UnAnswered) view), ConnectionFail.class);
        ((UnAnswered) view).finish();
        ((UnAnswered) view).startActivity(intent);
    }
}
