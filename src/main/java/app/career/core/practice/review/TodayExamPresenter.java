/*
 * Requests the institute's exam list for a user and fills the today's-exam screen's adapter with
 * the reply. The Retrofit callback runs on the main thread, which allows it to hide the progress
 * bar, replace the adapter's list and show a toast directly. A reply that arrives but carries no
 * usable list only shows a message, while a failed call closes the screen and opens the connection
 * failure screen.
 */
package app.career.core.practice.review;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.TodayExam.TodayExamList;
import com.alsavia.career.Model.TExamListResponse;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads today's exams of the user's institute into TodayExamList's list.
 */
public class TodayExamPresenter {

    /**
     * The view is the screen activity itself: it is used both as the Context for the toast and
     * intents and as the holder of progressBar and todayExamAdapter.
     */
    public void fetchExamData(TodayExamList view, int userId, int instituteId) {
        ApiClient.getRetrofit().create(CareerApi.class).getPhysicalExamList("YOUR_API_KEY", userId, instituteId)
                .enqueue(new Callback<TExamListResponse>() {
                    @Override
                    public void onResponse(Call<TExamListResponse> call, Response<TExamListResponse> response) {
                        TExamListResponse body = response.body();
                        // Hidden before the result check, so the spinner stops on both the success
                        // and the error branch.
                        view.progressBar.setVisibility(View.GONE);
                        // A list is shown only when the body exists, status is true and result is
                        // non-null; an empty result still replaces the list and leaves it blank.
                        if (body != null && body.isStatus() && body.getResult() != null) {
                            // A copy is stored, so later changes to the response's list do not
                            // reach the adapter.
                            view.todayExamAdapter.exams = new ArrayList<>(body.getResult());
                            view.todayExamAdapter.notifyDataSetChanged();
                        } else {
                            // Falls back to "Something wrong" when there is no body or the body
                            // has no message.
                            Toast.makeText(view, body != null && body.getMessage() != null ? body.getMessage()
                                    : "Something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TExamListResponse> call, Throwable t) {
                        // The screen finishes before the failure screen starts, so pressing back
                        // from that screen does not return to an empty list.
                        view.finish();
                        view.startActivity(new Intent(view, ConnectionFail.class));
                    }
                });
    }

    /** The today's-exam screen: it takes the list broadcasts ("task") while it is shown. */
    public interface TodayExamView {
        void registerTaskReceiver();

        void unregisterTaskReceiver();
    }
}
