/*
 * Shows a two-column grid of subjects beneath the parent given by the sub_id and sub_name extras,
 * under a header naming that parent. It follows the same fetch-and-callback path as VideosSub_1,
 * but passes subId to SubjectsApi and feeds SubjectGridAdapter. A null list leads to PageNotFound
 * and an error to ConnectionFail. Tapping the header opens Videos with the same sub_id.
 */
package com.alsavia.career.Home.Videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.adapters.SubjectsApi;
import app.adapters.SubjectGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosSub_2 extends BaseActivity implements SubjectsApi.SubjectsCallback{

    public CircularProgressBar progressBar;
    public SubjectGridAdapter subjectGridAdapter;
    public SubjectsApi subjectsApi;
    public int subId;
    public TextView parentText;
    public String subName;

    public void onClickBack(View view) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // A missing sub_id reads as 0 and a missing sub_name as null, which makes the header read
        // "All in null".
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        int type = getIntent().getIntExtra("type", 0);
        subjectGridAdapter = new SubjectGridAdapter(new ArrayList<SubjectsResult>(), this, type);
        subjectsApi = new SubjectsApi();
        parentText = findViewById(R.id.subParent);
        RecyclerView view = findViewById(R.id.videos_sub_2RV);
        view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        view.setAdapter(subjectGridAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        subjectsApi.fetchSubjects(this, subId, type, 0, instituteId);
        parentText.setText("All in " + subName);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            // The cast needs SubjectsApi to deliver an ArrayList, otherwise it throws
            // ClassCastException. An empty list just shows an empty grid.
            subjectGridAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectGridAdapter.notifyDataSetChanged();
        } else {
            this.finish();
            startActivity(new Intent(this, PageNotFound.class));
        }

        // Runs on both branches, so the spinner disappears even when the activity is finishing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubjectsError(String errorMessage) {
        finish();
        startActivity(new Intent(VideosSub_2.this, ConnectionFail.class));
    }

    /**
     * Logs subId at error level, then opens Videos with only sub_id as an extra. Neither type nor
     * sub_name is forwarded.
     */
    public void onClickParent(View view) {
        Log.e("TAG", "onClickParent: " + subId);
        Intent intent = new Intent(VideosSub_2.this, Videos.class);
        intent.putExtra("sub_id", subId);
        startActivity(intent);
    }

}
