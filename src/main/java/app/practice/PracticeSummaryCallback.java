/*
 * Adapts a Retrofit callback for a practice summary to PracticeCallback. A body with a true status
 * goes to onSummaryLoaded with its two lists, its summary and the body itself, and anything else
 * goes to onError.
 */
package app.practice;

import com.alsavia.career.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeSummaryCallback implements Callback<PracticeSummeryResponse> {


    public final PracticeRepository2.PracticeCallback listener;


    public PracticeSummaryCallback(PracticeRepository2 practiceRepository2, PracticeRepository2.PracticeCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {

        PracticeSummeryResponse body = response.body();
        // A null body and a false status share one outcome: the generic message with the flag
        // true.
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
