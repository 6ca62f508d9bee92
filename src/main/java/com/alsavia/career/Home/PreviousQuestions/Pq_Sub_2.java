/*
 * Shows a two-column grid of exams for one subject, loaded through PqExamLoader from the "sub_id"
 * and "level" extras. Banner ads are shown when payment_status is not 1 and ad_status is 1.
 * onCreate attaches an empty PqExamAdapter before starting the load, and onExamsLoaded later fills
 * it. A null result opens PageNotFound, and an error opens ConnectionFail, with this screen
 * finished in both cases.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.Pq_Exam_Response;
import com.alsavia.career.Model.Pq_Exam_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.PqExamAdapter;
import app.practice2.PqExamLoader;
import app.practice2.PqExamLoader.ExamsCallback;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_2 extends BaseActivity implements ExamsCallback
{
	public CircularProgressBar progressBar;
	public PqExamLoader presenter;
	public PqExamAdapter adapter;
	/**
	 * Taken as a string extra, so it is null when "sub_id" is absent; it goes to both the adapter
	 * and the loader.
	 */
	public String subjectId;
	public int level;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pq__sub_2);

		SharedPreferences paymentPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int paymentStatus = paymentPreferences.getInt("payment_status", 0);
		int adStatus = paymentPreferences.getInt("ad_status",0);
		// For example, payment_status 0 with ad_status 1 shows both banners, while the defaults of
		// 0 and 0 show none.
		if (paymentStatus != 1 && adStatus ==1)
		{
			// mAdBottom refers to the top ad view and mAdTop to the bottom one.
			AdView mAdBottom = findViewById(R.id.adViewTop);
			mAdBottom.setVisibility(View.VISIBLE);
			AdRequest adTop = new AdRequest.Builder().build();
			mAdBottom.loadAd(adTop);

			AdView mAdTop = findViewById(R.id.adViewBottom);
			mAdTop.setVisibility(View.VISIBLE);
			AdRequest adBottom = new AdRequest.Builder().build();
			mAdTop.loadAd(adBottom);
		}


		progressBar = findViewById(R.id.circularProgressBar);
		progressBar.setVisibility(View.VISIBLE);

		Intent intent = getIntent();

		subjectId = intent.getStringExtra("sub_id");
		level = intent.getIntExtra("level", 0);

		presenter = new PqExamLoader();
		Pq_Exam_Response response = new Pq_Exam_Response();
		Pq_Exam_Result result = new Pq_Exam_Result();

		// The adapter begins empty and keeps subjectId; rows appear only once onExamsLoaded runs.
		adapter = new PqExamAdapter(new ArrayList(),this,subjectId);
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(adapter);
		// Started after the adapter is attached, so the callback always has a list to fill.
		presenter.loadExams(this, subjectId, level);
	}

	public void onClickBack(View view)
	{
		finish();
	}

	@Override
	public void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response response)
	{
		if(exams!=null)
		{
			// The cast needs the loader to supply an ArrayList; any other List type throws
			// ClassCastException.
			adapter.exams = (ArrayList) exams;
			adapter.notifyDataSetChanged();
		}
		else
		{
			// Finishing before starting PageNotFound keeps this screen off the back stack.
			finish();
			startActivity(new Intent(this,PageNotFound.class));
		}
		// Hidden in both branches, including when the screen is closing.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onError(String errorMessage)
	{
		// Every error, whatever its message, closes this screen and shows ConnectionFail.
		finish();
		Intent intent = new Intent(this,ConnectionFail.class);
		startActivity(intent);
	}
}
