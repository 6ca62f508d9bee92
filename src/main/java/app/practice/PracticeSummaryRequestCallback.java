/*
 * Receives the outcome of the request that PracticeRepository2.submitPractice enqueues and passes
 * it to its PracticeCallback. A true-status body is unpacked for onSummaryLoaded, and a null body,
 * false status or failure becomes onError.
 */
package app.practice;

import com.alsavia.career.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSummaryRequestCallback implements Callback<PracticeSummeryResponse> {


    public final PracticeRepository2.PracticeCallback listener;

    public PracticeSummaryRequestCallback(PracticeRepository2 practiceRepository2, PracticeRepository2.PracticeCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call practiceSummeryResponseb, Response practiceSummeryResponse) {

        // With the raw Call and Response types, body() is typed as Object, so the cast is needed
        // to read it.
        PracticeSummeryResponse body = (PracticeSummeryResponse) practiceSummeryResponse.body();
        if (body != null && body.isStatus()) {

            listener.onSummaryLoaded(body.getPracticeResult_parentwises(), body.getPracticeSummeryParents(), body.getPracticeSummeryResult(), body);


        } else {
            listener.onError("Something wrong", true);
        }


    }

    @Override
    public void onFailure(Call practiceSummeryResponseb, Throwable th) {
        listener.onError("Something wrong", true);
    }
}
