/*
 * Lists the questions the user skipped in a finished exam. When payment_status is not 1 and
 * ad_status is 1, it loads an interstitial and shows it as soon as it loads. It reads the result
 * and exam identifiers from the intent, then asks either the PSC endpoint or the general endpoint
 * for the skipped list. UnAnsweredCallback passes the response to the ResultContract presenter and
 * to this activity as its view.
 */
package com.alsavia.career.Home.Practice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.practice.ResultContract;
import app.practice.UnAnsweredAdapter;
import app.practice.UnAnsweredCallback;

import java.util.ArrayList;

/**
 * Implements ResultContract.ResultView so the callback can deliver the skipped list to this
 * screen.
 */
public class UnAnswered extends BaseActivity implements ResultContract.ResultView {
    
    public UnAnsweredAdapter adapter;
    public ResultContract presenter;
    public CircularProgressBar progressBar;
    public RecyclerView recyclerView;
    public String result;
    public String examId;
    public boolean isPsc;
    public int pscExamId;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_answered);

        SharedPreferences preferences = this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        final int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        if (paymentStatus != 1)
            if (adStatus == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                UnAnswered.this.interstitialAd = interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(UnAnswered.this);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Clears the activity's field, since the anonymous callback has no
                                // field of its own.
                                interstitialAd = null;
                            }
                        });
            }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The isPsc extra decides which identifier is sent: psc_exam_id (default 0) for PSC exams,
        // and the exam_id string otherwise.
        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        recyclerView = findViewById(R.id.unansweredRV);
        presenter = new ResultContract();
        // The adapter starts empty and is filled through the callback once the request completes.
        adapter = new UnAnsweredAdapter(new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        int userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        // The user id defaults to 0 when it is not stored; the same result string goes to both
        // endpoints.
        CareerApi api = ApiClient.getClient().create(CareerApi.class);
        (isPsc ? api.getPscSkippedList("YOUR_API_KEY", userId, result, pscExamId)
                : api.getSkippedList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new UnAnsweredCallback(presenter, this));
    }

    /**
     * Only closes this screen; the exam results are left unchanged.
     */
    public void onClickBack(View view) {
        this.finish();
    }
}
