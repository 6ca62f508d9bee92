/*
 * Shows a two-column grid of subjects for the type extra and the stored institute id, fetched by
 * SubjectsApi and shown by SubjectListAdapter. onCreate starts the fetch with the spinner visible.
 * The callback then fills the adapter, or finishes and opens PageNotFound on a null list, or
 * finishes and opens ConnectionFail on error.
 */
package com.alsavia.career.Home.Videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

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
import app.adapters.SubjectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosSub_1 extends BaseActivity implements SubjectsApi.SubjectsCallback{
    public CircularProgressBar progressBar;
    public SubjectListAdapter subjectListAdapter;
    public SubjectsApi subjectsApi;

    public void onClickBack(View view) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_1);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        int type = getIntent().getIntExtra("type", 0);
        subjectListAdapter = new SubjectListAdapter(new ArrayList<>(), this, type);
        subjectsApi = new SubjectsApi();
        RecyclerView view = findViewById(R.id.videos_sub_1RV);
        view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        view.setAdapter(subjectListAdapter);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        // Passes 0 where VideosSub_2 passes its sub_id. A missing institute_id reads as 0.
        subjectsApi.fetchSubjects(this, 0, type, 0, instituteId);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            // The cast needs SubjectsApi to deliver an ArrayList, otherwise it throws
            // ClassCastException. An empty list just shows an empty grid.
            subjectListAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectListAdapter.notifyDataSetChanged();
        } else {
            this.finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // The spinner is hidden on both branches, including after finish.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubjectsError(String errorMessage) {
        finish();
        startActivity(new Intent(VideosSub_1.this, ConnectionFail.class));
    }
}
