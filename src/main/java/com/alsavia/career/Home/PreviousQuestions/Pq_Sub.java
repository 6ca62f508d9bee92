/*
 * Shows a two-column grid of subjects loaded through SubjectsApiClient, with top and bottom banner
 * ads when the stored preferences say so. onCreate attaches an empty SubjectListAdapter, then
 * starts the load. The result comes back through the SubjectsCallback methods: showSubjects swaps
 * the list into the adapter, and a null list or an error replaces this screen with PageNotFound or
 * ConnectionFail.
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
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.content.SubjectsApiClient;
import app.content.SubjectsApiClient.SubjectsCallback;
import app.practice2.SubjectListAdapter;

import com.google.android.gms.ads.AdRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pq_Sub extends BaseActivity implements SubjectsCallback ,Serializable
{

	public CircularProgressBar progressBar;
	public SubjectsApiClient presenter;
	public SubjectListAdapter adapter;
	public RecyclerView subjectsList;
	public int type ;
	public int level;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pq__sub);

		SharedPreferences paymentPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int paymentStatus = paymentPreferences.getInt("payment_status", 0);
		int adStatus = paymentPreferences.getInt("ad_status",0);
		// Ads load only when payment_status is not 1 and ad_status is exactly 1: 0 and 1 shows
		// ads, while 1 and 1 or the 0 and 0 defaults show none.
		if (paymentStatus != 1 && adStatus ==1)
		{
			// mAdBottom holds the top ad view and mAdTop the bottom one; go by the ids, not the
			// variable names.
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
		subjectsList = findViewById(R.id.subjectsRV);

		// Both default to 0; the "id" extra that callers send is not read here.
		type = getIntent().getIntExtra("type", 0);
		level = getIntent().getIntExtra("level", 0);

		presenter = new SubjectsApiClient();

		SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int userId = prefs.getInt("user_id", 0);
		int instituteId = prefs.getInt("institute_id", 0);


		// The adapter starts empty and also receives userId and level; rows appear only after
		// showSubjects runs.
		adapter = new SubjectListAdapter(new ArrayList(),this,userId,level);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
		subjectsList.setLayoutManager(mLayoutManager);
		subjectsList.setAdapter(adapter);

		// Only type and instituteId vary here, and the other two numeric arguments are fixed at 0.
		presenter.loadSubjects(this,0,type,0,instituteId);
	}
	@Override
	public void showSubjects(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse)
	{
		// An empty but non-null list still takes this branch and shows an empty grid.
		if(subjects!=null)
		{
			// The cast requires the loader to hand back an ArrayList; any other List type would
			// throw ClassCastException.
			adapter.subjects = (ArrayList) subjects;
			adapter.notifyDataSetChanged();
		}
		else
		{
			// Finishing first keeps this screen off the back stack behind PageNotFound.
			finish();
			startActivity(new Intent(this, PageNotFound.class));
		}
		// Runs in both branches, so the spinner is hidden even while the screen is closing.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showError(String throwable) 
	{
		// Any error, whatever its message, closes this screen and opens ConnectionFail.
		finish();
		Intent intent = new Intent(this,ConnectionFail.class);
		startActivity(intent);
	}


	public void onClickBack(View view) {
		finish();
	}

}
