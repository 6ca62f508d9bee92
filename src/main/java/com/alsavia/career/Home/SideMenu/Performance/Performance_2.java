/*
 * Shows performance for one category, taken from the ptype extra, over a daily, weekly or monthly
 * period chosen with three tab rows. It reads the user id from shared preferences, wires the tabs,
 * and at the end of onCreate asks the presenter for period 1. Each tab tap records its period in
 * selectedTab, requests that period for the same user and category, and moves the visible
 * underline indicator to that tab. Results come back through the
 * PerformancePresenter.PerformanceView interface that this activity implements.
 */
package com.alsavia.career.Home.SideMenu.Performance;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.Performance_ParentWise;
import com.alsavia.career.Model.Performance_Result;
import com.alsavia.career.R;

import app.client.core.home.sidemenu.performance.PerformancePresenter;

import java.util.ArrayList;

public class Performance_2 extends BaseActivity implements PerformancePresenter.PerformanceView {

    public FrameLayout frameLayout;
    public LinearLayout dailyLayout, weeklyLayout, monthlyLayout;
    public CircularProgressBar progressBar;
    public PerformancePresenter presenter;
    public Performance_Result performanceResult;
    public ArrayList<Performance_ParentWise> parentWiseList;
    public int ptype;
    public View dailyIndicator, weeklyIndicator, monthlyIndicator;
    /**
     * Period code sent to the presenter: 1 daily, 2 weekly, 3 monthly. It starts at 1 so the first
     * request matches the daily indicator made visible in onCreate.
     */
    public int selectedTab = 1;
    public int userId;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_2);
        frameLayout = findViewById(R.id.frameLayout);
        progressBar = findViewById(R.id.circularProgressBar);
        dailyLayout = findViewById(R.id.daily);
        weeklyLayout = findViewById(R.id.weekly);
        monthlyLayout = findViewById(R.id.monthly);
        dailyIndicator = findViewById(R.id.dailyV);
        weeklyIndicator = findViewById(R.id.weeklyV);
        monthlyIndicator = findViewById(R.id.monthlyV);
        presenter = new PerformancePresenter();
        parentWiseList = new ArrayList<>();
        performanceResult = new Performance_Result();
        // A missing extra gives 0, the same code PerformanceFirst sends for its all-categories
        // row.
        ptype = getIntent().getIntExtra("ptype", 0);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Falls back to 0 when no user id is stored; requests here are sent whatever the value is.
        userId = preferences.getInt("user_id", 0);
        dailyIndicator.setVisibility(View.INVISIBLE);
        weeklyIndicator.setVisibility(View.INVISIBLE);
        monthlyIndicator.setVisibility(View.INVISIBLE);

        // After these lines only the daily indicator is visible, which matches the initial
        // selectedTab of 1.
        dailyIndicator.setVisibility(View.VISIBLE);
        weeklyIndicator.setVisibility(View.INVISIBLE);
        monthlyIndicator.setVisibility(View.INVISIBLE);

        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 1;
                // Tapping the tab that is already selected sends the same request again.
                presenter.getPerformance(Performance_2.this, userId, 1, ptype);
                dailyIndicator.setVisibility(View.VISIBLE);
                weeklyIndicator.setVisibility(View.INVISIBLE);
                monthlyIndicator.setVisibility(View.INVISIBLE);
            }
        });

        weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 2;
                presenter.getPerformance(Performance_2.this, userId, 2, ptype);
                dailyIndicator.setVisibility(View.INVISIBLE);
                weeklyIndicator.setVisibility(View.VISIBLE);
                monthlyIndicator.setVisibility(View.INVISIBLE);
            }
        });

        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = 3;
                presenter.getPerformance(Performance_2.this, userId, 3, ptype);
                dailyIndicator.setVisibility(View.INVISIBLE);
                weeklyIndicator.setVisibility(View.INVISIBLE);
                monthlyIndicator.setVisibility(View.VISIBLE);
            }
        });
        // Runs after all listeners are wired and passes this activity as the view, so the
        // presenter can report results back for the first, daily request.
        presenter.getPerformance(this, userId, selectedTab, ptype);
    }

}
