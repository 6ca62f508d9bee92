/*
 * Handles the reply to a QR serial check on the QRSerialNumber screen. A valid body with status
 * true opens OMRBooks with the screen's subId and closes the current screen. A false status
 * reports the server's message, a null body reports "Something wrong", both with the flag set to
 * false. A transport failure reports "Something wrong" with the flag set to true.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.career.Home.QR.QRSerialNumber;
import com.alsavia.career.Model.OtpResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles response from QR serial validation.
 * Results are forwarded to the view.
 */
public class QrSerialCallback implements Callback<OtpResponse> {

    public final QrSerialContract.QrSerialView view;

    public QrSerialCallback(QrSerialContract qrSerialContract,
                            QrSerialContract.QrSerialView view) {
        // The view is stored and then cast to QRSerialNumber in every callback, so it must be that
        // activity.
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse result = response.body();

        // A null body, as Retrofit returns for non-2xx replies, is treated like a false status but
        // without a server message to show.
        if (result == null || !result.getStatus()) {
            ((QRSerialNumber) view).onSubmitResult(
                    result != null ? result.getMessage() : "Something wrong", false);
        } else {
            Activity activity = (QRSerialNumber) view;

            Intent intent = new Intent(activity, OMRBooks.class);
            // subId is read from the QRSerialNumber screen when the reply arrives and passed on
            // under the key "subId".
            intent.putExtra("subId", ((QRSerialNumber) view).subId);
            activity.startActivity(intent);
            // Finishing after startActivity removes the serial entry screen from the back stack.
            activity.finish();
        }
    }

    /**
     * Only this path passes true as the second argument, which separates transport failures from
     * rejected serials.
     */
    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((QRSerialNumber) view).onSubmitResult("Something wrong", true);
    }
}
