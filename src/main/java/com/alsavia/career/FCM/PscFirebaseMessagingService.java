/*
 * Handles Firebase Cloud Messaging for the app. onNewToken forwards a refreshed token to
 * FcmUpdater once a user id is stored. onMessageReceived turns a data payload into a
 * NotificationModel and passes it to showNotification. For a user with both a user id and an
 * institute id saved, showNotification builds a system notification that opens BriviVia with
 * type-specific extras, except for type 9. It then broadcasts the type locally under the action
 * "task". All of these read the "user_and_institute_id" preferences that the subject screens also
 * use.
 */
package com.alsavia.career.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fcm.FcmUpdater;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.NotificationModel;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;

public class PscFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = prefs.getInt("user_id", 0);

        // A stored id of 0 means no user is saved, so the token is only logged and not sent.
        if (userId > 0)
            new FcmUpdater().updateToken(userId,token);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("---------------","fcm-->"+remoteMessage.toString());
        // Messages with an empty data map produce nothing here.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> map = remoteMessage.getData();
            try {
                // id and type go through Integer.parseInt, so a missing or non-numeric value
                // throws and the whole message is dropped by the catch below. title and message
                // may be null. Optional keys default to "", and the token is read from the key
                // "tocken" exactly as spelled.
                NotificationModel notification = new NotificationModel(Integer.parseInt(map.get("id")),
                        map.containsKey("image") ? map.get("image") : "",
                        map.get("title"),
                        map.get("message"),
                        Integer.parseInt(map.get("type")),
                        0,
                        map.containsKey("author") ? map.get("author") : "",
                        map.containsKey("file_name") ? map.get("file_name") : "",
                        map.containsKey("tocken") ? map.get("tocken") : "");
                showNotification(notification);
            } catch (Exception ex) {
                // The catch also swallows any runtime failure raised inside showNotification,
                // logging it instead.
                Log.e("MyFirebaseMsgService", "Error in parsing notification" + ex.toString());
            }
        }


    }

    public final void showNotification(NotificationModel model) {
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = prefs.getInt("user_id", 0);
        int iId = prefs.getInt("institute_id", 0);


        // Without both ids stored, neither a notification nor a broadcast is produced.
        if (userId > 0 && iId > 0) {

            // Type 9 skips the notification entirely and only triggers the broadcast below,
            // carrying the token.
            if (model.getType() != 9){
                Intent intent = new Intent(this, BriviVia.class);
                intent.putExtra("type",model.getType());

                // Each type passes the extras its BriviVia screen reads; other types carry only
                // "type".
                switch (model.getType()){
                    case 2:
                        intent.putExtra("title",model.getText1());
                        intent.putExtra("description",model.getText2());
                        intent.putExtra("image",model.getImage());
                        intent.putExtra("author",model.getAuthor());
                        intent.putExtra("id",model.getId());
                        break;

                    case 5:
                        intent.putExtra("heading",model.getText1());
                        intent.putExtra("description",model.getText2());
                        break;

                    case 6:
                        intent.putExtra("heading",model.getText1());
                        intent.putExtra("is_study",false);
                        intent.putExtra("file_name",model.getFileName());
                        break;
                    case 7:
                        intent.putExtra("heading",model.getText1());
                        intent.putExtra("is_study",true);
                        intent.putExtra("file_name",model.getFileName());
                        break;

                }
                // If a BriviVia is already in the task, the activities above it are cleared when
                // this is opened.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
                // PendingIntent, whose extras are overwritten by the latest message.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                String channelId = getString(R.string.default_notification_channel_id);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, channelId)
                                .setSmallIcon(R.drawable.applogo_36)
                                .setContentTitle(model.getText1())
                                .setContentText(model.getText2())
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);


                try {
                    if (model.getImage() != null && !model.getImage().isEmpty()) {
                        // Picasso's synchronous get() refuses to run on the main thread; here it
                        // runs on the messaging service's background thread. An IOException just
                        // leaves a plain notification without the big picture.
                        Bitmap bitmap = Picasso.get().load(model.getImage()).get();
                        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
                        bigPicStyle.bigPicture(bitmap);
                        notificationBuilder.setStyle(bigPicStyle);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Since android Oreo notification channel is needed.
                if (notificationManager != null) {
                    // Creating a channel whose id already exists does not reset settings the user
                    // changed for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId,
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }
                    // The fixed id 0 means each new notification replaces the one before it.
                    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
                }

                // Type 4 also raises the counter in the "notif" preferences, starting from 0 when
                // none is stored.
                if (model.getType() == 4){
                    SharedPreferences sharedPreferences = getSharedPreferences("notif", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    int notiCount = sharedPreferences.getInt("count",0);
                    notiCount += 1;
                    editor.putInt("count",notiCount);
                    editor.apply();
                }
            }

            int type = model.getType();
            String newToken = model.getToken();

            // The local broadcast reaches only receivers inside this app registered for "task";
            // only type 9 adds the token extra.
            Intent i = new Intent("task");
            i.putExtra("type",type);
            if (type == 9)
                i.putExtra("token",newToken);

            LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
            bm.sendBroadcast(i);
        }
    }



}
