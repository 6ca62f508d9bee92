/*
 * Handles the reply to a subject-wise result request for one row. A non-null body with a true
 * status stores its Subwise_Result on the row's result and refreshes the adapter. A false status,
 * null body or network failure only hides the row's progress indicator. The host must be a
 * SubResultListener, whose outer object supplies the result, adapter and holder.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.PrSummeryDetails_Response;
import com.alsavia.career.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubResultCallbackA implements Callback<PrSummeryDetails_Response> {
    public final SummaryContracts.SubResultHost host;

    public SubResultCallbackA(SummaryContracts contracts, SummaryContracts.SubResultHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response body = response.body();
        if (body != null && body.isStatus()) {
            Subwise_Result subwiseResult = body.getSubwiseResult();
            SubResultListener listener = (SubResultListener)host;
            if (subwiseResult != null) {
                // A null Subwise_Result leaves the earlier value in place, but the adapter is
                // still notified below.
                listener.outer.result.setSubResult(subwiseResult);
            }
            // notifyDataSetChanged rebinds every visible row, not just this one.
            listener.outer.adapter.notifyDataSetChanged();
        } else {
            SubResultListener listener = (SubResultListener)host;
            // Only the progress view changes here. No data is stored and no refresh happens.
            listener.outer.holder.itemProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<PrSummeryDetails_Response> call, Throwable t) {
        SubResultListener listener = (SubResultListener)host;
        // Network failure is handled like a false status.
        listener.outer.holder.itemProgress.setVisibility(View.GONE);
    }
}
