/*
 * Shows the profile of the institute whose id is saved in preferences. onCreate gives each of four
 * horizontal lists (courses, achievements, featured classes and model exams) an empty adapter and
 * looks up the text and section views. It then sends one profile request, whose reply goes to an
 * InstituteResponseCallback built with the presenter and this activity. The public view, adapter
 * and phoneNumber fields are the state reachable from outside the class, and onClickCallInstitute
 * reads phoneNumber to open the dialer.
 */
package com.alsavia.career.Home.InstituteProfile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.institute.InstituteContract;
import app.institute.InstituteResponseCallback;
import app.institute.courses.CourseAdapter;
import app.institute.achievements.AchievementAdapter;
import app.institute.videos.VideoAdapter;

import app.api.ApiClient;
import app.api.CareerApi;

import java.util.ArrayList;

public class InstituteProfile extends BaseActivity implements InstituteContract.ProfileHost {


    /**
     * Read from preferences rather than the intent, and 0 when nothing is saved.
     */
    public int instituteId;
    public TextView addressText, descriptionText;
    public RelativeLayout courseLayout, achievementsLayout, modelExamLayout;
    public RecyclerView featuredClassRecyclerView;
    public CourseAdapter courseAdapter;
    public AchievementAdapter achievementsAdapter;
    public VideoAdapter featuredClassAdapter;
    public TextView featuredClassText;
    public app.institute.exam.InstituteExamAdapter modelExamAdapter;
    public InstituteContract presenter;
    public ImageView lineImage;
    public TextView aboutHeadText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);

        presenter = new InstituteContract();

        // Every adapter starts with an empty list and is attached before the request is sent, so
        // each list shows nothing until data reaches it.
        courseAdapter = new CourseAdapter(new ArrayList<>(), this);
        achievementsAdapter = new AchievementAdapter(new ArrayList<>(), this);
        featuredClassAdapter = new VideoAdapter(new ArrayList<>(), this);
        modelExamAdapter = new app.institute.exam.InstituteExamAdapter(new ArrayList<>(), this);

        addressText = findViewById(R.id.address);
        descriptionText = findViewById(R.id.description);

        courseLayout = findViewById(R.id.courseMainLyt);
        achievementsLayout = findViewById(R.id.achievementsMainLyt);
        featuredClassText = findViewById(R.id.featuredClassTV);
        featuredClassRecyclerView = findViewById(R.id.featuredClassRV);
        modelExamLayout = findViewById(R.id.modelExamMainLyt);
        lineImage = findViewById(R.id.line);
        aboutHeadText = findViewById(R.id.aboutHead);

        // Looked up with the other views, though the field is declared further down next to
        // phoneNumber.
        fetchDataLayout = findViewById(R.id.fetchDataLyt);

        SharedPreferences sh = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sh.getInt("user_id", 0);
        instituteId = sh.getInt("institute_id", 0);

        RecyclerView courseRecyclerView = findViewById(R.id.coursesRV);
        // All four lists use horizontal linear layouts.
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        courseRecyclerView.setAdapter(courseAdapter);

        RecyclerView achievementsRecyclerView = findViewById(R.id.achievementsRV);
        achievementsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        achievementsRecyclerView.setAdapter(achievementsAdapter);

        // This list's view is held in a field; the views of the other three lists stay local to
        // onCreate.
        featuredClassRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        featuredClassRecyclerView.setAdapter(featuredClassAdapter);

        RecyclerView mockTestRecyclerView = findViewById(R.id.modelExamRV);
        mockTestRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mockTestRecyclerView.setAdapter(modelExamAdapter);

        // One request fetches the whole profile, and instituteId is sent as read, including 0.
        ApiClient.getClient().create(CareerApi.class)
                .getInstituteProfile("YOUR_API_KEY", instituteId)
                .enqueue(new InstituteResponseCallback(presenter, this));
    }


    /**
     * Does nothing while phoneNumber is null. Otherwise ACTION_DIAL opens the dialer with the
     * number filled in from a tel: URI, and the user places the call.
     */
    public void onClickCallInstitute(View view) {
        if (phoneNumber != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            startActivity(intent);
        }
    }

    /**
     * Starts null and is never assigned within this class, so the call button stays inactive until
     * another class sets it.
     */
    public String phoneNumber;
    public LinearLayout fetchDataLayout;

    public void onClickHome(View view) {
        finish();
    }
}
