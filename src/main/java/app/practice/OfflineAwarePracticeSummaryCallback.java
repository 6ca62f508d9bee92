/*
 * Turns the Retrofit result of a practice-summary request into exactly one call on the stored
 * PracticeCallback. A body with a true status and no offline status is passed on through
 * onSummaryLoaded. A non-empty offline status is reported through onError with the flag false. A
 * false status, a null body or a transport failure goes to onError with the flag true.
 */
package app.practice;

import com.alsavia.career.Model.PracticeSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineAwarePracticeSummaryCallback implements Callback<PracticeSummeryResponse> {


    public final PracticeRepository2.PracticeCallback listener;


    public OfflineAwarePracticeSummaryCallback(PracticeRepository2 practiceRepository2, PracticeRepository2.PracticeCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {

        PracticeSummeryResponse body = response.body();
        String message;
        if (body != null) {
            if (body.isStatus()) {
                // Null and empty offline status both count as none, so a value of "" still
                // delivers the summary.
                if (body.getOfflineStatus() == null || body.getOfflineStatus().isEmpty()) {
                    this.listener.onSummaryLoaded(body.getPracticeResult_parentwises(), body.getPracticeSummeryParents(), body.getPracticeSummeryResult(), body);
                    return;
                }
                this.listener.onError(body.getOfflineStatus(), false);
                return;
            }
            PracticeRepository2.PracticeCallback practiceCallback = this.listener;
            // Prefer the HTTP status message of the raw response when one is present
            if (response.raw().message() != null && !response.raw().message().isEmpty()) {
                message = response.raw().message();
            } else {
                message = "Something wrong";
            }
            practiceCallback.onError(message, true);
            return;
        }

        // Retrofit leaves the body null for non-2xx responses, so such a response skips every
        // check above and reports the generic text.
        this.listener.onError("Something wrong", true);
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        listener.onError("Something wrong", true);
    }

}
