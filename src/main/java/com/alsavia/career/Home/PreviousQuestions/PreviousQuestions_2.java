/*
 * Lists the exams that have previous question papers in a two-column grid, with optional banner
 * ads. onCreate reads isPractice and level from the intent, attaches an empty ExamListAdapter and
 * asks PqExamLoader for the exams. onExamsLoaded then swaps the whole list in, or sends the user
 * to PageNotFound when the result is null. Loader errors replace the screen with ConnectionFail.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.Pq_Exam_Response;
import com.alsavia.career.Model.Pq_Exam_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.ExamListAdapter;
import app.practice2.PqExamLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_2 extends BaseActivity implements PqExamLoader.ExamsCallback {

    public CircularProgressBar progressBar;

    public ExamListAdapter examAdapter;
    public PqExamLoader questionsLoader;

    /**
     * Read from the "level" intent extra, default 0, and passed straight to loadExams.
     */
    public int level;
    public boolean isPractice;

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> years, Pq_Exam_Response response) {
        if (years != null) {
            // Replaces the list rather than appending to it; the cast needs the loader to hand
            // over an ArrayList, otherwise it throws ClassCastException.
            examAdapter.exams = (ArrayList<Pq_Exam_Result>) years;
            examAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(PreviousQuestions_2.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String t) {
        finish();
        startActivity(new Intent(PreviousQuestions_2.this, ConnectionFail.class));
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickPrevious_2(View view) {
        // Starts PreviousQuestions_3 with no extras, so that screen gets a null exam id and
        // isPractice false.
        startActivity(new Intent(PreviousQuestions_2.this, PreviousQuestions_3.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_2);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0); // 0 is default value
        int adStatus = sharedPreferences.getInt("ad_status", 0); // 0 is default value

        // Ads load only when payment_status is not 1 and ad_status is 1, and both read 0 when
        // never stored, which means no ads. For example, payment 0 with ad 1 shows both banners,
        // while payment 1 hides them whatever ad_status is.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView mAdView1 = findViewById(R.id.adViewTop);
            mAdView1.setVisibility(View.VISIBLE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);

            AdView mAdView2 = findViewById(R.id.adViewBottom);
            mAdView2.setVisibility(View.VISIBLE);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);
        }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        isPractice = getIntent().getBooleanExtra("isPractice", false);
        level = getIntent().getIntExtra("level",0);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        questionsLoader = new PqExamLoader();
        // The adapter starts empty and receives this activity and the isPractice flag from the
        // intent.
        examAdapter = new ExamListAdapter(new ArrayList<>(), 10,this,isPractice);
        recyclerView.setLayoutManager(new GridLayoutManager(PreviousQuestions_2.this, 2));
        recyclerView.setAdapter(examAdapter);

        // The exam request is sent with null as its second argument and the level from the intent.
        questionsLoader.loadExams(PreviousQuestions_2.this, null,level);
    }

}
