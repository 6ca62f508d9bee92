/*
 * Shows the settings screen with a version label and a logout entry. Tapping logout opens a
 * confirmation dialog. Confirming wipes the stored user data, opens Login and closes this and the
 * activities beneath it in the task. Cancel only dismisses the dialog.
 */
package com.alsavia.career.Home.SideMenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Login.Login;
import com.alsavia.career.R;

public class Settings extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_settings);
        ((TextView) findViewById(R.id.version)).setText("2.64");
        ((LinearLayout) findViewById(R.id.logoutLyt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(Settings.this).setTitle("Logout").setMessage("Do you want to logout from " + Settings.this.getResources().getString(R.string.app_name) + "?").setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = Settings.this;
                        // clear removes every key in this file, including the payment and ad
                        // flags, not just the ids. apply updates memory at once and writes to disk
                        // in the background.
                        activity.getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit().clear().apply();
                        activity.startActivity(new Intent(activity, Login.class));
                        // finishAffinity also finishes the activities below this one in the task,
                        // so Back from Login cannot return to signed-in screens.
                        activity.finishAffinity();
                    }
                }).setNegativeButton("Cancel", null).show();
            }
        });
    }
}
