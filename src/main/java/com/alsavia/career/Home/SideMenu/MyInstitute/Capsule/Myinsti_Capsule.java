/*
 * Shows the first level of the institute's capsule subjects in a two-column grid, and lets the
 * user open the next level or close the screen. onCreate attaches an empty SubjectAdapter first.
 * It then asks SubjectsFetcher for the subjects of the institute id kept in shared preferences,
 * passing this activity as the callback. Answers come back through onSubjectsLoaded, which swaps
 * the list into the adapter, or through onError, which only shows a toast.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Capsule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.institute.capsule.SubjectAdapter;
import app.institute.capsule.SubjectsFetcher;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class Myinsti_Capsule extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectAdapter adapter;
    public SubjectsFetcher fetcher;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> list, SubjectsResponse response) {
        // A null list is treated as no server answer, and the adapter keeps whatever items it
        // already had.
        if (list != null) {
            // The raw cast needs the delivered list to be an ArrayList instance. The adapter's
            // field is replaced, not merged, so each load shows only the latest result.
            adapter.subjects = (ArrayList) list;
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); }

    public void onClickMyinsti_Capsule_2(View view) {
        startActivity(new Intent(this, Myinsti_Capsule_2.class));
    }

    public void onClickMyinstitute(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule);

        adapter = new SubjectAdapter(new ArrayList<>(), this, 1);
        fetcher = new SubjectsFetcher();

        RecyclerView recyclerView = findViewById(R.id.capsuleRV);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // A missing preference gives institute id 0, and that value is still sent to the fetcher.
        int instiId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);

        fetcher.fetchSubjects(
                this,
                0,
                3,
                0,
                instiId
        );
    }
}
