/*
 * Handles the reply to an order request by acting on the OrderBook screen. A body whose status is
 * true shows a success toast and closes the screen. A body whose status is false shows "Order
 * Failed" through showOrderMessage, and a null body or a transport failure shows "Connection
 * Failed".
 */
package app.order;

import android.app.Activity;
import android.widget.Toast;

import com.alsavia.career.Home.QR.OrderBook;
import com.alsavia.career.Model.OtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles order API response.
 */
public class OrderCallback implements Callback<OtpResponse> {

    public final OrderContract.OrderView view;

    /**
     * Only the view is kept, and it is later cast to OrderBook, so it must be an OrderBook
     * instance.
     */
    public OrderCallback(OrderContract orderContract, OrderContract.OrderView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call,
                  Response<OtpResponse> response) {

        OtpResponse data = response.body();

        // Retrofit gives a null body for non-2xx replies, so those fall to the else branch and
        // show "Connection Failed" rather than "Order Failed".
        if (data != null && data.getStatus()) {
            Activity activity = (OrderBook) view;
            Toast.makeText(activity, "Order successful!", Toast.LENGTH_SHORT).show();
            // Finishing closes the order screen once the toast has been queued.
            activity.finish();
        } else {
            ((OrderBook) view).showOrderMessage(
                    data != null ? "Order Failed" : "Connection Failed");
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((OrderBook) view).showOrderMessage("Connection Failed");
    }
}
