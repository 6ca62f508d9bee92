/*
 * Lists the years for one previous exam in a two-column grid, loaded through PqYearLoader from the
 * exam and subject ids passed in the intent. The exam name becomes the header text. onYearsLoaded
 * fills the adapter that onCreate attached empty, and a null result or an error swaps this screen
 * for PageNotFound or ConnectionFail. onClickParent skips year selection and opens
 * SelectQuestionNumber for the whole exam, sending year and district as null. Banner ads appear
 * only when payment_status is not 1 and ad_status is 1.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.Pq_Year_Response;
import com.alsavia.career.Model.Pq_Year_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.PqYearAdapter2;
import app.practice2.PqYearLoader;
import app.practice2.PqYearLoader.YearsCallback;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_3 extends BaseActivity implements YearsCallback
{
	public CircularProgressBar progressBar;
	public PqYearLoader presenter;
	public PqYearAdapter2 adapter;
	public TextView subParentText;
	/**
	 * From "pqexam_id"; it is sent to the adapter, the year loader and SelectQuestionNumber.
	 */
	public String examId;
	public String subjectId;
	/**
	 * From "pqexam"; it is shown as the header and passed to the adapter.
	 */
	public String examName;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pq__sub_3);

		SharedPreferences paymentPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
		int paymentStatus = paymentPreferences.getInt("payment_status", 0);
		int adStatus = paymentPreferences.getInt("ad_status",0);
		if (paymentStatus != 1 && adStatus ==1)
		{
			// mAdBottom holds the top ad view and mAdTop the bottom one.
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

		examId = dataIntent.getStringExtra("pqexam_id");
		examName = dataIntent.getStringExtra("pqexam");
		subjectId = dataIntent.getStringExtra("sub_id");

		presenter = new PqYearLoader();
		Pq_Year_Response response = new Pq_Year_Response();
		Pq_Year_Result result = new Pq_Year_Result();

		// The adapter starts empty with the exam and subject ids and the exam name; its rows come
		// only from onYearsLoaded.
		adapter = new PqYearAdapter2(new ArrayList(),this,examId,examName,subjectId);
		subParentText =findViewById(R.id.subParent);
		// A missing "pqexam" extra leaves examName null, which is passed to setText as is.
		subParentText.setText(examName);
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(adapter);
		// Called after the adapter is attached so the callback has a list to replace.
		presenter.loadYears(this,examId,subjectId);

	}

	public void onClickHome(View view)
	{
		finish();
	}

	public void onClickParent(View view)
	{
		Intent intent = new Intent(this, SelectQuestionNumber.class);
		intent.putExtra("pqexam_id", examId);
		// The String cast picks the putExtra(String, String) overload; a bare null would match
		// several overloads and fail to compile.
		intent.putExtra("pqyear_id", (String)null);
		intent.putExtra("pqdist_id",(String)null);
		// The subject id goes out under "sub_id_string", not under the "sub_id" key this screen
		// reads.
		intent.putExtra("sub_id_string",subjectId);
		intent.putExtra("mode",0);
		intent.putExtra("count_type",2);
		startActivity(intent);
	}


	@Override
	public void onYearsLoaded(List<Pq_Year_Result> years, Pq_Year_Response response)
	{
		if(years!=null)
		{
			// The cast requires an ArrayList from the loader; any other List type throws
			// ClassCastException.
			adapter.years = (ArrayList) years;
			adapter.notifyDataSetChanged();
		}
		else
		{
			// Finishing before the new start keeps this screen out of the back stack.
			finish();
			startActivity(new Intent(this,PageNotFound.class));
		}
		// The spinner is hidden on both paths.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onError(String errorMessage)
	{
		// Any error closes this screen and shows ConnectionFail, whatever the message.
		finish();
		Intent intent = new Intent(this,ConnectionFail.class);
		startActivity(intent);
	}
}
