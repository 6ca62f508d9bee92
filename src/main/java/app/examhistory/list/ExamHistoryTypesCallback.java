/*
 * Handles the response of the exam-type list request for the ExamHistory activity. On a true
 * status with a non-empty result, it replaces the adapter's whole list and refreshes it. A null or
 * empty result closes the screen and opens PageNotFound. A missing body or false status opens
 * ConnectionFail with isMaintenance true, and a network failure opens it with isMaintenance false.
 */
package app.examhistory.list;

import retrofit2.Call;
import retrofit2.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.career.Model.ExamHistoryModel;
import com.alsavia.career.Model.ExamHistoryTypesResponse;
import com.alsavia.career.PageNotFound;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class ExamHistoryTypesCallback implements Callback<ExamHistoryTypesResponse> {

    public final ExamHistoryTypesCallbacks.ExamHistoryHost listener;

    /**
     * The callbacks argument is not kept; only the host is stored, and it must be the ExamHistory
     * activity.
     */
    public ExamHistoryTypesCallback(ExamHistoryTypesCallbacks callbacks, ExamHistoryTypesCallbacks.ExamHistoryHost listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ExamHistoryTypesResponse> call, Response<ExamHistoryTypesResponse> response) {
        ExamHistoryTypesResponse typesResponse = response.body();

        if (typesResponse != null && typesResponse.isStatus()) {
            List<ExamHistoryModel> result = typesResponse.getResult();
            ExamHistory history = (ExamHistory) listener;
            Objects.requireNonNull(history);
            if (result != null && !result.isEmpty()) {
                ExamHistoryAdapter adapter = history.adapter;
                // Replaces the list rather than appending to it, so a repeated request shows only
                // the latest types.
                adapter.exams = result;
                adapter.notifyDataSetChanged();
            } else {
                history.finish();
                history.startActivity(new Intent(history, PageNotFound.class));
            }
            // Hidden after both outcomes, even when the activity is already finishing.
            history.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (ExamHistory) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<ExamHistoryTypesResponse> call, Throwable throwable) {
        Activity activity = (ExamHistory) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
