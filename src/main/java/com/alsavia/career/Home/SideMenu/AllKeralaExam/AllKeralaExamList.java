/*
 * Shows a vertical list of exam results fetched from the server for the signed-in user and
 * institute. onCreate puts an empty ExamResultAdapter into the RecyclerView and reads both ids
 * from the shared preferences file. It then enqueues the request asynchronously. The response goes
 * to an ExamResultCallback built from the presenter and this activity as the ExamListView, which
 * is how the list gets filled later.
 */
package com.alsavia.career.Home.SideMenu.AllKeralaExam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.AllKeralaExamResponse;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.sidemenu.results.ExamListContract;
import app.sidemenu.results.ExamResultAdapter;
import app.sidemenu.results.ExamResultCallback;

import java.util.ArrayList;

import retrofit2.Call;

public class AllKeralaExamList extends AppCompatActivity implements ExamListContract.ExamListView
{

    public ExamResultAdapter examAdapter;
    public ExamListContract examPresenter;
    public RelativeLayout loadSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_all_kerala_exam_list);
        this.loadSpinner = findViewById(R.id.loadSpinner);
        examAdapter = new ExamResultAdapter(new ArrayList<>(), this);
        examPresenter = new ExamListContract();
        RecyclerView qRV = findViewById(R.id.examListRV);
        qRV.setLayoutManager(new LinearLayoutManager(this, 1, false));
        qRV.setAdapter(examAdapter);
        SharedPreferences shred_prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids fall back to 0 when the preferences file lacks them, for example before a login
        // has stored them, and 0 is then sent unchanged.
        int institute_id = shred_prefs.getInt("institute_id", 0);
        int user_id = shred_prefs.getInt("user_id", 0);
        Call<AllKeralaExamResponse> call = ApiClient.getClient().create(CareerApi.class).getPscTodayExamList("YOUR_API_KEY", user_id, institute_id);
        Log.e("TAG", "getPscExamList: u: " + user_id + " i: " + institute_id);
        // enqueue returns at once, so onCreate ends with the list still empty.
        call.enqueue(new ExamResultCallback(examPresenter, this));
    }
    public void onClickBack(View v) {
        finish();
    }
}
