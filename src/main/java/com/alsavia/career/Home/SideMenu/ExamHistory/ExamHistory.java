/*
 * Lists the exam history types for the stored user and institute, optionally narrowed by the
 * "type" intent extra. onCreate reads payment, ad, user and institute values from the
 * "user_and_institute_id" preferences. For a user not marked as paid, with ads switched on, it
 * loads an interstitial and shows it the moment it arrives. It then attaches an empty
 * ExamHistoryAdapter and enqueues an asynchronous getExamHistoryTypes request. The request's
 * ExamHistoryTypesCallback hands the result to an ExamHistoryTypesCallbacks presenter, with this
 * activity as host.
 */
package com.alsavia.career.Home.SideMenu.ExamHistory;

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
import app.examhistory.list.ExamHistoryAdapter;
import app.examhistory.list.ExamHistoryTypesCallback;
import app.examhistory.list.ExamHistoryTypesCallbacks;

import java.util.ArrayList;

public class ExamHistory extends BaseActivity implements ExamHistoryAdapter.ExamHistoryItemListener,
        ExamHistoryTypesCallbacks.ExamHistoryHost
{
    public CircularProgressBar progressBar;
    public ExamHistoryAdapter adapter;
    /**
     * Null when the launching intent has no "type" extra; onCreate maps that case to "All" before
     * calling the API.
     */
    public String examType;
   public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_history);
        progressBar = findViewById(R.id.circularProgressBar);
        examType = getIntent().getStringExtra("type");

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both flags default to 0, so a missing payment_status counts as unpaid and a missing
        // ad_status means no ad. For example, payment_status 0 with ad_status 1 shows an ad, while
        // payment_status 1 never does, whatever ad_status holds.
        int pay_status = preferences.getInt("payment_status",0);
        int ad_status = preferences.getInt("ad_status",0);
        int user_id = preferences.getInt("user_id", 0);
        int institute_id = preferences.getInt("institute_id", 0);
        // Show an interstitial ad to users who have not paid, when ads are enabled
        if (pay_status != 1 && ad_status == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {

                            // Kept in the field so the ad outlives this callback; the null check
                            // below guards the show call.
                            interstitialAd = interstitialAd1;
                            if (interstitialAd != null) {
                                interstitialAd.show(ExamHistory.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load only clears the field; no retry is made and the screen
                            // works the same without an ad.
                            interstitialAd = null;
                        }
                    });
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // This activity is passed twice, once as the Context and once as the item listener for row
        // clicks.
        adapter = new ExamHistoryAdapter(this, new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);

        ExamHistoryTypesCallbacks presenter = new ExamHistoryTypesCallbacks();
        String exam_type = examType == null ? "All" : examType;

        // The call runs in the background after onCreate returns, so the list stays empty until
        // the callback delivers data through the presenter.
        ApiClient.getRetrofit().create(CareerApi.class).getExamHistoryTypes(
                "YOUR_API_KEY", user_id, institute_id, exam_type
        ).enqueue(new ExamHistoryTypesCallback(presenter, this));
    }

    public void onClickBack(View view) {
        finish();
    }
}
