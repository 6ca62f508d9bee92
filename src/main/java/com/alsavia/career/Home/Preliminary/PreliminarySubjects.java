/*
 * Shows one of three subject-menu layouts chosen by the "type" extra, then opens either a learning
 * screen or a test screen for that same type, with both marked as preliminary. The test path runs
 * only when NetworkUtil reports the device online and the shared field
 * BriviVia.preliminaryLimitStatus is zero. Otherwise a limit dialog is shown instead.
 */
package com.alsavia.career.Home.Preliminary;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.career.R;

import quamenix.dialog.DismissClickListener;

public class PreliminarySubjects extends AppCompatActivity {
	/**
	 * Read once in onCreate and forwarded unchanged to both next screens under the "type" key.
	 */
	public int subjectType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 10 when the extra is absent; only 12 and 13 select their own layouts, so 10
		// or any other value gets the default layout.
		subjectType = getIntent().getIntExtra("type", 10);
		if (subjectType == 12) {
			setContentView(R.layout.activity_plustwo_preliminary_subjects);
		} else if (subjectType == 13) {
			setContentView(R.layout.activity_degree_preliminary_subjects);
		} else {
			setContentView(R.layout.activity_preliminary_subjects);
		}
	}

	public void onClickBack(View view) {
		this.finish();
	}

	public void onClickLearningMode(View view) {
		Intent learningModeIntent = new Intent(this, QuestionAnswer_2.class);
		learningModeIntent.putExtra("type", subjectType);
		learningModeIntent.putExtra("isPreliminary", true);
		startActivity(learningModeIntent);
	}

	public void onClickScreenTest(View view) {
		// When offline, the tap has no effect and no message is shown.
		if (NetworkUtil.isOnline(this))
	    {
			// Any non-zero value, not just one, shows the limit dialog.
			if (BriviVia.preliminaryLimitStatus == 0)
			{
				Intent screenTestIntent = new Intent(this, Practice_2.class);
				screenTestIntent.putExtra("type", subjectType);
				screenTestIntent.putExtra("isPreliminary", true);
				startActivity(screenTestIntent);
			}
			else 
			{
				  final View v = LayoutInflater.from(this).inflate(R.layout.quamenix_exam_limit_exceeded, null);
		    	      final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		    	      alertDialog.setView(v);
		    	      // DismissClickListener receives the dialog so the Ok button can close it.
		    	      v.findViewById(R.id.quamenixLimitOkBtn).setOnClickListener(new DismissClickListener(this,alertDialog));
		    	      alertDialog.show();
			}
			
	    }
	}
}
