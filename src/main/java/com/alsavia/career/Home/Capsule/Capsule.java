/*
 * Top level of capsule browsing: shows subjects in a two-column grid for the type passed in the
 * intent. SubjectsFetcher loads them with parent id 0 and the stored institute id, then calls back
 * onSubjectsLoaded, which swaps the adapter's list. A null list sends the user to PageNotFound,
 * and a fetch error sends them to ConnectionFail; either way this screen closes first.
 */
package com.alsavia.career.Home.Capsule;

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

import app.subject.capsule.SubjectAdapter;
import app.subject.capsule.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class Capsule extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectAdapter capsuleAdapter;
    public SubjectsFetcher capsulePresenter;
    public CircularProgressBar progressBar;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);

        // Get the type from last activity
        int type = getIntent().getIntExtra("type", 0);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Add the adapter
        ArrayList<SubjectsResult> subjects = new ArrayList<>();
        // The adapter gets the same type as the fetch, and its list starts empty until the
        // callback replaces it.
        capsuleAdapter = new SubjectAdapter(subjects, this, type);

        // Start fetching data
        capsulePresenter = new SubjectsFetcher();
        RecyclerView capsuleRV = findViewById(R.id.capsuleRV);

        // Use grid layout
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        capsuleRV.setLayoutManager(gLayoutManager);

        // Add the adapter
        capsuleRV.setAdapter(capsuleAdapter);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = prefs.getInt("institute_id", 0);

        // We need to load the subject list
        capsulePresenter.loadSubjects(this, 0, type,
                0, instituteId);

    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse) {

        if(subjects!=null)
        {
            // We have received the data about the subjects
            // Let's put this data into the adapter
            capsuleAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            capsuleAdapter.notifyDataSetChanged();

        }else
        {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs on both branches, so the spinner is hidden whether data arrived or the screen is
        // closing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {

        // The spinner is not hidden here because the activity is finished and replaced by
        // ConnectionFail.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
