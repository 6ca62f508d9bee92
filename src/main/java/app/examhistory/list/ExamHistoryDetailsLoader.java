/*
 * Fetches one page of exam history entries for an exam type through the CareerApi service and
 * feeds the results to the ExamHistoryDetails activity passed in as the host. Each page is
 * appended to the activity's adapter list, and a page with fewer than 20 entries sets the
 * activity's lastPage flag. Every response with a true status hides the progress bar and clears
 * the loading flag. A missing body, a false status or a network failure finishes the activity and
 * opens ConnectionFail. A null entry list while nothing is shown yet opens PageNotFound instead.
 */
package app.examhistory.list;

import retrofit2.Call;
import retrofit2.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.Model.ExamHistoryResponse;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class ExamHistoryDetailsLoader {

    /**
     * page and fromPage are passed straight into the request, so the caller tracks them. The host
     * must be an ExamHistoryDetails activity, because every branch casts to it.
     */
    public void loadHistoryDetails(final ExamHistoryDetailsHost listener, int type, int page, int fromPage){

        ApiClient.getRetrofit().create(CareerApi.class)
                .getExamList("YOUR_API_KEY",type,page,fromPage).enqueue(new Callback<ExamHistoryResponse>() {
                    @Override
                    public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
                        ExamHistoryResponse examResponse = response.body();

                        // A response with no body is handled as a failed connection.
                        if(examResponse != null){
                            if (examResponse.isStatus()) {
                                List<ExamHistoryDetails_Model> models = examResponse.getExamHistoryDetails_models();
                                ExamHistoryDetails details = (ExamHistoryDetails) listener;
                                Objects.requireNonNull(details);
                                if (models != null) {
                                    // a page shorter than 20 entries is the last one
                                    if (models.size() < 20) {
                                        details.lastPage = true;
                                    }
                                    ExamHistoryDetailsAdapter adapter = details.adapter;
                                    // The cast assumes the converter produced an ArrayList for
                                    // this field.
                                    ArrayList<ExamHistoryDetails_Model> list = (ArrayList<ExamHistoryDetails_Model>) models;
                                    adapter.exams.addAll(list);
                                    adapter.notifyDataSetChanged();
                                } else if (details.adapter.getItemCount() == 0) {
                                    details.finish();
                                    details.startActivity(new Intent(details, PageNotFound.class));
                                } else {
                                    details.lastPage = true;
                                }
                                // Runs for all three list outcomes, including after PageNotFound
                                // has been started.
                                details.progressBar.setVisibility(View.GONE);
                                details.loading = false;
                            } else {
                                // A false status is handled the same way as a failed connection.
                                Activity activity = (ExamHistoryDetails) listener;
                                activity.finish();
                                activity.startActivity(new Intent(activity, ConnectionFail.class));
                            }
                        } else {
                            Activity activity = (ExamHistoryDetails) listener;
                            activity.finish();
                            activity.startActivity(new Intent(activity, ConnectionFail.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                        Activity activity = (ExamHistoryDetails) listener;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class));
                    }
                });
    }

    /**
     * Marker interface with no methods; only an ExamHistoryDetails instance works as the host,
     * because the callback casts to it.
     */
    public interface ExamHistoryDetailsHost{
    }
}
