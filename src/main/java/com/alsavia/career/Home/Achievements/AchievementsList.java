/*
 * Shows the achievements of the institute stored in preferences as a two-column grid, requesting
 * page 0 on create and further pages when the user scrolls to the end. The activity acts as host
 * for AchievementsLoader, and the scroll listener shares page, isLoading and isLastPage with it to
 * decide when another request is allowed. While the screen is resumed, a local broadcast receiver
 * listens for "task" intents and logs the user out when a type 9 message arrives and the stored
 * token no longer matches the one this activity was launched with.
 */
package com.alsavia.career.Home.Achievements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.R;

import app.achievements.AchievementListAdapter;
import app.achievements.AchievementsLoader;

import java.util.ArrayList;

public class AchievementsList extends BaseActivity implements AchievementsLoader.AchievementsHost {

    public AchievementsLoader achievementsPresenter;
    public AchievementListAdapter achievementsAdapter;
    public CircularProgressBar progressBar;

    public LinearLayoutManager layoutManager;

    /**
     * page is incremented before each extra request, so the first scroll-triggered load asks for
     * page 1; instituteId falls back to 0 when no id is stored.
     */
    public int page=0, instituteId = 0;
    /**
     * If either flag is true, the scroll listener returns at once and starts no new request.
     */
    public boolean isLoading = false, isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements_list);

        // Views
        progressBar = findViewById(R.id.circularProgressBar);

        // Add adapter to RV
        RecyclerView achievementsRV = findViewById(R.id.achievementsRV);
        // GridLayoutManager extends LinearLayoutManager, so it fits the field and still provides
        // findFirstVisibleItemPosition for the paging check.
        layoutManager = new GridLayoutManager(this, 2);
        achievementsRV.setLayoutManager(layoutManager);
        achievementsAdapter = new AchievementListAdapter(this, new ArrayList<>());
        achievementsRV.setAdapter(achievementsAdapter);

        // Start fetching data
        achievementsPresenter = new AchievementsLoader();
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        instituteId = prefs.getInt("institute_id", 0);
        progressBar.setVisibility(View.VISIBLE);

        achievementsPresenter.loadAchievements(this, page, instituteId);

        // For pagination
        achievementsRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (isLoading || isLastPage) {
                    return;
                }

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // For example, with 10 items, 4 visible and the first at position 6, 4 + 6 >= 10
                // triggers the next page. A first position of -1, meaning nothing is laid out yet,
                // is rejected.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0) {

                    page = page + 1;

                    achievementsPresenter.loadAchievements(AchievementsList.this, page,
                            instituteId);

                    // Once this is true, later scroll events return early, so one reach of the end
                    // starts only one request.
                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the receiver only runs while
        // the screen is in the foreground.
        unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
    }

    public void registerReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("task"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    public void showError(String error) {

        progressBar.setVisibility(View.GONE);
        // Finishing before starting ConnectionFail keeps this screen off the back stack.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public BroadcastReceiver tokenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.hasExtra("type")) {

                int type = intent.getIntExtra("type", 0);

                if(type == 9) {

                    // This is the token from the launching intent. If that extra is absent, the
                    // value is null, equals returns false and the user is logged out.
                    String tokenDB = getIntent().getStringExtra("token");

                    SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    // Defaults to an empty string when no token is stored, which never equals a
                    // non-empty launch token.
                    String tokenLatest = pref.getString("token", "");

                    if(!tokenLatest.equals(tokenDB)) logout(true);
                }
            }
        }
    };
}
