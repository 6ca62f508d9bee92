/*
 * Loads and lists the user's notifications, and resets the stored unread count to zero when the
 * screen opens. A request through CareerApi is answered by a NotificationCallback, which reports
 * to the presenter and to this activity. While the activity is resumed, a local receiver listens
 * for "task" broadcasts. Type 4 reloads the list, and type 9 checks the login token. A failed load
 * closes this screen and opens ConnectionFail.
 */
package com.alsavia.career.Home.Notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.CareerApi;
import app.notifications.NotificationCallback;
import app.notifications.NotificationCallbackHost;
import app.notifications.NotificationsAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.NotificationModel;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Notifications extends BaseActivity implements NotificationCallbackHost.NotificationsActivityListener {

    public NotificationsAdapter adapter;
    public NotificationCallbackHost presenter;
    public CircularProgressBar progressBar;
    public final static int RELOAD_CODE = 0;

    @SuppressWarnings({"IfCanBeSwitch", "ConstantConditions"})
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("type")){
                int type = intent.getIntExtra("type", 0);
                if(type == 4){
                    loadNotifications();
                }else if(type == 9){
                    // The token is read from the activity's own launch intent, not from the
                    // broadcast. The stored token defaults to "" when missing, and any mismatch
                    // calls logout(true).
                    String token = getIntent().getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String user_token = sharedPreferences.getString("token", "");
                    if(!user_token.equals(token)){
                        logout(true);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView recyclerView = findViewById(R.id.notifRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<NotificationModel> tutorialList = new ArrayList<>();
        adapter =  new NotificationsAdapter(Notifications.this, tutorialList);
        recyclerView.setAdapter(adapter);

        // The presenter must exist before loadNotifications runs, because that method hands it to
        // the callback.
        presenter = new NotificationCallbackHost();
        loadNotifications();

        // Opening the list marks everything as read. NotificationDetails later decrements from
        // this value.
        SharedPreferences sharedPreferences = getSharedPreferences("notif", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", 0);
        editor.apply();
    }

    /**
     * The spinner is shown on every load, including reloads started by a type 4 broadcast.
     * onLoadFailed hides it again.
     */
    public final void loadNotifications() {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userid = pref.getInt("user_id", 0);
        int instid = pref.getInt("institute_id", 0);
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        api.getNotifications("YOUR_API_KEY", userid, instid)
                .enqueue(new NotificationCallback(presenter, Notifications.this));
    }

    public void registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("task")
        );
    }

    /**
     * The error message is not used. The screen closes and the user is sent to ConnectionFail.
     */
    public void onLoadFailed(String meg) {
        progressBar.setVisibility(View.GONE);
        finish();
        Intent intent = new Intent(Notifications.this, ConnectionFail.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the receiver is active
        // only while the screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("task")
        );
    }

    public void onClickHome(View view) {
        finish();
    }

    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

}
