/*
 * Shows the current-affairs questions on a vertical list that starts empty. It then asks the
 * server for the current affairs of the institute saved in preferences, from today to tomorrow.
 * The asynchronous reply goes to a QuestionsCallback, which is given both the CallbackHost
 * presenter and this activity.
 */
package com.alsavia.career.Home.CurrentAffairs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import d.k.a.g.currentaffairs.CallbackHost;
import d.k.a.g.currentaffairs.QuestionAdapter;
import d.k.a.g.currentaffairs.QuestionsCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CurentAffairs_Questions extends BaseActivity implements CallbackHost.HostActivity{

    public RecyclerView newsRecyclerView;
    public QuestionAdapter newsAdapter;
    public CallbackHost presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curent_affairs__questions);

        // Both lists start empty, so the screen shows nothing until new data reaches the adapter.
        // The presenter is created before the request because the callback at the end of onCreate
        // is built with it.
        newsAdapter = new QuestionAdapter(new ArrayList<>(), new ArrayList<>());
        presenter = new CallbackHost();

        newsRecyclerView = findViewById(R.id.current_qRV);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newsRecyclerView.setAdapter(newsAdapter);

        SharedPreferences sh = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Falls back to 0 when no institute id is saved, and that 0 is still sent in the request.
        int instId = sh.getInt("institute_id", 0);

        // Locale.US keeps the digits in the formatted dates ASCII whatever the device locale is.
        // Calendar.add carries past the end of a month, so on the last day of a month the end date
        // is the first of the next month.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        String fromDate = dateFormat.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        String toDate = dateFormat.format(cal.getTime());
        ApiClient.getClient().create(CareerApi.class)
                .getCurrentAffairsByDate("YOUR_API_KEY", fromDate, toDate, instId)
                .enqueue(new QuestionsCallback(presenter, this));
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; it only finishes the activity.
     */
    public void onClickHome(View view) {
        finish();
    }
}
