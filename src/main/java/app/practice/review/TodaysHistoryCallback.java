/*
 * Handles the Retrofit reply for the exam history screen. The view must be a TodaysExam_History,
 * because each path casts it. A body present with a true status passes the parent-wise results,
 * the history results and the whole response to showHistory. A null body, a false status or a
 * transport failure closes the activity and opens the ConnectionFail screen.
 */
package app.practice.review;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.TodayExam.TodaysExam_History;
import com.alsavia.career.Model.TExamHistory_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodaysHistoryCallback implements Callback<TExamHistory_Response> {

    public final HistoryContract.HistoryView view;

    public TodaysHistoryCallback(HistoryContract contract, HistoryContract.HistoryView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        TExamHistory_Response qResponse = response.body();
        if (qResponse == null || !qResponse.isStatus()) {
            TodaysExam_History activity = (TodaysExam_History) view;
            // finish() only schedules the end of the activity, so the startActivity call that
            // follows it still opens the next screen.
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        } else {
            ((TodaysExam_History) view).showHistory(qResponse.getPracticeResult_parentwises(), qResponse.gettExamHistory_result(), qResponse);
        }
    }

    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        // The cause is not logged.
        TodaysExam_History activity = (TodaysExam_History) view;
        // A network error leads to the same screen as a bad reply, so the user cannot tell the two
        // cases apart.
        activity.finish();
        activity.startActivity(new Intent(activity, com.alsavia.career.ConnectionFail.class));
    }
}
