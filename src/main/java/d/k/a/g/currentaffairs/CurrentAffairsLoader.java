/*
 * Requests one page of current affairs for a date and, on reply, fills the CurrentAffairs
 * activity's pager with the days sorted by date. The callback passed in must be that activity,
 * because every reply path casts it. An empty list sends the user to PageNotFound, and a bad reply
 * or a network failure to ConnectionFail, each after finishing the activity.
 */
package d.k.a.g.currentaffairs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.career.Model.Current_Affairs_Response;
import com.alsavia.career.Model.Current_Affairs_Result;
import com.alsavia.career.PageNotFound;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;

/**
 * Loads current affairs from the API into the CurrentAffairs activity's pager.
 */
public class CurrentAffairsLoader {

    /**
     * An empty marker interface; implementers must also be CurrentAffairs activities for the casts
     * below to succeed.
     */
    public interface LoaderCallback {}

    public void fetchCurrentAffairs(final LoaderCallback callback,
                                    String date,
                                    String dateCheck,
                                    int page) {

        // A new API instance is created from ApiClient's Retrofit on each fetch.
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        Call<Current_Affairs_Response> call =
                api.getCurrentAffairsByDate("YOUR_API_KEY", date, dateCheck, page);

        call.enqueue(new Callback<Current_Affairs_Response>() {
            @Override
            public void onResponse(Call<Current_Affairs_Response> ca, Response<Current_Affairs_Response> resp) {
                Current_Affairs_Response cur = resp.body();
                // A missing body and a false status are handled alike, by the ConnectionFail
                // branch.
                if (cur != null && cur.isStatus()) {
                    final List<Current_Affairs_Result> before = cur.getCurrent_affairs_results();

                    CurrentAffairs activity = (CurrentAffairs) callback;

                    // Serialises the whole response with Gson only for the log.
                    Log.e("TAG-------", "successResponse: "+new Gson().toJson(cur) );

                    if (before != null) {

                        // The cast requires the model to return an ArrayList; the pager adapter
                        // then holds the very list sorted here.
                        activity.pagerAdapter.results = (ArrayList<Current_Affairs_Result>) before;
                        // Sorts in place, ascending by date string, so the first page is the
                        // earliest day.
                        Collections.sort(before, new DateComparator(activity));
                        // The pager is told of the change once the list is in date order, so its
                        // pages match their positions.
                        activity.pagerAdapter.notifyDataSetChanged();

                    } else {
                        // finish runs before startActivity, so the activity is closed as
                        // PageNotFound opens.
                        activity.finish();
                        activity.startActivity(
                                new Intent(activity, PageNotFound.class)
                        );
                    }

                } else {
                    Activity activity = (CurrentAffairs) callback;
                    activity.finish();
                    activity.startActivity(
                            new Intent(activity, ConnectionFail.class)
                    );
                }
            }

            @Override
            public void onFailure(Call<Current_Affairs_Response> ca, Throwable t) {
                // Network failures redirect the same way as a failed status.
                Activity activity = (CurrentAffairs) callback;
                activity.finish();
                activity.startActivity(
                        new Intent(activity, ConnectionFail.class)
                );
            }
        });
    }
}
