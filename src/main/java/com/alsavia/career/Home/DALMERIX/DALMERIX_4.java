/*
 * Reads subject, class, status and page from the launching intent and requests that single page of
 * questions from CareerApi. DalmerixResponseCallback receives the response and works with the
 * presenter and this activity. Outside notes mode a learning button reopens the same page in
 * LearningMode. Bookmark results raise a toast.
 */
package com.alsavia.career.Home.DALMERIX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.BookmarkManager.BookmarkListener;
import app.content.list.DalmerixContract;
import app.content.list.DalmerixNoteAdapter;
import app.content.list.DalmerixResponseCallback;

import java.util.ArrayList;

/**
 * Shows one page of DALMERIX questions for a subject and class, with a button to open the same page
 * in learning mode.
 */
public class DALMERIX_4 extends BaseActivity implements DalmerixContract.DalmerixView, BookmarkListener {

    public int subjectId;
    public int classNumber, status;
    public DalmerixNoteAdapter adapter;
    public DalmerixContract presenter;
    /**
     * Taken from the intent and never changed here, so this screen shows exactly one page.
     */
    public int page = 0;
    public boolean isDalmerixNotes;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Defaults to 0 when no user id is stored; it is passed both to the adapter and to the
        // question request.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);

        adapter = new DalmerixNoteAdapter(new ArrayList<>(), this, this, userId, isDalmerixNotes);
        presenter = new DalmerixContract();


        RecyclerView recyclerView = findViewById(R.id.dalmerix_4RV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        subjectId = getIntent().getIntExtra("sub_id", 0);
        classNumber = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        // Missing extras default to 0, which means page 0 and status 0 for the request below.
        page = getIntent().getIntExtra("page", 0);


        // The request runs asynchronously through enqueue. Its result reaches the screen only
        // through DalmerixResponseCallback, which is built with the presenter and this activity.
        ApiClient.getClient().create(CareerApi.class)
                .getDalmerixQuestions("YOUR_API_KEY", subjectId, classNumber, page, status, userId)
                .enqueue(new DalmerixResponseCallback(presenter, this));


        TextView learningMode = findViewById(R.id.learning);
        // The learning button is hidden in notes mode and shown otherwise.
        learningMode.setVisibility(isDalmerixNotes ? View.GONE : View.VISIBLE);

        // The click passes the same subject, class, status and page to LearningMode, so it opens
        // the page shown here, with type fixed at 2.
        learningMode.setOnClickListener(v -> startActivity(new Intent(this, LearningMode.class)
                .putExtra("sub_id", subjectId)
                .putExtra("cls", classNumber)
                .putExtra("status", status)
                .putExtra("page", page)
                .putExtra("type", 2)));
    }


    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void showError(String message) {
        // Closes this screen and opens ConnectionFail without any maintenance flag.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void setStatus(int status) {
        // Shows the same toast for any status value. The parameter shadows the status field and is
        // not read.
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }
}
