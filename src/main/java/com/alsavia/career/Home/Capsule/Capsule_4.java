/*
 * Shows a capsule's heading and description taken from intent extras, and logs the capsule's file
 * name.
 */
package com.alsavia.career.Home.Capsule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class Capsule_4 extends BaseActivity {

    public TextView headingView, descriptionView;
    public String fileName, heading, description;

    /**
     * Back-button handler that closes this screen.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_4);

        headingView = findViewById(R.id.heading);
        descriptionView = findViewById(R.id.description);

        // Get the file name from last activity that clicked on it
        fileName = getIntent().getStringExtra("file_name");

        // Also get the heading
        heading = getIntent().getStringExtra("heading");

        // Also get the description
        description = getIntent().getStringExtra("description");

        headingView.setText(heading);
        descriptionView.setText(description);

        // Logs at error level under the tag "TAG", so the message appears even when lower log
        // levels are filtered out.
        Log.e("TAG", "onClick: file_name of capsule: "+fileName);
    }
}
