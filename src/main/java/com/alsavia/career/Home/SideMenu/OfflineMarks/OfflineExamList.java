/*
 * Fetches the exam list for the stored user and institute, and hands the reply to
 * ExamHistoryCallback with this activity as host. loadExams() is the only way the list is loaded;
 * it runs in onCreate and again when a screen launched with request code 100 returns.
 */
package com.alsavia.career.Home.SideMenu.OfflineMarks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.institute.examhistory.ExamHistoryAdapter;
import app.institute.examhistory.ExamHistoryCallback;
import app.institute.examhistory.ExamHistoryContract;

/**
 * The institute's offline (classroom) exams of the signed-in student (Offline_mark/get_exam_list,
 * the student keyed by the stored user id as OfflineMarkDetails does); a row opens the marks or
 * the form to add them, and the list reloads when that screen returns.
 */
public class OfflineExamList extends BaseActivity implements ExamHistoryContract.ExamHistoryHost {

    public ExamHistoryAdapter adapter;
    public CircularProgressBar loadingView;
    public ExamHistoryContract contract;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_exam_list);
        loadingView = findViewById(R.id.circularProgressBar);
        contract = new ExamHistoryContract();
        // Starts with an empty list that is shown before any reply arrives.
        adapter = new ExamHistoryAdapter(new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.examListRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadExams();
    }

    /**
     * Each call shows the spinner again before the new request. This class never hides it; that is
     * left to the callback.
     */
    public void loadExams() {
        loadingView.setVisibility(View.VISIBLE);
        // Both ids default to 0 when they are not stored.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        ApiClient.getRetrofit().create(CareerApi.class).getOfflineExamList("YOUR_API_KEY", userId, instituteId)
                .enqueue(new ExamHistoryCallback(contract, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning with back also reloads the list.
        if (requestCode == 100) {
            loadExams();
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
