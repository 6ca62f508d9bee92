/*
 * Shows one news item. The title, description and author come from intent extras and go straight
 * into their text views. The image file name is joined to a fixed uploads path and loaded into the
 * image view with Picasso.
 */
package com.alsavia.career.Home.News;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

public class News_2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_2);
        String title,description, image, author;
        int id;
        // Any missing string extra is null, and setText then shows an empty view.
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        image = getIntent().getStringExtra("image");
        author = getIntent().getStringExtra("author");
        id = getIntent().getIntExtra("id", 0);

        TextView title1, description1, author1;
        ImageView imageView;

        title1= findViewById(R.id.title);
        description1 = findViewById(R.id.description);
        author1 = findViewById(R.id.author);
        imageView = findViewById(R.id.image);

        title1.setText(title);
        description1.setText(description);
        author1.setText(author);
        // No callback is passed, so a failed image load leaves the view as the layout defines it
        // and gives no notice.
        Picasso.get()
                .load("https://media.example/my/uploads/news/" + image)
                .into(imageView, null);
    }

    public void onClickHome(View view) {
        finish();
    }
}
