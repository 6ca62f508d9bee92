/*
 * Shows one update entry handed over by the previous screen: its title, its date and its feature
 * list, laid out as a vertical list. While the screen is in the foreground it also listens for
 * local "task" broadcasts. When one of type 9 arrives and the token saved in preferences differs
 * from the token this screen was launched with, it logs the user out.
 */
package com.alsavia.career.Home.SideMenu.UpdateHistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.whatsnew.FeatureAdapter;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.WhatsNewModel;
import com.alsavia.career.R;

public class UpdateDetails extends BaseActivity {
    public WhatsNewModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_details);

        // The "details" extra must hold a WhatsNewModel; if it is absent, model is null and the
        // setText calls below throw.
        model = (WhatsNewModel)getIntent().getSerializableExtra("details");

        TextView title = findViewById(R.id.title);
        title.setText(model.getTitle());

        TextView dateTV = findViewById(R.id.dateTV);
        dateTV.setText(model.getDate());

        RecyclerView recyclerView = findViewById(R.id.featuresRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each element of getFeatures() becomes one row of the vertical list.
        recyclerView.setAdapter(new FeatureAdapter(model.getFeatures()));
    }

    /**
     * Click handler for the home button; finishing returns to the screen that opened this one.
     */
    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the receiver is attached only
        // while the screen is visible and is never registered twice.
        unregisterLogoutReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLogoutReceiver();
    }

    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type 9 is acted on; a broadcast without the extra reads as 0 and is ignored.
            if (intent.hasExtra("type") && intent.getIntExtra("type",0)==9) {
                // getIntent() is this activity's own launch intent, not the broadcast, so the
                // check is against the token captured when the screen opened.
                String version= getIntent().getStringExtra("token");
                SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                String ver = preferences.getString("token", "");
                if(!ver.equals(version))
                    logout(true);
            }
        }
    };

    public void registerLogoutReceiver() {
        // The "task" action must match the action the broadcaster uses, or onReceive never runs.
        LocalBroadcastManager.getInstance(UpdateDetails.this).registerReceiver(logoutReceiver,new IntentFilter("task"));
    }

    public void unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(UpdateDetails.this).unregisterReceiver(logoutReceiver);
    }
}
