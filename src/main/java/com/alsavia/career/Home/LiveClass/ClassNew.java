/*
 * Lists today's live classes. It sets up a vertical list backed by a LiveClassAdapter that starts
 * empty, then asks CareerApi for today's class link using the user and institute ids stored in
 * shared preferences. The reply goes to a LiveClassCallback together with a fresh
 * LiveClassContract and this activity as the load listener. On destroy the list lets go of its
 * adapter before the activity is torn down.
 */
package com.alsavia.career.Home.LiveClass;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.CareerApi;
import app.liveclass.LiveClassAdapter;
import app.liveclass.LiveClassCallback;
import app.liveclass.LiveClassContract;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import java.util.ArrayList;

public class ClassNew extends BaseActivity implements LiveClassContract.LiveClassLoadListener {

    public RecyclerView recyclerView;
    public LiveClassAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_new);

        recyclerView = findViewById(R.id.videoClassRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached with an empty list so the list is on screen before the request
        // below is even sent.
        adapter = new LiveClassAdapter(ClassNew.this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Missing ids fall back to 0, and that 0 is sent to the server unchanged.
        int userid = pref.getInt("user_id", 0);
        int instid = pref.getInt("institute_id", 0);
        LiveClassContract liveClassContract = new LiveClassContract();
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        // The request is queued asynchronously, so onCreate returns before any class data arrives.
        api.getTodayClassLink("YOUR_API_KEY", userid, instid)
                .enqueue(new LiveClassCallback(liveClassContract, this));
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Letting go of the adapter recycles its rows, which stops their countdowns.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
