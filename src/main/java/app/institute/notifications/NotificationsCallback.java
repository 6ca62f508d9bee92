/*
 * Handles the Retrofit reply for the institute notifications request and reports to the host
 * screen, which it casts to Myinsti_Notifications. A true status with a result list swaps the
 * adapter's items and redraws them. A true status with no list, a false status, a null body and a
 * network failure each only show a toast. None of these cases closes the screen.
 */
package app.institute.notifications;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.career.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.career.Model.Myinsti_Notif_Response;
import com.alsavia.career.Model.Myinsti_Notif_Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<Myinsti_Notif_Response> {

    /**
     * Must be a Myinsti_Notifications at runtime, because every branch casts it to that class.
     */
    public final NotificationsContract.NotificationsHost activity;

    public NotificationsCallback(NotificationsContract contract,NotificationsContract.NotificationsHost activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Myinsti_Notif_Response> call, Response<Myinsti_Notif_Response> response) {
        Myinsti_Notif_Response res=response.body();
        // A missing body, as on an error reply, is reported like a false status.
        if (res != null && res.isStatus()) {
            List<Myinsti_Notif_Result> results = res.getMyinsti_notif_results();
            Myinsti_Notifications notifications = (Myinsti_Notifications) activity;
            if (results != null) {
                // The returned list itself is stored, not a copy, and it must be an ArrayList for
                // this cast to succeed.
                notifications.adapter.items = (ArrayList<Myinsti_Notif_Result>) results;
                notifications.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(notifications, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not a list arrived and reads the screen's notification field, which
            // must be non-null here or getTitle throws.
            Log.e("TAG", "onCreate: title: "+notifications.notification.getTitle());
        } else {
            Toast.makeText((Myinsti_Notifications) activity, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Myinsti_Notif_Response> call, Throwable t) {
        Toast.makeText((Myinsti_Notifications) activity, "Connection Fail", Toast.LENGTH_SHORT).show();
    }
}
