/*
 * Loads one page of previous questions for an exam, year, district and subject by calling
 * CareerApi directly. The response goes to QuestionsResponseCallback, which receives the presenter
 * and this screen as the QuestionsScreen. The "learning" view opens LearningMode with the same ids
 * and page. As the BookmarkListener, the screen shows a toast when the adapter reports a bookmark.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.practice2.PqContract;
import app.practice2.PqContract.QuestionsScreen;
import app.practice2.QuestionListAdapter;
import app.practice2.QuestionsResponseCallback;
import app.ui.BookmarkManager.BookmarkListener;

import java.util.ArrayList;

public class Pq_Sub_5 extends BaseActivity implements QuestionsScreen, BookmarkListener
{
	public CircularProgressBar progressBar;
	public PqContract presenter;
	public QuestionListAdapter adapter;
	public LinearLayoutManager layoutManager;
	public String distId;
	public String yearId;
	public String examId;
	public String subId;
	/**
	 * Defaults to 0 and is overwritten from the "page" extra; it is sent both to the request and
	 * to LearningMode.
	 */
	public int page = 0;
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_5);

		progressBar = findViewById(R.id.circularProgressBar);
		progressBar.setVisibility(View.VISIBLE);

		Intent intent = getIntent();

		intent.getIntExtra("mode", 0);
		distId = intent.getStringExtra("pqdist_id");
		examId = intent.getStringExtra("pqexam_id");
		yearId = intent.getStringExtra("pqyear_id");
		subId = intent.getStringExtra("sub_id");
		page = intent.getIntExtra("page",0);

		presenter = new PqContract();
		Pq_Questions_Response response = new Pq_Questions_Response();
		Pq_Questions_Result result = new Pq_Questions_Result();

		TextView deletedQuestionsView = findViewById(R.id.deletedQstn);
		TextView maxMarkView = findViewById(R.id.maxMark);
		TextView totalTimeView = findViewById(R.id.totalTime);

		SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int userId = prefs.getInt("user_id", 0);
		// The adapter starts empty and holds userId; it is passed this screen as its second
		// argument.
		adapter = new QuestionListAdapter(new ArrayList(),this,userId );
		RecyclerView recyclerView = findViewById(R.id.pq_ResultQstn);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// enqueue queues the request without waiting, so results arrive later through
		// QuestionsResponseCallback. userId is the value read from preferences, 0 if none is
		// stored.
		ApiClient.getClient().create(CareerApi.class).getPqSubwiseQuestions("YOUR_API_KEY", examId, yearId, distId, subId, page, userId).enqueue(new QuestionsResponseCallback(presenter, this));

		TextView learnign = findViewById(R.id.learning);
		learnign.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Pq_Sub_5.this is needed because a bare this inside the anonymous listener would
				// refer to the listener, not the activity.
				Intent intent =new Intent(Pq_Sub_5.this, LearningMode.class);
				intent.putExtra("pqdist_id", distId);
				intent.putExtra("pqexam_id", examId);
				intent.putExtra("pqyear_id", yearId);
				// The subject id goes to LearningMode under the "subject" key, not under "sub_id".
				intent.putExtra("subject", subId);
				intent.putExtra("type", 4);
				// The click uses the page value held when it is tapped, which is the one read in
				// onCreate.
				intent.putExtra("page",page);
				startActivity(intent);
			}
		});
	}

	public void onClickBack(View view)
	{
		this.finish();
	}

	@Override
	public void showError(String throwable) 
	{
		// Any error closes this screen and opens ConnectionFail.
		finish();
		Intent intent = new Intent(this,ConnectionFail.class);
		startActivity(intent);
	}

	@Override
	public void setStatus(int status) {
		// The status value is ignored; every call shows the same toast.
		Toast.makeText(Pq_Sub_5.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
	}
}
