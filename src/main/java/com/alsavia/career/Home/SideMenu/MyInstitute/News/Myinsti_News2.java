/*
 * Shows one news item straight from its intent extras; the only request it makes is loading the
 * image.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.News;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

/**
 * One institute news item, opened from the institute home's news row with the extras
 * NewsClickListener puts (id, title, description, image, author).
 */
public class Myinsti_News2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti_news2);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.author)).setText(getIntent().getStringExtra("author"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("description"));
        // A missing text extra is null, which TextView shows as empty.
        String image = getIntent().getStringExtra("image");
        // With no image name, the image view keeps its layout content. Otherwise the name is
        // appended to the news crop path and loaded by Picasso.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load("https://portal.example/my/uploads/institutes/news/crop/" + image)
                    .into((ImageView) findViewById(R.id.imageNews), null);
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
