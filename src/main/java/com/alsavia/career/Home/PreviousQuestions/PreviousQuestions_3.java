/*
 * Lists the years available for one exam in a two-column grid, under the exam name as a heading,
 * with optional banner ads. onCreate reads the exam id, name and isPractice from the intent, gives
 * them to an empty PqYearAdapter and requests years from PqYearLoader. onYearsLoaded replaces the
 * adapter's list, or opens PageNotFound when the result is null. The heading row, hidden in
 * practice mode, opens SelectQuestionNumber for the exam with no year or district chosen.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.Pq_Year_Response;
import com.alsavia.career.Model.Pq_Year_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.PqYearAdapter;
import app.practice2.PqYearLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_3 extends BaseActivity implements PqYearLoader.YearsCallback {

    public CircularProgressBar progressBar;

    public PqYearAdapter yearAdapter;
    public PqYearLoader yearsLoader;

    public String examId, examName;
    /**
     * From the "isPractice" extra, default false; it hides the parent heading row and is handed to
     * the adapter.
     */
    public boolean isPractice;

    public TextView subParentText;

    @Override
    public void onYearsLoaded(List<Pq_Year_Result> years, Pq_Year_Response response) {
        if (years != null) {
            // Replaces the whole list; the cast requires an ArrayList from the loader.
            yearAdapter.years = (ArrayList<Pq_Year_Result>) years;
            yearAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(PreviousQuestions_3.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String t) {
        finish();
        startActivity(new Intent(PreviousQuestions_3.this, ConnectionFail.class));
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_3);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0); // 0 is default value
        int adStatus = sharedPreferences.getInt("ad_status", 0); // 0 is default value

        // Ads show only when payment_status is not 1 and ad_status is 1; both default to 0 when
        // the keys were never stored, which shows no ads.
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

        examId = getIntent().getStringExtra("pqexam_id");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice", false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        yearsLoader = new PqYearLoader();
        Pq_Year_Response pq_year_response = new Pq_Year_Response();
        // The adapter carries the exam id, exam name and isPractice alongside each list of years.
        yearAdapter = new PqYearAdapter(new ArrayList<>(),PreviousQuestions_3.this,examId,examName,isPractice);
        Pq_Year_Result pq_year_result = new Pq_Year_Result();

        RelativeLayout relativeLayout = findViewById(R.id.parentLyt);

        subParentText = findViewById(R.id.subParent);
        subParentText.setText(examName);

        // In practice mode the whole parent row is hidden; otherwise it stays as laid out.
        if(isPractice==true) {

            relativeLayout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(PreviousQuestions_3.this,2));
        recyclerView.setAdapter(yearAdapter);

        // Years are requested with the exam id and null as the third argument.
        yearsLoader.loadYears(PreviousQuestions_3.this,examId,null);

    }

    /**
     * Opens the question count picker for the exam alone: year and district go as explicit nulls,
     * with mode 0 and count_type 8.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(PreviousQuestions_3.this, SelectQuestionNumber.class);
        intent.putExtra("pqexam_id", examId);
        // The String cast picks the putExtra(String, String) overload, since a bare null would be
        // ambiguous among several overloads.
        intent.putExtra("pqyear_id", (String) null);
        intent.putExtra("pqdist_id", (String) null);
        intent.putExtra("mode", 0);
        intent.putExtra("count_type", 8);
        startActivity(intent);

    }

}
