/*
 * Builds its view in code with no layout resource: a centred message and a Back button that
 * finishes it. Callers such as ExamHistoryPresenter finish themselves before starting it, so Back
 * leaves both screens.
 */
package com.alsavia.career;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of a list that came back empty: there is nothing to show yet. Back closes it.
 */
public class PageNotFound extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("Nothing here yet.");
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        layout.addView(message);
        layout.addView(back);
        setContentView(layout);
    }
}
