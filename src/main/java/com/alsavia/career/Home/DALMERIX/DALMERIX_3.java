/*
 * Lists the sub-entries of one subject, passed in as sub_id and sub_name, for a class and type. A
 * header reading "All in <name>" opens either the note view or the question-range picker for the
 * whole subject. The first page is requested in onCreate. In notes mode the header is hidden and a
 * scroll listener fetches further pages into the same list, using the loading and reachedEnd flags
 * shared with onSubjectsLoaded. A null result at any point closes the screen and opens
 * PageNotFound. Load errors open ConnectionFail instead.
 */
package com.alsavia.career.Home.DALMERIX;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.ui.BookmarkManager.BookmarkListener;
import app.content.list.SubjectLoader;
import app.content.list.SubjectSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both subject-loading and bookmark callbacks. The bookmark methods, setStatus and the
 * one-argument showError, do nothing here.
 */
public class DALMERIX_3 extends BaseActivity implements SubjectLoader.SubjectCallback, BookmarkListener {

    public SubjectSelectAdapter adapter;
    public int subjectId, classNumber, type;
    public TextView subParent;
    public String subName;
    public SubjectLoader presenter;
    public int page = 0, userId, instituteId;
    /**
     * loading starts false but is set true as soon as the first request goes out in onCreate, so
     * scrolling cannot ask for page 1 before page 0 arrives.
     */
    public boolean loading = false, reachedEnd = false, isDalmerixNotes;
    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_3);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0);
        int adStatus = sharedPreferences.getInt("ad_status", 0);

        // Ads appear only when payment_status is not 1 and ad_status is 1. The stored defaults of
        // 0 therefore mean no ads.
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

        subjectId = getIntent().getIntExtra("sub_id", 0);
        // If the intent carries no "sub_name" extra this is null, and string concatenation makes
        // the header read "All in null".
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        classNumber = getIntent().getIntExtra("cls", 0);
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);

        // Starts with an empty list; onSubjectsLoaded fills it.
        adapter = new SubjectSelectAdapter(new ArrayList<>(), this, classNumber, type, isDalmerixNotes);
        presenter = new SubjectLoader();

        subParent = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.dalmerix_3RV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        instituteId = sharedPreferences.getInt("institute_id", 0);
        userId = sharedPreferences.getInt("user_id", 0);
        // Requests page 0 of the entries under subjectId. The stored user and institute ids
        // default to 0 when absent.
        presenter.loadSubjects(this, subjectId, type, classNumber,  instituteId, userId, isDalmerixNotes, page);
        loading = true;

        subParent.setText("All in " + subName);


        if (isDalmerixNotes) {

            // In notes mode the "All in" header row is hidden, so the list shows only the loaded
            // entries.
            findViewById(R.id.parentView).setVisibility(View.GONE);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!loading && !reachedEnd) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // Same bottom-of-list test as on the subject list: the sum of the first
                        // visible position and the visible child count must reach the total item
                        // count, and the position must not be -1.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                                firstVisibleItemPosition >= 0) {
                            page = page + 1;
                            // Later pages are requested for the same subject as the first.
                            presenter.loadSubjects(DALMERIX_3.this, subjectId, type, classNumber, instituteId, userId, isDalmerixNotes, page);
                            loading = true;
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }


    public void onClickParent(View view) {
        // count_type 1 makes SelectQuestionNumber fetch its count by class, using sub_id and cls.
        // Status is fixed at 1, and neither type nor the notes flag is forwarded.
        startActivity(new Intent(this, isDalmerixNotes ? DalmerixNoteView.class : SelectQuestionNumber.class)
                .putExtra("sub_id", subjectId)
                .putExtra("cls", classNumber)
                .putExtra("status", 1)
                .putExtra("count_type", 1));
    }

    public void onClickDalmerix(View view) {
        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse subjectsResponse) {

        if (results != null) {
            // Fewer than 20 results marks the last page, which stops the scroll listener from
            // requesting more.
            if (results.size() < 20) reachedEnd = true;
            if (isDalmerixNotes) {
                // Notes mode appends each page to the rows already shown; the other mode replaces
                // the list with the single result. Both rely on the loader returning an ArrayList.
                adapter.subjects.addAll((ArrayList<SubjectsResult>) results);
                adapter.notifyDataSetChanged();
            } else {
                adapter.subjects = (ArrayList<SubjectsResult>) results;
                adapter.notifyDataSetChanged();
            }

        }
        else {
            // Any null result closes this screen and opens PageNotFound, even if earlier pages are
            // already displayed.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Cleared on both paths so scrolling can trigger the next page once this one is handled.
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        // Closes this screen before opening ConnectionFail and passes on whether the failure is
        // maintenance.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    /**
     * No-op: only the two-argument showError reacts to load failures.
     */
    @Override
    public void showError(String s) {

    }


    /**
     * No-op bookmark status callback.
     */
    @Override
    public void setStatus(int status) {

    }
}
