/*
 * Works out a seven-day date range on create and hands it, with the stored institute id, to the
 * loader, which reports back through LoaderCallback.
 */
package com.alsavia.career.Home.CurrentAffairs;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import d.k.a.g.currentaffairs.CurrentAffairsLoader;
import d.k.a.g.currentaffairs.CurrentAffairsPagerAdapter;

/**
 * Current affairs of the last week, one pager page per day (oldest first, as DateComparator
 * orders them), each page listing that day's questions and answers. CurrentAffairsLoader fills
 * the pager from Question/get_current_affair_date.
 */
public class CurrentAffairs extends BaseActivity implements CurrentAffairsLoader.LoaderCallback {

    /** Days shown, today included. */
    public static final int DAYS = 7;

    public CurrentAffairsPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);

        // The page list starts empty so the pager has an adapter before the loader fills it.
        pagerAdapter = new CurrentAffairsPagerAdapter(new ArrayList<>(), this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        // A fixed locale keeps the yyyy-MM-dd text independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        String lastDate = format.format(day.getTime());
        // 1 - DAYS is -6, so firstDate is six days before lastDate. Both ends count as days,
        // giving seven in all.
        day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        String firstDate = format.format(day.getTime());

        // A missing institute id is sent as 0.
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        new CurrentAffairsLoader().fetchCurrentAffairs(this, firstDate, lastDate, instituteId);
    }

    public void onClickHome(View view) {
        finish();
    }
}
