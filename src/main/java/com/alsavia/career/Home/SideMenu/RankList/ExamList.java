/*
 * Fetches the list of exams for the current user and institute and shows it in a vertical
 * RecyclerView. Before that, it may load and show an interstitial ad, using the same preference
 * flags and check as PerformanceFirst. The user and institute ids come from shared preferences,
 * and the adapter starts empty. An asynchronous API call is enqueued with an ExamListCallback that
 * receives both the presenter and this activity as the view, and that callback is where results
 * are handled.
 */
package com.alsavia.career.Home.SideMenu.RankList;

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
import app.client.core.home.sidemenu.ranklist.ExamListAdapter;
import app.client.core.home.sidemenu.ranklist.ExamListCallback;
import app.client.core.home.sidemenu.ranklist.ExamListPresenter;

import java.util.ArrayList;

public class ExamList extends BaseActivity implements ExamListPresenter.ExamListView {

    public ExamListPresenter presenter;
    public ExamListAdapter adapter;
    public RecyclerView examRecyclerView;
    public CircularProgressBar progressBar;
    public int userId;
    public int instituteId;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);

        // Interstitial ad is shown only to unpaid users with ads enabled
        SharedPreferences preferences1=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int agnostic_pay_status=preferences1.getInt("payment_status",0);
        int agnostic_ad_status=preferences1.getInt("ad_status",0);
        // The ad is requested only when ad_status is exactly 1 and payment_status is anything
        // other than 1; missing values default to 0, which means no ad.
        if( agnostic_pay_status!=1 && agnostic_ad_status==1){
            AdRequest.Builder builder = new AdRequest.Builder();

            InterstitialAd.load(ExamList.this, "YOUR_AD_UNIT_ID",
                    builder.build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            ExamList.this.interstitialAd = interstitialAd;
                            if (interstitialAd != null)
                                interstitialAd.show(ExamList.this);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            ExamList.this.interstitialAd = null;
                        }
                    });
        }

        progressBar = findViewById(R.id.circularProgressBar);
        // Shown before the request is made; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        presenter = new ExamListPresenter();
        // Starts with an empty list and gets this activity as its second argument, so the screen
        // shows no rows until the callback delivers data.
        adapter = new ExamListAdapter(new ArrayList<>(), this);
        examRecyclerView = findViewById(R.id.todayitemsRV);
        examRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        examRecyclerView.setAdapter(adapter);

        // Both ids default to 0 when missing, so the request is sent only when a user id and an
        // institute id were both stored; otherwise the empty list stays on screen.
        if (userId != 0 && instituteId != 0) {
            // enqueue returns at once; the response or failure is delivered later to
            // ExamListCallback rather than handled in onCreate.
            ApiClient.getClient().create(CareerApi.class).getExamsList("YOUR_API_KEY", userId, instituteId)
                    .enqueue(new ExamListCallback(presenter, this));
        }
    }

    public void onClickHome(View view) {
        finish();
    }

}
