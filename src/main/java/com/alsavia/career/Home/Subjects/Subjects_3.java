/*
 * Shows a paged list of notes for one subject, applying the same ad rule as the other subject
 * screens. It reads "status" and "sub_id" from the launch intent and the user id from preferences,
 * and gives that id to NotesAdapter. The scroll listener is attached before page 0 is requested at
 * the end of onCreate. After that, each scroll to the last row asks NotesApiClient for the next
 * page while loading and lastPage allow it. Error and bookmark-status reports are ignored here.
 */
package com.alsavia.career.Home.Subjects;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BookmarkManager;
import app.content.NotesAdapter;
import app.content.NotesApiClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.NotesResponse;
import com.alsavia.career.Model.NotesResult;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Subjects_3 extends BaseActivity implements NotesApiClient.NotesCallback, BookmarkManager.BookmarkListener {

    public NotesAdapter adapter;
    public int subId;
    /**
     * Comes from the "status" extra (default 0; Subjects_2 sends 1) and is passed unchanged on
     * every loadNotes call.
     */
    public int status;
    public NotesApiClient presenter;
    public LinearLayoutManager layoutManager;
    /**
     * Zero-based page index; 0 is the first request.
     */
    public int page = 0;
    public boolean loading = false, lastPage = false;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_3);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);

        // Ads appear only when payment_status is not 1 and ad_status is 1, both defaulting to 0.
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

        status = getIntent().getIntExtra("status", 0);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        NotesResponse response = new NotesResponse();
        NotesResult result = new NotesResult();
        // A local, effectively final variable, so the anonymous scroll listener can capture it.
        int userId = getSharedPreferences("user_and_institute_id",MODE_PRIVATE).getInt("user_id",0);
        adapter = new NotesAdapter(new ArrayList<NotesResult>(),Subjects_3.this,userId);
        presenter = new NotesApiClient();

        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Must be set before the first loadNotes call below; the listener reads the field at the
        // moment it fires.
        subId = getIntent().getIntExtra("sub_id",0);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Example: 10 rows, 4 on screen, first visible at 6: 4 + 6 = 10 ≥ 10 triggers
                    // the next page. An empty list gives -1 from findFirstVisibleItemPosition and
                    // is skipped.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {

                        // Incremented before the call, so the first scroll-triggered request asks
                        // for page 1.
                        page = page + 1;
                        presenter.loadNotes(Subjects_3.this,subId,status,page,userId);
                        // Blocks further page requests until NotesApiClient's reply clears it.
                        loading = true;

                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Requests page 0 directly, so the first content does not wait for a scroll.
        presenter.loadNotes(Subjects_3.this,subId,status,page,userId);
    }

    public void onClickSubjects_2(View view) {
        finish();
    }

    /**
     * Left empty, so a failed load leaves the screen as it is.
     */
    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void setStatus(int bookmarkStatus) {

    }
}
