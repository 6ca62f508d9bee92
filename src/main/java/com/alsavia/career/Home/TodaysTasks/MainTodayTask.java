/*
 * Sets up an empty TopicsAdapter on a vertical list, shows the spinner and requests the learning
 * topics for the stored user and institute. The reply goes through TopicsCallback with a
 * TopicsContract, which calls back into this view. On an error the spinner is hidden, and the
 * screen either toasts the server's message or gives way to the connection-failure screen.
 */
package com.alsavia.career.Home.TodaysTasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.topics.TopicsAdapter;
import app.topics.TopicsCallback;
import app.topics.TopicsContract;

/**
 * Today's tasks (home tile 1): the day's learning topics of the user's institute; a topic opens
 * the screen of its type (TopicClickListener), and the last row opens the exam history.
 */
public class MainTodayTask extends BaseActivity implements TopicsContract.TopicsView, TopicsAdapter.TopicsAdapterListener {

    public CircularProgressBar progressBar;
    /**
     * Starts empty so the list has an adapter attached before any reply arrives.
     */
    public TopicsAdapter topicsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_today_task);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        topicsAdapter = new TopicsAdapter(new ArrayList<>(), this);
        RecyclerView topicsList = findViewById(R.id.recyclerView);
        topicsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        topicsList.setAdapter(topicsAdapter);

        // Both ids fall back to 0 when they were not saved.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ApiClient.getRetrofit().create(CareerApi.class)
                .getLearningTopics("YOUR_API_KEY", prefs.getInt("user_id", 0), prefs.getInt("institute_id", 0))
                .enqueue(new TopicsCallback(new TopicsContract(), this));
    }

    /**
     * answered: the server replied without topics (the message is shown); otherwise the request
     * failed and the connection-failure screen opens.
     */
    public void onError(String message, boolean answered) {
        progressBar.setVisibility(View.GONE);
        if (answered) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            // Finishing before the failure screen starts means Back from that screen does not
            // return to this empty list.
            finish();
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
