/*
 * Handles the Retrofit result of a notifications request by updating the Notifications activity
 * held in the listener field, which is cast to that type at each use. A successful body with a
 * list hides the progress bar, replaces the adapter's list and refreshes it. A successful body
 * without a list closes the screen and opens PageNotFound. A missing body, a false status flag or
 * a network failure all end in onLoadFailed with a short message.
 */
package app.notifications;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Notifications.Notifications;
import com.alsavia.career.Model.NotificationResponse;
import com.alsavia.career.PageNotFound;

import retrofit2.Response;

public class NotificationCallback implements Callback<NotificationResponse> {
    public final NotificationCallbackHost.NotificationsActivityListener activity;// the activity that receives the result of this callback

    public NotificationCallback(NotificationCallbackHost host, NotificationCallbackHost.NotificationsActivityListener listener) {
        this.activity = listener;
    }


    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        NotificationResponse resBody = response.body();
        // Retrofit gives a null body for non-2xx replies, so an HTTP error reaches the else branch
        // just like a false status flag.
        if (resBody!=null && resBody.getStatus()){
            ((Notifications) activity).progressBar.setVisibility(View.GONE);
            if (resBody.getNotificationModels() != null){//check whether the list of notification models is not null
                //assign the list of notification models to the adapter
                ((Notifications)activity).adapter.notifications = resBody.getNotificationModels();
                //notify changes to adapter
                ((Notifications)activity).adapter.notifyDataSetChanged();
            }else {
                ((Notifications)activity).finish();
                Intent intent = new Intent((Notifications) activity,PageNotFound.class);
                ((Notifications) activity).startActivity(intent);
            }
        }else {
            ((Notifications)activity).onLoadFailed("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        ((Notifications) activity).onLoadFailed("Connection Fail");
    }

}
