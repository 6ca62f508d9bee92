/*
 * Lists the districts available for one exam and year in a two-column grid, under a heading built
 * from the exam and year names, with optional banner ads. onCreate reads the ids, names and
 * isPractice from the intent, builds an empty PqDistrictAdapter with them and asks
 * PqDistrictsLoader for the districts. onDistrictsLoaded replaces the list, or opens PageNotFound
 * when the result is null. Loader errors arrive through showError and open ConnectionFail. The
 * parent row opens SelectQuestionNumber for the exam and year with no district chosen.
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
import com.alsavia.career.Model.Pq_Districts_Response;
import com.alsavia.career.Model.Pq_Districts_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.PqDistrictAdapter;
import app.practice2.PqDistrictsLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_4 extends BaseActivity implements PqDistrictsLoader.DistrictsCallback {

    public CircularProgressBar progressBar;

    public PqDistrictAdapter districtAdapter;
    public PqDistrictsLoader districtsLoader;

    /**
     * The ids feed the loader and adapter; the two names are used only for the heading text.
     */
    public String yearId, examId, yearName, examName;
    public boolean isPractice;

    public TextView subParentText;

    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response) {
        if (districts != null) {
            // Replaces the list wholesale; the loader must supply an ArrayList for the cast to
            // succeed.
            districtAdapter.districts = (ArrayList<Pq_Districts_Result>) districts;
            districtAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(PreviousQuestions_4.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        finish();
        startActivity(new Intent(PreviousQuestions_4.this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_4);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0); // 0 is default value
        int adStatus = sharedPreferences.getInt("ad_status", 0); // 0 is default value

        // Banners appear only when payment_status is not 1 and ad_status is 1; both read 0 when
        // absent.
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

        yearId = getIntent().getStringExtra("pqyear_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearName = getIntent().getStringExtra("pqyear");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice", false);

        subParentText = findViewById(R.id.subParent);

        // Practice mode hides the parent row; outside it the row stays visible.
        if(isPractice==true) {

            RelativeLayout relativeLayout = findViewById(R.id.parentLyt);
            relativeLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        districtsLoader = new PqDistrictsLoader();
        Pq_Districts_Response pq_districts_response = new Pq_Districts_Response();
        districtAdapter = new PqDistrictAdapter(new ArrayList<>(),PreviousQuestions_4.this,yearId,examId,isPractice);
        Pq_Districts_Result pq_districts_result = new Pq_Districts_Result();

        // String concatenation turns a missing name into the text null, so with no extras the
        // heading reads "null in null".
        subParentText.setText(examName + " in " +yearName);


        recyclerView.setLayoutManager(new GridLayoutManager(PreviousQuestions_4.this,2));
        recyclerView.setAdapter(districtAdapter);

        // The district request carries the exam id, the year id and null as its last argument.
        districtsLoader.loadDistricts(PreviousQuestions_4.this,examId,yearId,null);

    }

    public void onClickParent(View view) {
        Intent intent = new Intent(PreviousQuestions_4.this, SelectQuestionNumber.class);

        intent.putExtra("pqyear_id",yearId);
        intent.putExtra("pqexam_id",examId);
        // The cast picks the String overload of putExtra, so the district is stored as an explicit
        // null; year and exam go along with mode 0 and count_type 8.
        intent.putExtra("pqdist_id", (String) null);
        intent.putExtra("mode", 0);
        intent.putExtra("count_type", 8);
        startActivity(intent);

    }

}
