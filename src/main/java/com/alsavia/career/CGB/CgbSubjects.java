/*
 * Shows the top-level subjects in a two-column grid. onCreate shows the spinner, attaches an empty
 * SubjectsAdapter and asks SubjectsApiClient for subjects, passing 0 where the sub-subject screen
 * passes its sub_id, along with the stored institute id. The reply comes back through showSubjects
 * or showError. A null list or an error closes this screen and opens PageNotFound.
 */
package com.alsavia.career.CGB;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brivivia.SubjectsAdapter;
import app.content.SubjectsApiClient;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class CgbSubjects extends BaseActivity implements SubjectsApiClient.SubjectsCallback {

    public SubjectsApiClient presenter;
    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgb_subjects);

        // Defaults to 0 and is passed unchanged to the adapter.
        int taskType = getIntent().getIntExtra("type",0);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        adapter = new SubjectsAdapter(new ArrayList<SubjectsResult>(),this,taskType);
        presenter = new SubjectsApiClient();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Falls back to 0 when no institute id was stored, and that 0 is still sent.
        int iId = sharedPreferences.getInt("institute_id",0);

        presenter.loadSubjects(this,0,2,0,iId);

    }

    @Override
    public void showSubjects(List<SubjectsResult> subjectsResults, SubjectsResponse response) {
        if (subjectsResults != null){
            // The cast assumes the client delivers an ArrayList; any other List type throws
            // ClassCastException.
            adapter.items = (ArrayList<SubjectsResult>) subjectsResults;
            adapter.notifyDataSetChanged();
        }
        else {
            // Finishing first keeps Back from PageNotFound from landing on an empty grid.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // The error path does its own cleanup rather than routing through showSubjects(null, ...).
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(this, PageNotFound.class));
    }

    public void onClickBack(View view) {
        finish();
    }
}
