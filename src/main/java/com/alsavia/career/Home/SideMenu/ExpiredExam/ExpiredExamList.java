/*
 * Lists the stored user's expired exams one page at a time, fetched with a Retrofit call whose
 * ExpiredExamCallback reports to an ExpiredExamPresenter, with this activity as host. onCreate
 * reads the user and institute ids, attaches an empty adapter and requests page 0. A scroll
 * listener then asks for the next page when the end of the list is visible, gated by the loading
 * and lastPage flags. While the screen is resumed, a local broadcast receiver on action "task"
 * compares the stored token with the token this activity was launched with, and logs out when they
 * differ.
 */
package com.alsavia.career.Home.SideMenu.ExpiredExam;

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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.core.career.home.sidemenu.expiredexam.ExpiredExamAdapter;
import app.core.career.home.sidemenu.expiredexam.ExpiredExamCallback;
import app.core.career.home.sidemenu.expiredexam.ExpiredExamPresenter;

import java.util.ArrayList;

public class ExpiredExamList extends BaseActivity implements
        ExpiredExamPresenter.ExpiredExamHost, ExpiredExamAdapter.ExpiredExamItemListener {
    public ExpiredExamPresenter presenter;
    public ExpiredExamAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public int page = 0;
    public boolean loading = false, lastPage = false;
    public CircularProgressBar progressBar;

    /**
     * Both come from preferences with a default of 0; loadExpiredExams sends nothing while either
     * is 0.
     */
    public int userId, instituteId;

    // Reacts when the stored token no longer matches the one this screen was opened with
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                // Only broadcasts with type 9 start the token check; other types and broadcasts
                // without a type are ignored.
                if (type == 9) {
                    // If the launching intent carries no token, this is null and equals returns
                    // false, so any type 9 broadcast then logs out.
                    String token = getIntent().getStringExtra("token");
                    SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

                    if (!preferences.getString("token", "").equals(token)) {
                        logout(true);
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while this
        // screen is in the foreground and is removed before it can leak.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("task"));
    }

    public final void loadExpiredExams() {
        // When the guard fails, no request is made and loading stays true from onCreate, so scroll
        // paging never starts.
        if (userId != 0 && instituteId != 0) {
            // Runs asynchronously; the callback passes the page to the presenter, which reports
            // back through this activity as host.
            ApiClient.getRetrofit().create(CareerApi.class).getExpiredExamList("YOUR_API_KEY", userId, instituteId, page)
                    .enqueue(new ExpiredExamCallback(presenter, this));
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expired_exam_list);
        progressBar = findViewById(R.id.circularProgressBar);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);

        presenter = new ExpiredExamPresenter();
        adapter = new ExpiredExamAdapter(new ArrayList<>(), this, this);

        recyclerView = findViewById(R.id.todayitemsRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Set before the first request so the scroll listener cannot request page 1 until page 0
        // has been handled.
        loading = true;
        loadExpiredExams();

        // Load the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int total_cnt = layoutManager.getChildCount();
                    int total_itemcnt = layoutManager.getItemCount();
                    int first_itempos = layoutManager.findFirstVisibleItemPosition();
                    // For example, 8 children visible from position 12 with 20 items gives 8 + 12
                    // >= 20, so the next page is requested.
                    boolean b1 = total_cnt + first_itempos >= total_itemcnt;
                    // Position -1 means nothing is laid out, and no request is made then.
                    boolean b2 = first_itempos >= 0;
                    if (b1 && b2) {
                        // The index is raised before loadExpiredExams, which reads the page field
                        // to build its request.
                        page = page + 1;
                        loadExpiredExams();
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void registerReceiver() {
        // Uses the same receiver and "task" filter as onResume, so callers through the host
        // interface switch the same token check on and off.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
