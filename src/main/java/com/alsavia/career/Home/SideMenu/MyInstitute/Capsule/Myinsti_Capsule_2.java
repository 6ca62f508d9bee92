/*
 * Second capsule level: shows the child subjects of one subject, chosen by the sub_id and sub_name
 * extras, in a two-column grid. onCreate reads the extras, attaches an empty adapter, starts a
 * SubjectsFetcher request for that subject and the stored institute, and sets a heading. Results
 * arrive through onSubjectsLoaded or onError, handled the same way as on the first level.
 * onClickParent passes the same subject id on to Myinsti_Capsule_3 under the sub_id key that
 * screen reads.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Capsule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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

public class Myinsti_Capsule_2 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectAdapter adapter;
    public SubjectsFetcher fetcher;
    /**
     * Set in onCreate from the sub_id extra, with default 0, and reused later by onClickParent.
     */
    public int subId;
    public String subName;
    public TextView subParent;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> list, SubjectsResponse response) {
        if (list != null) {
            // Replaces the adapter's list with the delivered one. The cast needs that list to be
            // an ArrayList instance.
            adapter.subjects = (ArrayList) list;
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); }

    public void onClickMyinsti_Capsule(View view) {
    finish();
    }

    public void onClickParent(View view) {
        Intent intent = new Intent(this, Myinsti_Capsule_3.class);
        intent.putExtra("sub_id", subId);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_2);

        // These extras must be read before the fetch and the heading below, which both use them.
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");

        adapter = new SubjectAdapter(new ArrayList<>(), this, 1);
        fetcher = new SubjectsFetcher();

        subParent = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.capsule_2RV);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        int instiId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);

        fetcher.fetchSubjects(
                this,
                subId,
                1,
                0,
                instiId
        );

        // If no sub_name extra was given, subName is null, and string concatenation shows it as
        // the text null.
        subParent.setText("All in " + subName);
    }
}
