/*
 * Lists update-history entries one page at a time and opens ConnectionFail when loading fails.
 * onCreate shows the spinner and asks UpdateHistoryLoader for page 0, with this activity as the
 * HistoryView. A scroll listener requests the next page once the last row comes into view. The
 * page, loading and lastPage fields are shared between that listener and the loader's replies.
 * While visible, the screen logs the user out on a type 9 "task" broadcast whose stored token no
 * longer matches its launch token.
 */
package com.alsavia.career.Home.SideMenu.UpdateHistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.updatehistory.UpdateHistoryLoader;
import app.updatehistory.WhatsNewAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.WhatsNewModel;
import com.alsavia.career.R;

import java.util.ArrayList;

public class UpdateHistory extends BaseActivity implements UpdateHistoryLoader.HistoryView {

    /**
     * Starts with an empty list; rows appear only as loader results arrive.
     */
    public WhatsNewAdapter adapter;
    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    /**
     * Zero-based index of the most recently requested page.
     */
    public int page = 0;
    /**
     * True while a page request is outstanding, so further scrolling cannot send duplicate
     * requests.
     */
    public boolean loading = false;
    /**
     * Once true, scrolling no longer requests pages.
     */
    public boolean lastPage = false;
    public UpdateHistoryLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history);

        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView recyclerView = findViewById(R.id.updatesRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<WhatsNewModel> updates = new ArrayList<>();

        adapter = new WhatsNewAdapter(UpdateHistory.this, updates);

        recyclerView.setAdapter(adapter);

        presenter = new UpdateHistoryLoader();

        progressBar.setVisibility(View.VISIBLE);
        // The first page is requested directly, so the initial content does not depend on the user
        // scrolling.
        presenter.loadUpdates(UpdateHistory.this, page);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 20 rows loaded, 5 on screen and the first visible at position
                    // 15, 5 + 15 = 20 ≥ 20, so the next page is requested. On an empty list,
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION), which the second test
                    // rejects.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {

                        // The page is incremented before the call so the loader receives the new
                        // index; the second request therefore asks for page 1.
                        page = page + 1;
                        presenter.loadUpdates(UpdateHistory.this, page);
                        loading = true;

                        progressBar.setVisibility(View.VISIBLE);
                    }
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
        // Paired with onResume so the logout receiver is active only while the screen is in the
        // foreground.
        unregisterLogoutReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLogoutReceiver();
    }

    /**
     * On a type 9 "task" broadcast, logs out unless the token in preferences equals the "token"
     * extra this activity was started with.
     */
    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type") && intent.getIntExtra("type",0)==9) {
                String version= getIntent().getStringExtra("token");
                SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                String ver = preferences.getString("token", "");
                if(!ver.equals(version))
                    logout(true);
            }
        }
    };

    public void registerLogoutReceiver() {
        // Registers only for the "task" action on the app-local broadcast manager.
        LocalBroadcastManager.getInstance(UpdateHistory.this).registerReceiver(logoutReceiver,new IntentFilter("task"));
    }

    public void unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(UpdateHistory.this).unregisterReceiver(logoutReceiver);
    }

    /**
     * Hides the spinner, then replaces this screen with ConnectionFail; errorMessage itself is not
     * shown.
     */
    public void showError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(UpdateHistory.this, ConnectionFail.class));
    }
}
