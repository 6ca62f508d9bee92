/*
 * Shows the institute's subjects in a two-column grid. Unpaid users with ads enabled also get
 * banner ads at the top and bottom. onCreate starts SubjectsApiClient.loadSubjects with this
 * activity as the SubjectsCallback. showSubjects replaces the adapter's list and hides the
 * spinner, or opens PageNotFound when the list is null. showError opens ConnectionFail. The "type"
 * extra is passed to both the adapter and the request.
 */
package com.alsavia.career.Home.Subjects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.SubjectsAdapter;
import app.content.SubjectsApiClient;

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

public class Subjects extends BaseActivity implements SubjectsApiClient.SubjectsCallback {

    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);

        // Ads appear only when payment_status is not 1 and ad_status is 1; both keys default to 0,
        // so missing preferences mean no ads.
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
        // Defaults to 0 when the extra is absent; the same value reaches both the adapter and the
        // loader.
        int type = intent.getIntExtra("type",0);

        adapter = new SubjectsAdapter(new ArrayList<SubjectsResult>(),Subjects.this,type);

        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        recyclerView.setAdapter(adapter);

        int instituteId = pref.getInt("institute_id", 0);
        // Passes 0 in the position where Subjects_2 passes its chosen sub_id.
        new SubjectsApiClient().loadSubjects(Subjects.this, 0, type, 0, instituteId);
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjects, SubjectsResponse data) {
        if(subjects!=null) {
            // The cast requires the callback to hand over an ArrayList, since any other List
            // throws ClassCastException. The adapter's list is replaced, not appended to.
            adapter.subjects = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }
        else {
            // Calling finish before opening PageNotFound keeps this empty screen off the back
            // stack.
            finish();
            startActivity(new Intent(Subjects.this,PageNotFound.class));
        }
        // Runs in both branches, so the spinner is hidden even when navigating away.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // Replaces this screen with ConnectionFail; the message is not shown.
        finish();
        startActivity(new Intent(Subjects.this,ConnectionFail.class));
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickSubjects_2(View view) {
        // Opens Subjects_2 without extras, so its sub_id and type fall back to 0.
        startActivity(new Intent(Subjects.this,Subjects_2.class));
    }
}
