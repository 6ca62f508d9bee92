/*
 * Loads and lists the correct answers for a finished exam. Users who are not paid, and for whom
 * ads are switched on, first get an interstitial ad that is shown as soon as it loads. The exam
 * result, exam id, PSC flag and PSC exam id come from intent extras. One of two CareerApi calls is
 * chosen by the PSC flag, and its reply goes to a CorrectAnswerCallback along with a
 * PracticeContracts instance. The list's CorrectAnswerAdapter starts empty.
 */
package com.alsavia.career.Home.Practice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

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
import app.practice.CorrectAnswerCallback;
import app.practice.PracticeContracts;
import app.practice.CorrectAnswerAdapter;

import java.util.ArrayList;

public class CorrectAnswer extends BaseActivity implements PracticeContracts.Host {

    public CircularProgressBar progressBar;
    public PracticeContracts answerLoader;
    public CorrectAnswerAdapter presenter;
    public RecyclerView correctRecycler;
    /**
     * These fields hold the intent extras. Only one of examId and pscExamId is sent, depending on
     * isPsc.
     */
    public String result, examId;
    public boolean isPsc;
    public InterstitialAd interstitialAd;
    public int pscExamId;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_answer);

        // Both flags default to 0 when missing, which counts as unpaid with ads off, so no ad is
        // requested.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = sp.getInt("payment_status", 0);
        int ad_status = sp.getInt("ad_status", 0);

        if (payment_status != 1) {

            if (ad_status == 1) {
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError errorCode) {
                                // A failed load only clears the field, and the answer list still
                                // loads as normal.
                                interstitialAd = null;
                            }
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                // The ad is shown the moment it arrives, on top of whatever the
                                // list shows by then.
                                interstitialAd = ad;
                                if (interstitialAd != null) {
                                    interstitialAd.show(CorrectAnswer.this);
                                }
                            }
                        });
            }

        }

        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner is shown before the request. The answer list is loaded whether or not an ad
        // is pending.
        progressBar.setVisibility(View.VISIBLE);
        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        // This defaults to 0 when the extra is missing, and 0 is still sent for PSC lookups.
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        correctRecycler = findViewById(R.id.correctRV);
        answerLoader = new PracticeContracts();
        // The adapter starts with an empty list and receives this activity.
        presenter = new CorrectAnswerAdapter(new ArrayList<>(), this);
        correctRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        correctRecycler.setAdapter(presenter);
        int userid = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        // PSC exams are looked up by their numeric id, others by the exam id string
        (isPsc ? api.getPscCorrectAnswerList("YOUR_API_KEY", userid, result, pscExamId)
                : api.getCorrectAnswerList("YOUR_API_KEY", userid, result, examId))
                .enqueue(new CorrectAnswerCallback(answerLoader, this));
    }

    public void onClickBack(View view) {
        finish();
    }
}
