/*
 * Forwards a practice-summary response to a PracticeCallback. A successful body is unpacked into
 * the parent-wise results, the summary parents and the summary result for onSummaryLoaded, and a
 * failure of any kind becomes onError.
 */
package app.practice;

import com.alsavia.career.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSummaryListCallback implements Callback<PracticeSummeryResponse> {


    public final PracticeRepository2.PracticeCallback listener;


    public PracticeSummaryListCallback(PracticeRepository2 practiceRepository2, PracticeRepository2.PracticeCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {

        PracticeSummeryResponse body = response.body();
        // Both conditions must hold; a body present but with a false status is treated like no
        // body.
        if (body != null && body.isStatus()) {
            listener.onSummaryLoaded(body.getPracticeResult_parentwises(), body.getPracticeSummeryParents(), body.getPracticeSummeryResult(), body);
        } else {
            listener.onError("Something wrong",true);
        }

    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        listener.onError("Something wrong",true);
    }

}
