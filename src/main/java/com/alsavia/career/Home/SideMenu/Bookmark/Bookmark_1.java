/*
 * Loads the bookmark types for the user and institute into a BookmarkAdapter and may first show an
 * interstitial ad. onCreate reads the payment, ad, user and institute values from shared
 * preferences and starts the ad load when the gate allows. It then sets up an empty adapter with
 * this activity as listener. Last, it enqueues the types request, whose BookmarkListCallback2 gets
 * a new presenter and this activity as the view. The capsule button opens BookmarkNotes with type
 * 3.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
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
import app.bookmark.ui.BookmarkAdapter;
import app.bookmark.ui.BookmarkListContract;
import app.bookmark.ui.BookmarkListCallback2;

import java.util.ArrayList;

public class Bookmark_1 extends BaseActivity implements BookmarkAdapter.BookmarkListener, BookmarkListContract.BookmarkListView {
    /**
     * Holds the last loaded ad, or null after a failed load.
     */
    public InterstitialAd interstitialAd;
    public BookmarkAdapter capsuleAdapter;
    public CircularProgressBar progressBar;

    public void onClickCapsule(View view) {
        // When offline, a tap does nothing: no screen opens and no message is shown.
        if (NetworkUtil.isOnline(this)) {
            Intent i = new Intent(this, BookmarkNotes.class);
            i.putExtra("type", 3);
            startActivity(i);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_bookmark);
        this.progressBar = findViewById(R.id.circularProgressBar);
        SharedPreferences shred_prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = shred_prefs.getInt("payment_status", 0);
        int adStatus = shred_prefs.getInt("ad_status", 0);
        int userId = shred_prefs.getInt("user_id", 0);
        int instituteId = shred_prefs.getInt("institute_id", 0);

        // Unpaid users see an interstitial ad when ads are enabled
        if (payment_status != 1 && adStatus == 1) {

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The ad loads asynchronously, so onCreate goes on and sends the list request without
            // waiting for it. For example, payment_status 0 with ad_status 1 loads an ad, while
            // payment_status 1 or ad_status 0 skips it.
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequestBuilder.build(),
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            if (ad != null) {
                                // The ad is shown as soon as it arrives, over whatever this screen
                                // shows at that moment.
                                ad.show(Bookmark_1.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });

        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        capsuleAdapter = new BookmarkAdapter(this, new ArrayList<>(), this);
        recyclerView.setAdapter(capsuleAdapter);

        BookmarkListContract bookmarkListPresenter = new BookmarkListContract();
        // Both ids default to 0 when missing and are sent unchanged.
        ApiClient.getClient().create(CareerApi.class).getBookmarkTypes("YOUR_API_KEY", userId, instituteId).enqueue(new BookmarkListCallback2(bookmarkListPresenter, this));

    }

}
