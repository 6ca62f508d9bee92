package app.notifications;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Notifications.NotificationDetails;
import com.alsavia.career.Model.NotificationModel;

/**
 * Opens NotificationDetails for one tapped notification, passing the item and the base URL its
 * image was loaded from.
 */
public class NotificationClickListener implements View.OnClickListener {
    public final NotificationsAdapter adapter;
    public final NotificationModel model;
    public final String url;

    // Constructor to pass necessary references
    public NotificationClickListener(
            NotificationsAdapter adapter,
            NotificationModel model,
            String url) {
        this.adapter = adapter;
        this.model = model;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Create Intent to open NotificationDetails activity
        Intent intent = new Intent(adapter.context, NotificationDetails.class);

        // Pass notification model and base URL to the details activity
        intent.putExtra("notification", model);
        // The details screen gets the same base URL that the list used, so it can build the image
        // address the same way.
        intent.putExtra("url", url);

        // Start the activity to show notification details
        adapter.context.startActivity(intent);
    }
}
