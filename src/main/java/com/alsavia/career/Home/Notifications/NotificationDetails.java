/*
 * Shows the details of one notification, passed in as a serialized model. Opening it lowers the
 * shared unread "count" by one, never below zero. The image is loaded only when the notification
 * has one, with its address built from the "url" extra plus the image name.
 */
package com.alsavia.career.Home.Notifications;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.NotificationModel;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

public class NotificationDetails extends BaseActivity {

    public NotificationModel notification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        SharedPreferences pref = getSharedPreferences("notif", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The count is clamped. For example, 3 becomes 2, while 0 stays 0 instead of going to -1.
        // apply writes the new value in the background.
        int count = pref.getInt("count", 0);
        if(count > 0)count--; else count = 0;
        editor.putInt("count", count);
        editor.apply();

        notification = (NotificationModel) getIntent().getSerializableExtra("notification");

        TextView titleTV = findViewById(R.id.titleTV);
        TextView detailsTV = findViewById(R.id.detailsTV);
        titleTV.setText(notification.getText1());
        detailsTV.setText(notification.getText2());

        // The "url" extra is used as a prefix, and the notification's image name is appended to it
        // below.
        String URL = getIntent().getStringExtra("url");

        ImageView imageView = findViewById(R.id.imageNews);

        // When the notification has no image, no request is made and the image view keeps its
        // layout default.
        if(notification.getImage() != null) Picasso.get()
                .load(URL+notification.getImage())
                .into(imageView, null);
    }

    public void onClickHome(View view) {
        finish();
    }
}
