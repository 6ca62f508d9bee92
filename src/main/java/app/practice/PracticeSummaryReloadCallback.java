/*
 * Reports a practice-summary response to the stored PracticeCallback, giving the same outcomes as
 * the other summary callbacks. A null or false-status body and any failure yield onError, and a
 * true-status body yields onSummaryLoaded.
 */
package app.practice;

import com.alsavia.career.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSummaryReloadCallback implements Callback<PracticeSummeryResponse> {
    public final PracticeRepository2.PracticeCallback listener;

    public PracticeSummaryReloadCallback(PracticeRepository2 practiceRepository2, PracticeRepository2.PracticeCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        PracticeSummeryResponse body = response.body();
        // The early return is what keeps onSummaryLoaded from also running after onError has been
        // reported.
        if (body == null || !body.isStatus()) {
            this.listener.onError("Something wrong", true);
            return;
        }
        this.listener.onSummaryLoaded(body.getPracticeResult_parentwises(), body.getPracticeSummeryParents(), body.getPracticeSummeryResult(), body);
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable th) {
        this.listener.onError("Something wrong", true);
    }
}
