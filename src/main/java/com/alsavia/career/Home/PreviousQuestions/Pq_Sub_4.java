/*
 * Lists the districts for one exam and year in a vertical list, loaded through PqDistrictsLoader
 * with the exam, year and subject ids from the intent. The header reads the exam name, " in ",
 * then the year name. onDistrictsLoaded fills the adapter that onCreate attached empty, while a
 * null result or an error replaces this screen with PageNotFound or ConnectionFail. onClickParent
 * skips district selection and opens SelectQuestionNumber for the exam and year, with the district
 * sent as null. Banner ads show only when payment_status is not 1 and ad_status is 1.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.Pq_Districts_Response;
import com.alsavia.career.Model.Pq_Districts_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.DistrictAdapter;
import app.practice2.PqDistrictsLoader;
import app.practice2.PqDistrictsLoader.DistrictsCallback;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_4 extends BaseActivity implements DistrictsCallback
{
	public CircularProgressBar progressBar;
	public PqDistrictsLoader presenter;
	public DistrictAdapter adapter;
	public TextView subParentText;
	public String examId;
	/**
	 * From "pqyear_id"; it is forwarded to the adapter, the loader and SelectQuestionNumber.
	 */
	public String yearId;
	public String examName;
	/**
	 * From "pqyear"; it is used only to build the header text.
	 */
	public String yearName;
	/**
	 * From "sub_id"; it is sent onward as "sub_id_string" in onClickParent.
	 */
	public String subId;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pq__sub_4);

		SharedPreferences paymentPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int paymentStatus = paymentPreferences.getInt("payment_status", 0);
		int adStatus = paymentPreferences.getInt("ad_status",0);
		if (paymentStatus != 1 && adStatus ==1)
		{
			// mAdBottom holds the top ad view and mAdTop the bottom one; the ids decide which is
			// which.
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

		Intent dataIntent = getIntent();
		yearId = dataIntent.getStringExtra("pqyear_id");
		examId = dataIntent.getStringExtra("pqexam_id");
		yearName = dataIntent.getStringExtra("pqyear");
		examName = dataIntent.getStringExtra("pqexam");
		subParentText =findViewById(R.id.subParent);
		subId = dataIntent.getStringExtra("sub_id");
		presenter = new PqDistrictsLoader();
		Pq_Districts_Response response = new Pq_Districts_Response();
		// The adapter starts empty and keeps the year, exam and subject ids; its rows are set only
		// in onDistrictsLoaded.
		adapter = new DistrictAdapter(new ArrayList(),this,yearId,examId, subId);
		Pq_Districts_Result result = new Pq_Districts_Result();

		// For exam name A and year name B, the header reads "A in B"; a missing extra appears as
		// the text "null" because of string concatenation.
		subParentText.setText(examName + " in "+yearName);
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		// The list is vertical and not reversed, so districts appear in the order the loader
		// returns them.
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(adapter);
		// Started last, once the adapter is attached, so the callback always finds it.
		presenter.loadDistricts(this,examId,yearId, subId);

	}

	public void onClickBack(View view)
	{
		finish();
	}

	public void onClickParent(View view)
	{
		Intent intent = new Intent(this, SelectQuestionNumber.class);
		intent.putExtra("pqyear_id", yearId);
		intent.putExtra("pqexam_id", examId);
		// The String cast selects the putExtra(String, String) overload; an uncast null would be
		// an ambiguous call and would not compile.
		intent.putExtra("pqdist_id", (String)null);
		intent.putExtra("sub_id_string", subId);
		intent.putExtra("mode",0);
		intent.putExtra("count_type",2);
		startActivity(intent);
	}

	@Override
	public void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response)
	{
		if(districts!=null)
		{
			// The cast needs an ArrayList from the loader; any other List type throws
			// ClassCastException.
			adapter.districts = (ArrayList) districts;
			adapter.notifyDataSetChanged();
		}
		else
		{
			// Finishing first keeps this screen off the back stack behind PageNotFound.
			finish();
			startActivity(new Intent(this,PageNotFound.class));
		}
		// Hidden in both branches.
		progressBar.setVisibility(View.GONE);
	}
	@Override
	public void showError(String throwable) 
	{
		// Any error message leads to the same result: this screen closes and ConnectionFail opens.
		finish();
		Intent intent = new Intent(this,ConnectionFail.class);
		startActivity(intent);
	}
}
