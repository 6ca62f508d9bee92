/*
 * Responds to a tap on any notification row by showing a short "success" toast through the
 * adapter's context; the tapped item is not read.
 */
package app.institute.notifications;

import android.view.View;
import android.widget.Toast;

public class NotificationClickListener implements View.OnClickListener{

    public final NotificationsAdapter adapter;

    public NotificationClickListener(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context,"success",Toast.LENGTH_SHORT).show();
    }
}
