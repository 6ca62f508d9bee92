/*
 * Lists study materials, taking them from one of two sources chosen by the "is_today" extra. When
 * the extra is set, it shows the list passed in by the caller and hides the spinner at once.
 * Otherwise it starts with an empty adapter and sends an asynchronous request for today's
 * materials for the stored institute and user. StudyMaterialCallback receives both the
 * StudyMaterialContainer and this activity to deliver the reply. In either case the chosen adapter
 * is attached to a vertical RecyclerView.
 */
package com.alsavia.career.Home.StudyMaterial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.CareerApi;
import app.studymaterial.StudyMaterialAdapter;
import app.studymaterial.StudyMaterialCallback;
import app.studymaterial.StudyMaterialContainer;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.StudyMaterialModel;
import com.alsavia.career.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StudyMaterials extends BaseActivity implements StudyMaterialContainer.StudyMaterialHost {

    public StudyMaterialAdapter adapter;
    public int subId;
    public boolean isToday;
    public StudyMaterialContainer presenter;
    public CircularProgressBar progressBar;
    /**
     * Filled only from the launch extras; it becomes the adapter data only when is_today is true.
     */
    public ArrayList<StudyMaterialModel> materials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_materials);
        subId = getIntent().getIntExtra("sub_id",0);
        materials = getIntent().getParcelableArrayListExtra("materials");
        isToday = getIntent().getBooleanExtra("is_today",false);

        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner is visible by default; the local branch hides it immediately, and the
        // request branch leaves it for the reply to handle.
        progressBar.setVisibility(View.VISIBLE);

        if(!isToday) {
            // An empty list lets the screen render before the response arrives.
            adapter = new StudyMaterialAdapter(new ArrayList<StudyMaterialModel>(),StudyMaterials.this);
            SharedPreferences pref = getSharedPreferences("user_and_institute_id",Context.MODE_PRIVATE);
            int instituteId = pref.getInt("institute_id",0);
            int userId = pref.getInt("user_id",0);
            // The date goes to the API as year-month-day joined by dashes, formatted with the
            // device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = formatter.format(new Date());
            presenter = new StudyMaterialContainer();
            CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
            // enqueue runs the call asynchronously, so onCreate continues and attaches the
            // still-empty adapter below.
            api.getStudyMaterial("YOUR_API_KEY",instituteId,date,userId).enqueue(new StudyMaterialCallback(presenter,StudyMaterials.this));
        }
        else {
            progressBar.setVisibility(View.GONE);
            // If the "materials" extra was absent, getParcelableArrayListExtra returns null, and
            // that null is what the adapter receives.
            adapter = new StudyMaterialAdapter(materials,StudyMaterials.this);
        }

        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Attached after the branch, so both paths share the same RecyclerView setup.
        recyclerView.setAdapter(adapter);
    }

    public void onClickSubjects_2(View view) {
        finish();
    }
}
