/*
 * Shows the subject list for one class. The list either comes from SubjectLoader or, when the
 * intent's is_today flag is set, from a parcelable list passed in the intent. In notes mode a
 * scroll listener asks for the next page whenever the last row comes into view, and
 * onSubjectsLoaded appends each page. Otherwise a single result replaces the adapter's list. The
 * loading and reachedEnd flags are shared between the listener and the callback so that only one
 * page request is in flight and paging stops after a short page. Load errors close the screen and
 * open ConnectionFail.
 */
package com.alsavia.career.Home.DALMERIX;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.content.list.SubjectAdapter;
import app.content.list.SubjectLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own SubjectLoader callback, so every page request passes this activity and results
 * return to onSubjectsLoaded.
 */
public class DALMERIX_2 extends BaseActivity implements SubjectLoader.SubjectCallback {
    public CircularProgressBar progressBar;
    public SubjectAdapter adapter;
    public int classNumber, type;
    public int page = 0, userId, instituteId;
    /**
     * loading is true from a scroll-triggered request until its callback. reachedEnd becomes true
     * once a page returns fewer than 20 items, or once a null result arrives after items are
     * already shown.
     */
    public boolean loading = false, isToday, reachedEnd = false, isDalmerixNotes;
    public SubjectLoader presenter;
    public ArrayList<SubjectsResult> subjects;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_2);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0);
        int adStatus = sharedPreferences.getInt("ad_status", 0);

        instituteId = sharedPreferences.getInt("institute_id", 0);

        userId = sharedPreferences.getInt("user_id", 0);

        // Ads appear only for unpaid users (payment_status not 1) whose ad_status is 1. The stored
        // defaults of 0 therefore mean no ads.
        if (paymentStatus != 1 && adStatus == 1) {
            // Load the ads
            AdView mAdViewTop = findViewById(R.id.adViewTop);
            mAdViewTop.setVisibility(View.VISIBLE);

            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            mAdViewTop.loadAd(adRequest);

            AdView mAdViewBottom = findViewById(R.id.adViewBottom);
            mAdViewBottom.setVisibility(View.VISIBLE);

            AdRequest adRequest2;
            adRequest2 = new AdRequest.Builder().build();
            mAdViewBottom.loadAd(adRequest2);
        }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        classNumber = getIntent().getIntExtra("cls", 0);
        type = getIntent().getIntExtra("type", 0);
        // Used only in the is_today branch. It is null if the intent carries no "subjects" extra.
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);
        isToday = getIntent().getBooleanExtra("is_today", false);


        // Outside today mode, the first page (page 0) is requested with subject id 0, and the
        // adapter starts with an empty list that the callback fills.
        if (!isToday) {
            adapter = new SubjectAdapter(new ArrayList<>(), this, classNumber, type, isDalmerixNotes);

            presenter = new SubjectLoader();
            presenter.loadSubjects(this, 0, type, classNumber, instituteId, userId, isDalmerixNotes, page);

        } else {
            // The list is already in hand, so the spinner is hidden right away and no request is
            // sent.
            progressBar.setVisibility(View.GONE);
            adapter = new SubjectAdapter(subjects, this, classNumber, type, isDalmerixNotes);
        }

        RecyclerView recyclerView = findViewById(R.id.dalmerix_2RV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);


        // Paging exists only in notes mode; the other mode shows the single result of the first
        // request.
        if (isDalmerixNotes) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!loading && !reachedEnd) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // Fires when the last row is on screen. For example, with 20 items, first
                        // visible position 14 and 6 visible children, 14 + 6 >= 20 triggers a
                        // load. The >= 0 check excludes position -1, which is returned when no row
                        // is laid out.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                                firstVisibleItemPosition >= 0) {
                            // Incremented before the request, so after the initial page 0 the
                            // first scroll load asks for page 1.
                            page = page + 1;
                            presenter.loadSubjects(DALMERIX_2.this, 0, type, classNumber, instituteId, userId, isDalmerixNotes, page);
                            // Blocks further scroll events from sending duplicate requests until
                            // onSubjectsLoaded clears the flag.
                            loading = true;
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }


    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse subjectsResponse) {
        if (results != null) {
            // Treats 20 as the page size: a page of, say, 13 results is taken as the last one and
            // stops further scroll loads.
            if (results.size() < 20) reachedEnd = true;
            if (isDalmerixNotes) {
                // The cast requires the loader to deliver an ArrayList. Notes mode appends to the
                // rows already shown, while the other branch replaces the adapter's list outright.
                adapter.subjects.addAll((ArrayList<SubjectsResult>) results);
                adapter.notifyDataSetChanged();
            } else {
                adapter.subjects = (ArrayList<SubjectsResult>) results;
                adapter.notifyDataSetChanged();
            }
        }

        else if (adapter.getItemCount() == 0) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }else{
            reachedEnd = true;
        }
        // Cleared on every path so the next scroll can trigger a load, and the spinner shown for
        // the request is hidden.
        loading = false;
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        // finish runs first so pressing back from ConnectionFail does not return to this screen.
        // The maintenance flag is forwarded so the error screen can tell the two cases apart.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
