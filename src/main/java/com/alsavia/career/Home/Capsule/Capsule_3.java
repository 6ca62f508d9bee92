/*
 * Shows the capsules of one subject as a vertical list that pages as the user scrolls to the end,
 * using the same page, isLoading and isLastPage scheme as the achievements list. Each
 * CapsuleFetcher request sends sub_id, status, institute id, page and the stored user id, and the
 * activity serves as the fetcher's host and as a bookmark listener.
 */
package com.alsavia.career.Home.Capsule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.CapsuleResult;
import com.alsavia.career.R;

import app.ui.BookmarkManager;
import app.subject.capsule.CapsuleAdapter;
import app.subject.capsule.CapsuleFetcher;

import java.util.ArrayList;

public class Capsule_3 extends BaseActivity implements CapsuleFetcher.CapsuleListHost, BookmarkManager.BookmarkListener {

    /**
     * status is 1 when opened from Capsule_2's parent header and 0 when the extra is missing.
     */
    public int subId, status;
    public CircularProgressBar progressBar;
    public CapsuleAdapter capsuleAdapter;
    public CapsuleFetcher capsulePresenter;

    // For pagination
    public LinearLayoutManager layoutManager;
    public int page = 0;
    public boolean isLoading = false, isLastPage = false;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_3);

        // Get the status
        status = getIntent().getIntExtra("status", 0);

        // Show progressBar
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        new CapsuleResult();

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The same user id goes to the adapter and to every fetch call, including pages requested
        // from the scroll listener.
        int userId = prefs.getInt("user_id", 0);

        // Add the adapter
        capsuleAdapter = new CapsuleAdapter(new ArrayList<>(), this, userId);

        // Start fetching data
        capsulePresenter = new CapsuleFetcher();

        // And add that adapter to capsulesRV
        RecyclerView capsuleRV = findViewById(R.id.capsule_3RV);

        // Use vertical list layout
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        capsuleRV.setLayoutManager(layoutManager);

        // Add the adapter
        capsuleRV.setAdapter(capsuleAdapter);

        // A local that is never reassigned, so the scroll listener below can capture it.
        int instituteId = prefs.getInt("institute_id", 0);
        // Must be set before the listener and the first fetch, because both read it.
        subId = getIntent().getIntExtra("sub_id", 0);

        // For pagination
        capsuleRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (isLoading || isLastPage) {
                    return;
                }

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Example: 8 items, 5 visible, first at 3; 5 + 3 >= 8, so page becomes 1 and is
                // requested.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0) {

                    page = page + 1;

                    capsulePresenter.loadCapsules(Capsule_3.this, subId, status,
                            instituteId, page, userId);

                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // We need to load the capsule now
        capsulePresenter.loadCapsules(this, subId, status,
                instituteId, page, userId);


    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setStatus(int data) {

    }
}
