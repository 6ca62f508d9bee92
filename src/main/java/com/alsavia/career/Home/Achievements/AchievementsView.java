/*
 * Shows one achievement's name, exam and rank taken from intent extras, with a circular picture
 * that Picasso fetches from the achievements crop upload path. It also colours the status bar.
 */
package com.alsavia.career.Home.Achievements;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class AchievementsView extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_view);

        // Get the name, rank, and image information
        String name = getIntent().getStringExtra("name");
        String rank = getIntent().getStringExtra("rank");
        String image = getIntent().getStringExtra("image");
        String exam = getIntent().getStringExtra("exam");
        int id = getIntent().getIntExtra("id", 0);

        // Status bar color
        Window window = AchievementsView.this.getWindow();
        // parseColor converts the hex string to an ARGB int before it is applied to the window.
        window.setStatusBarColor(Color.parseColor("#002d4c"));

        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();

        // Find views
        TextView nameTV, rankTV, examTV;
        CircleImageView profile;

        nameTV = findViewById(R.id.name);
        examTV = findViewById(R.id.exam);
        rankTV = findViewById(R.id.rank);
        profile = findViewById(R.id.image);

        // Set data on views
        nameTV.setText(name);
        examTV.setText(exam);
        rankTV.setText(rank);

        // Load image
        Picasso.get()
                .load("https://institute-portal.example/my/uploads/achievements/crop/" + image)
                .into(profile, null);
    }

    /**
     * Back-button handler that closes this screen and returns to the caller.
     */
    public void onClickBack(View view) {
        finish();
    }
}
