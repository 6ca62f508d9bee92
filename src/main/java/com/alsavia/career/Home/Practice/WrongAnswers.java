/*
 * Lists the questions answered wrongly in a finished exam. When payment_status is not 1 and
 * ad_status is 1, it loads an interstitial ad and shows it at once. It reads the result and exam
 * identifiers from the intent, sets up an empty WrongAnswerAdapter, then requests the wrong-answer
 * list from the PSC endpoint or the general endpoint. WrongAnswersResponseCallback passes the
 * response to the WrongAnswersContract presenter and to this activity as its view.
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
import app.practice.WrongAnswerAdapter;
import app.practice.WrongAnswersContract;
import app.practice.WrongAnswersResponseCallback;

import java.util.ArrayList;

/**
 * Implements WrongAnswersContract.View2 so the response callback can hand the wrong-answer list
 * back to this screen.
 */
public class WrongAnswers extends BaseActivity implements WrongAnswersContract.View2 {

    public WrongAnswerAdapter adapter;
    public CircularProgressBar progressBar;
    public WrongAnswersContract presenter;
    public RecyclerView recyclerView;
    public String result;
    public String examId;
    public boolean isPsc;
    public int pscExamId;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_answers);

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
                                WrongAnswers.this.interstitialAd = interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(WrongAnswers.this);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Clears the activity's field, because the anonymous callback
                                // declares no field with this name.
                                interstitialAd = null;
                            }
                        });
            }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        adapter = new WrongAnswerAdapter(new ArrayList<>(), this);
        // isPsc selects which identifier is used: the integer psc_exam_id (default 0) for PSC
        // exams, and the exam_id string for all others.
        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        recyclerView = findViewById(R.id.wrongAnswersRV);
        presenter = new WrongAnswersContract();
        // The adapter is attached before the layout manager; it starts empty and receives its rows
        // through the callback.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The stored user id defaults to 0 when absent, and the result string is sent unchanged to
        // whichever endpoint is chosen.
        int userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        CareerApi api = ApiClient.getClient().create(CareerApi.class);
        (isPsc ? api.getPscWrongAnswerList("YOUR_API_KEY", userId, result, pscExamId)
                : api.getWrongAnswerList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new WrongAnswersResponseCallback(presenter, this));
    }

    /**
     * Only closes this screen, returning to whichever screen opened it.
     */
    public void onClickBack(View view) {
        this.finish();
    }
}
