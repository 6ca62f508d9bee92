/*
 * Builds the institute home screen: a banner pager with a linked tab indicator, horizontal
 * current-affairs and news lists, and a three-column grid of five fixed service tiles. onCreate
 * attaches an empty adapter to each list and the pager. It then enqueues an asynchronous
 * getInstituteHome request for the stored institute id. The request's InstituteHomeCallback passes
 * the response to the SubSubDetailsCallback presenter, with this activity as host. The adapters
 * and the name, phone, mail and logo views sit in public fields, while the service grid adapter
 * stays local because its items never change.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.MyInstiResponse;
import com.alsavia.career.Model.MyInsti_Banner;
import com.alsavia.career.Model.MyInsti_CurrentAffair;
import com.alsavia.career.Model.MyInsti_News;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.BannerPagerAdapter;
import app.core.career.home.sidemenu.institute.InstituteHomeCallback;
import app.core.career.home.sidemenu.institute.SubSubDetailsCallback;
import app.institute.affairs.CurrentAffairsAdapter;
import app.institute.news.NewsAdapter;
import app.core.career.home.sidemenu.institute.services.ServiceAdapter;
import app.core.career.home.sidemenu.institute.services.ServiceItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Myinstitute extends BaseActivity implements SubSubDetailsCallback.SubSubDetailsHost {
    public SubSubDetailsCallback presenter;
    public CurrentAffairsAdapter currentAffairAdapter;
    public BannerPagerAdapter bannerPagerAdapter;
    public NewsAdapter newsAdapter;
   public TextView nameView,phoneView,mailView;
    public CircleImageView logoView;

    public String phoneText,mailText,websiteText,addressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myinstitute);
        MyInsti_Banner banner = new MyInsti_Banner();
        MyInsti_CurrentAffair currentAffair = new MyInsti_CurrentAffair();
        MyInsti_News news = new MyInsti_News();
        MyInstiResponse myInstiResponse =new MyInstiResponse();
        presenter = new SubSubDetailsCallback();
        phoneView = findViewById(R.id.instiPhone);
        mailView = findViewById(R.id.instiMail);
        nameView = findViewById(R.id.instiName);
        logoView = findViewById(R.id.instiLogo);
        FloatingActionButton contact = findViewById(R.id.fab_btn);
        // Zero elevation removes the floating button's shadow so it sits flat on the layout.
        contact.setElevation(0.0f);
        RecyclerView currentRecycler = findViewById(R.id.myinsti_currentRV);
        currentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        currentAffairAdapter = new CurrentAffairsAdapter(new ArrayList<>(), this);
        currentRecycler.setAdapter(currentAffairAdapter);

        bannerPagerAdapter = new BannerPagerAdapter(this,new ArrayList<>());
        ViewPager viewPager = findViewById(R.id.myinsti_pager);
        viewPager.setAdapter(bannerPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The second argument makes the tabs rebuild whenever the pager adapter's data changes, so
        // banners added after the response arrives get matching indicator tabs.
        tabLayout.setupWithViewPager(viewPager,true);


        RecyclerView gridRecycler = findViewById(R.id.myinsti_gridRV);
        // With 3 columns, the five tiles below fill one full row and a second row of two.
        gridRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        ArrayList<ServiceItem> items = new ArrayList<>();
        // Each tile gets an id from 1 to 5 in display order, together with its background drawable
        // and label.
        items.add(new ServiceItem(1, R.drawable.service_bg1, "Today Exams"));
        items.add(new ServiceItem(2, R.drawable.service_bg2, "Capsule"));
        items.add(new ServiceItem(3, R.drawable.service_bg3, "Classes"));
        items.add(new ServiceItem(4, R.drawable.service_bg4, "Gallery"));
        items.add(new ServiceItem(5, R.drawable.service_bg5, "Notifications"));
        ServiceAdapter adapter = new ServiceAdapter(items, this);
        gridRecycler.setAdapter(adapter);


        RecyclerView newsRecycler = findViewById(R.id.myinsti_newsRV);
        newsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newsAdapter = new NewsAdapter(new ArrayList<>(), this);
        newsRecycler.setAdapter(newsAdapter);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int user_id =  preferences.getInt("user_id",0);
        int institute_id = preferences.getInt("institute_id",0);
        // This local refers to the same object as the field and is the presenter handed to the
        // callback below.
        SubSubDetailsCallback presenter = this.presenter;
        // An institute_id of 0 in this log means no institute was stored, because the preference
        // defaults to 0.
        Log.e("TAG", "getInstitute: id:" + institute_id);
        // The request finishes after onCreate returns, so the lists and pager show nothing until
        // InstituteHomeCallback delivers the data.
        ApiClient.getRetrofit().create(CareerApi.class).getInstituteHome("YOUR_API_KEY", institute_id)
                .enqueue(new InstituteHomeCallback(presenter, this));


    }

    public void onClickHome(View view){
        finish();
    }
    public void onClickPageNotFound(View view){
        // Unlike onClickHome, this does not finish the activity, so pressing back on PageNotFound
        // returns to this screen.
        startActivity(new Intent(this,PageNotFound.class));
    }
}
