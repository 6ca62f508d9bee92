/*
 * Takes an answer string from the launching intent and asks CareerApi for related answers.
 * RelatedResponseCallback delivers the result to the presenter and to this activity as listener.
 * The list adapter starts empty.
 */
package com.alsavia.career.Home.RelatedAnswers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.related.RelatedAdapter;
import app.related.RelatedContracts;
import app.related.RelatedResponseCallback;

import java.util.ArrayList;

public class RelatedAnswers extends BaseActivity implements RelatedContracts.RelatedListener {

    public RecyclerView recyclerView;
    public RelatedAdapter relatedAdapter;
    public RelatedContracts relatedPresenter;
    public String answer;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_answers);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        // Null if the intent has no "answer" extra; the value is logged and sent to the request as
        // is.
        answer = getIntent().getStringExtra("answer");
        // Logged at error level under the tag "TAG" every time the screen is created.
        Log.e("TAG", "onCreate: answer: " + answer);

        relatedPresenter = new RelatedContracts();
        relatedAdapter = new RelatedAdapter(new ArrayList<>());

        recyclerView = findViewById(R.id.relatedRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(relatedAdapter);

        // Runs asynchronously via enqueue, so the list stays empty and the spinner visible until
        // the callback handles the response.
        ApiClient.getClient().create(CareerApi.class).getAnswerRelated("YOUR_API_KEY", answer)
                .enqueue(new RelatedResponseCallback(relatedPresenter, this));
    }

    /**
     * Closes this screen and returns to the one that opened it.
     */
    public void onClickBack(View view) {
        finish();
    }
}
