/*
 * Shows a menu of six performance categories and opens Performance_2 with an integer ptype code
 * for the tapped row. On creation it may also load and immediately show an interstitial ad,
 * depending on two flags in the same preferences file that holds the user id. Each row listener
 * overwrites the shared ptype and intent fields and then starts the activity. The ad load runs
 * independently of these clicks and may finish after a row has already been tapped.
 */
package com.alsavia.career.Home.SideMenu.Performance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class PerformanceFirst extends BaseActivity {


    public RelativeLayout allLayout, dailyExamLayout, dalmerixLayout, qAndALayout, omrPracticeLayout, pqExamLayout;
    /**
     * Holds the code of the most recently tapped row; each listener overwrites it before building
     * the intent.
     */
    public int ptype;
    public Intent intent;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_first);
        allLayout = findViewById(R.id.all);
        dailyExamLayout = findViewById(R.id.dailyExam);
        dalmerixLayout = findViewById(R.id.dalmerix);
        qAndALayout = findViewById(R.id.qAndA);
        omrPracticeLayout = findViewById(R.id.omrPractice);
        pqExamLayout = findViewById(R.id.pqExam);

        // Interstitial ad is shown only to unpaid users with ads enabled
        SharedPreferences preferences1=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // Both flags default to 0 when absent, so a user with nothing stored gets no ad. Example:
        // payment_status 0 with ad_status 1 requests an ad, while payment_status 1 with ad_status
        // 1 does not.
        int agnostic_pay_status=preferences1.getInt("payment_status",0);
        int agnostic_ad_status=preferences1.getInt("ad_status",0);
        if( agnostic_pay_status!=1 && agnostic_ad_status==1){
            AdRequest.Builder builder = new AdRequest.Builder();

            InterstitialAd.load(PerformanceFirst.this, "YOUR_AD_UNIT_ID",
                    builder.build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Loading is asynchronous, so this can run some time after onCreate
                            // has returned; the ad is kept on the activity and shown against this
                            // activity at once.
                            PerformanceFirst.this.interstitialAd = interstitialAd;
                            if (interstitialAd != null)
                                interstitialAd.show(PerformanceFirst.this);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Only clears the field; nothing here retries the load.
                            PerformanceFirst.this.interstitialAd = null;
                        }
                    });
        }

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ptype codes do not follow row order: all=0, daily exam=1, DALMERIX=2, PQ
                // exam=3, OMR practice=4, Q&A=5. Performance_2 passes the value straight to the
                // presenter, so each code must match what the server expects.
                ptype = 0;
                // Performance_2 reads "ptype" with a default of 0, which is also the code for the
                // all-categories row.
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });

        dailyExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptype = 1;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });

        dalmerixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptype = 2;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });

        qAndALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptype = 5;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });

        omrPracticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptype = 4;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });

        pqExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptype = 3;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", ptype);
                startActivity(intent);
            }
        });
    }

    /**
     * Closes this menu and returns to whatever screen opened it.
     */
    public void onClickBack(View view) {
        finish();
    }


}
