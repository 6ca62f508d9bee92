/*
 * Shows one current-affairs item: the time and image come from the launching intent, and the
 * question-and-answer list is fetched by the intent's id. Users whose payment status is not 1 and
 * whose ad status is 1 get an interstitial ad, shown as soon as it loads. While resumed, the
 * activity listens for the local "task" broadcast and either reloads the questions or logs out,
 * depending on the broadcast's type. The receiver is registered in onResume and removed in
 * onPause, so those two calls must stay paired.
 */
package com.alsavia.career.Home.DailyEvents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;
import app.api.CareerApi;
import app.qna2.QnaAdapter;
import app.qna2.QnaContainer;
import app.qna2.QnaResponseCallback;

import java.util.ArrayList;

public class DailyEventsNews extends BaseActivity implements QnaContainer.QnaHost {

    /**
     * Matches the default that getIntExtra returns for a missing id, and loadNews sends no request
     * for this value.
     */
    public static final int NO_VALUE = 0;

    public int newsId;
    public RecyclerView qnaRecyclerView;
    public QnaAdapter adapter;
    public QnaContainer presenter;
    public TextView timeText;
    public InterstitialAd interstitialAd;

    /**
     * A single final instance is passed to both register and unregister, because
     * LocalBroadcastManager removes a receiver by that same object.
     */
    public final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a type extra are ignored, and types other than 2 and 9 have no
            // effect.
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                // 2: reload the questions, 9: log out when the stored token no longer matches
                if (type == 2)
                    loadNews();
                else if (type == 9) {
                    // The saved token defaults to an empty string, so equals is never called on
                    // null. A null launch token never matches and leads to logout.
                    String token = getIntent().getStringExtra("token");
                    if (!getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getString("token", "").equals(token))
                        logout(true);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_events_news);
        SharedPreferences sh = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = sh.getInt("payment_status", 0);
        int adStatus = sh.getInt("ad_status", 0);

        // Both statuses default to 0, so when nothing is saved no ad is requested.
        if (paymentStatus != 1) {
            if (adStatus == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The ad is shown directly from the load callback, without waiting for any
                        // user action.
                        interstitialAd = ad;
                        if (interstitialAd != null) interstitialAd.show(DailyEventsNews.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {
                        // On failure the field is cleared and the screen carries on without an ad.
                        interstitialAd = null;
                    }
                });
            }
        }
        // A missing id reads as 0 (NO_VALUE), so loadNews then sends nothing.
        newsId = getIntent().getIntExtra("id", 0);
        presenter = new QnaContainer();

        String heading = getIntent().getStringExtra("heading");
        String description = getIntent().getStringExtra("description");
        String image = getIntent().getStringExtra("image");
        String time = getIntent().getStringExtra("time");

        // The adapter starts empty and is attached before loadNews is first called.
        adapter = new QnaAdapter(new ArrayList<>());
        qnaRecyclerView = findViewById(R.id.ca_qnaRV);
        timeText = findViewById(R.id.time);

        timeText.setText(time);
        qnaRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        qnaRecyclerView.setAdapter(adapter);

        loadNews();

        ImageView imageNews = findViewById(R.id.imageNews);
        String url = "https://app.example/my/uploads/current_affair/" + image;
        // Picasso loads the picture asynchronously into imageNews. With a null callback, success
        // or failure is not reported here.
        Picasso.get().load(url).into(imageNews, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterTaskReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTaskReceiver();
    }

    /**
     * Called from onCreate and again from the receiver on type 2. Each call enqueues a fresh
     * request whose reply goes to a new QnaResponseCallback.
     */
    public final void loadNews() {
        if (newsId != NO_VALUE)
            ApiClient.getClient().create(CareerApi.class)
                    .getCurrentAffairQuestions("YOUR_API_KEY", newsId)
                    .enqueue(new QnaResponseCallback(presenter, this));

    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Called from onResume, so broadcasts arrive only while the activity is in the foreground.
     */
    public void registerTaskReceiver() {
        IntentFilter filter = new IntentFilter("task");
        LocalBroadcastManager.getInstance(this).registerReceiver(taskReceiver, filter);
    }

    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }
}
