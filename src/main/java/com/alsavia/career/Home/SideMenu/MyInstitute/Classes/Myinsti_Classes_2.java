/*
 * Shows a vertical list of recorded class videos for the user and institute ids stored in the
 * "user_and_institute_id" preferences. The list starts empty, and one request enqueued from
 * onCreate fills it when its reply arrives. A reply without a true status or without a class list,
 * or a failed call, shows a toast instead and leaves the list empty.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Classes;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.ClassResponse;
import com.alsavia.career.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.schedule.VideoClassAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The institute's recorded classes (Question/get_inst_videos1 for the stored user and institute),
 * opened from the classes list; a row opens the video player.
 */
public class Myinsti_Classes_2 extends BaseActivity {

    /**
     * Public so code outside the activity, such as the tests, can read its item count once the
     * reply has arrived.
     */
    public VideoClassAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__classes_2);
        // The adapter is attached with an empty list before the request, so the RecyclerView
        // already has one; the reply only appends to adapter.videos and notifies it.
        adapter = new VideoClassAdapter(this, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.myinsti_classesRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // A missing key reads as 0, and that 0 is sent to the server unchanged.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // enqueue makes the call asynchronous, and Retrofit on Android runs the callback on the
        // main thread, so the adapter can be updated there directly.
        ApiClient.getRetrofit().create(CareerApi.class).getInstituteVideos1("YOUR_API_KEY", userId, instituteId, 0)
                .enqueue(new Callback<ClassResponse>() {
                    @Override
                    public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
                        ClassResponse body = response.body();
                        // Boolean.TRUE.equals treats a null status the same as false. A null body,
                        // which Retrofit returns for a non-2xx reply, also takes the toast branch.
                        if (body != null && Boolean.TRUE.equals(body.getStatus()) && body.getClassModels() != null) {
                            // Appends rather than replaces. Each onCreate makes only one request
                            // into a fresh empty list, so rows are not duplicated.
                            adapter.videos.addAll(body.getClassModels());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(Myinsti_Classes_2.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassResponse> call, Throwable t) {
                        // Runs when no usable reply came back, for example a network error or a
                        // body that could not be parsed.
                        Toast.makeText(Myinsti_Classes_2.this, "Connection Fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Closes the screen and returns to the screen that started it.
     */
    public void onClickMyinsti_Classes(View view) {
        finish();
    }
}
