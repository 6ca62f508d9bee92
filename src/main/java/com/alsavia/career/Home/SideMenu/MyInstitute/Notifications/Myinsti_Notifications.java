/*
 * Sets up an empty list, then fetches the stored institute's notifications once. The reply goes to
 * NotificationsCallback together with the contract and this activity as host.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.Myinsti_Notif_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.institute.notifications.NotificationsAdapter;
import app.institute.notifications.NotificationsCallback;
import app.institute.notifications.NotificationsContract;

/**
 * The institute's notifications (Question/get_institute_notification for the stored institute),
 * filled by NotificationsCallback.
 */
public class Myinsti_Notifications extends BaseActivity implements NotificationsContract.NotificationsHost {

    public NotificationsAdapter adapter;
    public Myinsti_Notif_Result notification;
    public NotificationsContract contract;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti_notifications);
        notification = new Myinsti_Notif_Result();
        // One contract per screen, handed to the callback along with this host.
        contract = new NotificationsContract();
        adapter = new NotificationsAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.notificationsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // A missing institute id is sent as 0.
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        ApiClient.getRetrofit().create(CareerApi.class).getInstituteNotification("YOUR_API_KEY", instituteId)
                .enqueue(new NotificationsCallback(contract, this));
    }

    public void onClickMyinstitute(View view) {
        finish();
    }
}
