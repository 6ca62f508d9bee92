/*
 * Lists the subjects of a course, taken either from a list passed in the intent or from a server
 * request. The is_today extra chooses the path. When it is true, the passed list goes straight
 * into the adapter and the progress bar is hidden. Otherwise an empty adapter is shown with the
 * progress bar visible, and the reply goes to a SubjectsCallback built with the presenter and this
 * activity. Course id and subject type reach the adapter on both paths.
 */
package com.alsavia.career.Home.Explore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;

import app.subjects.SubjectsAdapter;
import app.subjects.SubjectsCallback;
import app.subjects.SubjectsContract;

import app.api.ApiClient;
import app.api.CareerApi;

import java.util.ArrayList;

public class ExploreList extends BaseActivity implements SubjectsContract.SubjectsView {

    public String subjectType;
    /**
     * Read on both paths but given to the adapter only when is_today is true; the fetch path
     * starts from an empty list instead.
     */
    public ArrayList<SubjectsResult> subjects;
    public SubjectsAdapter subjectsAdapter;
    /**
     * Created only on the fetch path, so it stays null when is_today is true.
     */
    public SubjectsContract presenter;
    public boolean isToday;
    public CircularProgressBar progressBar;
    public int courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_list);

        // A missing extra reads as false, which selects the fetch path.
        isToday = getIntent().getBooleanExtra("is_today", false);

        subjects = getIntent().getParcelableArrayListExtra("subjects");
        int subId = getIntent().getIntExtra("sub_id", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        subjectType = getIntent().getStringExtra("subjectType");

        progressBar = findViewById(R.id.circularProgressBar);

        SharedPreferences sh = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Falls back to 0 when no institute id is saved.
        int instId = sh.getInt("institute_id", 0);

        // Today's subjects come with the intent; otherwise they are fetched
        if (!isToday) {
            progressBar.setVisibility(View.VISIBLE);
            subjectsAdapter = new SubjectsAdapter(new ArrayList<>(), this, courseId, subjectType);
            presenter = new SubjectsContract();
            // The sub_id extra, the saved institute id and the subject type are sent with two
            // fixed arguments.
            ApiClient.getClient().create(CareerApi.class)
                    .getLearningTopicSubjectsByType("YOUR_API_KEY", subId, 17, 0, instId, subjectType)
                    .enqueue(new SubjectsCallback(presenter, this));
        } else {
            progressBar.setVisibility(View.GONE);
            subjectsAdapter = new SubjectsAdapter(subjects, this, courseId, subjectType);
        }

        // Set up after either branch, so the list always receives whichever adapter that branch
        // built.
        RecyclerView exploreRecyclerView = findViewById(R.id.exploreRV);
        exploreRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        exploreRecyclerView.setAdapter(subjectsAdapter);

    }

    public void onClickHome(View view) {
        finish();
    }
}
