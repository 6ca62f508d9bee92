/*
 * Menu activity that shows the activity_video_category layout and offers three click handlers:
 * back closes the screen, and the two class handlers each start another activity with an integer
 * type extra.
 */
package com.alsavia.career.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.Subjects.Subjects;
import com.alsavia.career.R;

public class VideoCategory extends BaseActivity {

    public void onClickVideoClass(View view) {
        Intent intent=new Intent(VideoCategory.this, Subjects.class);
        // Subjects receives type 10 here, while the scheduled-class path sends 2.
        intent.putExtra("type",10);
        startActivity(intent);

    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickScheduledClass(View view) {
        Intent intent =new Intent(VideoCategory.this, com.alsavia.career.Home.Class.Class.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
    }
}
