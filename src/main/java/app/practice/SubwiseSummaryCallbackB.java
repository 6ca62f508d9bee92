/*
 * Handles a subject-wise summary reply for a PracticeSummerySub_Subwise screen in the same way as
 * SubwiseSummaryCallbackA. A non-null body with a true status has its results passed to
 * showSubwiseResults. A null body, false status or network failure closes the screen and opens
 * ConnectionFail.
 */
package app.practice;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.career.Model.PrSummerySubDetails_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubwiseSummaryCallbackB implements Callback<PrSummerySubDetails_Response> {
    public final SummaryContracts.SubwiseHost host;

    public SubwiseSummaryCallbackB(SummaryContracts contracts, SummaryContracts.SubwiseHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<PrSummerySubDetails_Response> call, Response<PrSummerySubDetails_Response> response) {
        PrSummerySubDetails_Response body = response.body();
        // The host is cast to PracticeSummerySub_Subwise, so it must be that activity.
        if (body != null && body.isStatus()) {
            ((PracticeSummerySub_Subwise) host).showSubwiseResults(body.getSubwiseResults());
        } else {
            PracticeSummerySub_Subwise activity = (PracticeSummerySub_Subwise)host;
            // Finishing first keeps this screen out of the back stack. startActivity still works
            // because finish only requests the close.
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<PrSummerySubDetails_Response> call, Throwable t) {
        PracticeSummerySub_Subwise activity = (PracticeSummerySub_Subwise)host;
        activity.finish();
        // A network failure ends the same way as a failed response.
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
