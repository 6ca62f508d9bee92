/*
 * Shows the children of one subject in a two-column grid, headed by "All in" plus the parent's
 * name. It applies the same ad rule as Subjects. The sub_id, sub_name and type extras drive both
 * the SubjectsApiClient request and the header. Results come back through SubjectsCallback: a list
 * replaces the adapter data, a null list opens PageNotFound, and an error opens ConnectionFail.
 * onClickParent moves on to either the Class screen or Subjects_3, depending on type.
 */
package com.alsavia.career.Home.Subjects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.SubjectsApiClient;
import app.content.SubjectsListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class Subjects_2 extends BaseActivity implements SubjectsApiClient.SubjectsCallback {

    public SubjectsListAdapter adapter;
    /**
     * Kept as fields because onClickParent needs them after onCreate returns.
     */
    public int subId,type;
    public TextView subParentText;
    public SubjectsApiClient presenter;
    public CircularProgressBar progressBar;
    public String subName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_2);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);

        // Same rule as in Subjects: ads only for unpaid users with ad_status 1; defaults of 0 mean
        // no ads.
        if(paymentStatus != 1 && adStatus == 1) {
            AdView mAdView = findViewById(R.id.adViewTop);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest.Builder builder_1 = new AdRequest.Builder();
            AdRequest adRequest = builder_1.build();
            mAdView.loadAd(adRequest);

            AdView mAdViewb = findViewById(R.id.adViewBottom);
            mAdViewb.setVisibility(View.VISIBLE);
            AdRequest.Builder builder_1b = new AdRequest.Builder();
            AdRequest adRequestb = builder_1b.build();
            mAdViewb.loadAd(adRequestb);
        }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        subId = intent.getIntExtra("sub_id",0);
        subName = intent.getStringExtra("sub_name");
        // Defaults to 0; the value 10 changes where onClickParent navigates.
        type = intent.getIntExtra("type", 0);

        adapter = new SubjectsListAdapter(new ArrayList<SubjectsResult>(), Subjects_2.this, type);
        presenter = new SubjectsApiClient();

        subParentText = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.subjects_2RV);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        recyclerView.setAdapter(adapter);

        int instituteId = pref.getInt("institute_id",0);
        // Children are requested for the sub_id received from the previous screen.
        presenter.loadSubjects(Subjects_2.this, subId, type, 0, instituteId);

        // If sub_name was not passed, string concatenation yields "All in null".
        subParentText.setText("All in "+subName);
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjects, SubjectsResponse data) {
        if(subjects!=null) {
            // Requires an ArrayList from the callback; the adapter's whole list is swapped, then
            // redrawn.
            adapter.subjects = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }
        else {
            // Calling finish before opening PageNotFound keeps this screen off the back stack.
            finish();
            startActivity(new Intent(Subjects_2.this,PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // Replaces this screen with ConnectionFail; errorMessage is not displayed.
        finish();
        startActivity(new Intent(Subjects_2.this,ConnectionFail.class));
    }

    public void onClickSubjects(View view) {
        finish();
    }

    public void onClickParent(View view) {
        Intent intent;
        // Type 10 routes to the Class screen; every other type, including the default 0, routes to
        // Subjects_3.
        if(type == 10)
            intent = new Intent(Subjects_2.this, com.alsavia.career.Home.Class.Class.class);
        else
            intent = new Intent(Subjects_2.this, Subjects_3.class);
        // The next screen always receives status 1 and type 1, whatever this screen's own type is.
        // Only sub_id carries this screen's state forward. Subjects_3 reads status and sub_id.
        intent.putExtra("status", 1);
        intent.putExtra("sub_id", subId);
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
