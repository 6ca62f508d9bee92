/*
 * Builds the message and the Retry button in code, with no layout resource, and picks the message
 * from one boolean extra.
 */
package com.alsavia.career;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when a request fails: "isMaintenance" tells a server that answered with a failure apart
 * from a request that did not get through. Retry closes this screen with RESULT_OK, so a caller
 * that started it for a result can load again.
 */
public class ConnectionFail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as false, so a caller that passes nothing gets the connection
        // message.
        boolean maintenance = getIntent().getBooleanExtra("isMaintenance", false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(maintenance ? "The server is under maintenance. Please try again later."
                : "Could not connect. Check your internet connection and try again.");
        Button retry = new Button(this);
        retry.setText("Retry");
        retry.setOnClickListener(v -> {
            // Leaving with back keeps the default RESULT_CANCELED, so only Retry tells the caller
            // to load again.
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(message);
        layout.addView(retry);
        setContentView(layout);
    }
}
