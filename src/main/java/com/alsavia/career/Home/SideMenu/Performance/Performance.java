/*
 * Hosts one of three performance fragments (daily, weekly or monthly) in a single frame and swaps
 * them when one of three tab rows is tapped. onCreate looks up the rows, puts a daily fragment in
 * the frame straight away, then gives each row a listener that passes a fresh fragment instance to
 * the static replaceFragment helper. Every switch uses replace on the same container, so only the
 * latest of these fragments stays there. No transaction is added to the back stack, so Back leaves
 * the activity instead of stepping back through tabs.
 */
package com.alsavia.career.Home.SideMenu.Performance;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.client.core.home.sidemenu.performance.daily.PerformanceFragment;
import app.client.core.home.sidemenu.performance.monthly.MonthlyPerformanceFragment;
import app.client.core.home.sidemenu.performance.weekly.WeeklyPerformanceFragment;

public class Performance extends BaseActivity {

    public FrameLayout frameLayout;
    public LinearLayout dailyLayout, weeklyLayout, monthlyLayout;


    /**
     * Starts a replace transaction on the given activity's framework fragment manager and commits
     * it; commit is asynchronous, so the new fragment is attached after the current message is
     * handled, not before this returns.
     */
    public static void replaceFragment(Performance activity, Fragment fragment){
        FragmentTransaction ft=activity.getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout,fragment);
        ft.commit();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        frameLayout=findViewById(R.id.frameLayout);
        dailyLayout=findViewById(R.id.daily);
        weeklyLayout=findViewById(R.id.weekly);
        monthlyLayout=findViewById(R.id.monthly);
        // Runs on every onCreate, including recreation after a configuration change, so any
        // fragment the system restored into the frame is replaced by a new daily one.
        PerformanceFragment fragment=new PerformanceFragment();
        FragmentTransaction ft=getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout,fragment);
        ft.commit();
        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(Performance.this,new PerformanceFragment());
            }
        });
        weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(Performance.this,new WeeklyPerformanceFragment());
            }
        });
        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(Performance.this,new MonthlyPerformanceFragment());
            }
        });
    }

    /**
     * Takes a View so it can be bound as a click handler; it only closes this activity.
     */
    public void onClickHome(View view) {
        finish();
    }
}
