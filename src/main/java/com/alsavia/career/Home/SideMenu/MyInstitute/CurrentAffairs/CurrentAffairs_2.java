/*
 * Shows one current-affairs item whose heading, description and image file name all arrive as
 * intent extras. Nothing is fetched except the image.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.CurrentAffairs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

public class CurrentAffairs_2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_2);

        String heading = getIntent().getStringExtra("heading");
        String description = getIntent().getStringExtra("description");
        String image = getIntent().getStringExtra("image");
        int id = getIntent().getIntExtra("id", 0);

        TextView textViewHeading = findViewById(R.id.heading);
        TextView textViewDescription = findViewById(R.id.description);
        ImageView imageView = findViewById(R.id.imageNews);

        textViewHeading.setText(heading);
        textViewDescription.setText(description);

        // Only the file name comes from the extra, and it is appended to a fixed upload path. A
        // missing image extra therefore gives a URL ending in null.
        String imageUrl = "https://media.example/my/uploads/institutes/current_affair/" + image;

        // Picasso loads the image asynchronously into the view. The null argument means no success
        // or error callback is run.
        Picasso.get().load(imageUrl).into(imageView, null);
    }

    public void onClickHome(View view) {
        finish();
    }
}
