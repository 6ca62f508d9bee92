/*
 * Shows the subscriptions layout with a back action. onCreate only reads the stored user and
 * institute ids, each defaulting to 0, and writes them to the log.
 */
package com.alsavia.career.Home.SideMenu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class Subscriptions extends BaseActivity {
    /**
     * Finishes the activity to return to the previous screen.
     */
    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_subscriptions);
        SharedPreferences shred_prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        Log.e("TAG", "onCreate: shared in profile: " + shred_prefs.getInt("user_id", 0) + "  institute_id: " + shred_prefs.getInt("institute_id", 0));
    }
}
