/*
 * Lists subjects for a chosen level. The list comes either ready-made in the intent or from a
 * SubjectRepository load. onCreate reads the intent flags and builds a SubjectAdapter that carries
 * them. When "is_today" is false it starts one of three loads, and the results arrive in
 * onSubjectsLoaded, which replaces the adapter's list, or in showError, which leaves for
 * ConnectionFail. Top and bottom banner ads are loaded for unpaid users when ads are enabled.
 */
package com.alsavia.career.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

import app.qna.SubjectAdapter;
import app.qna.SubjectRepository;

public class QuestionAnswer_2 extends BaseActivity implements SubjectRepository.SubjectsCallback{
    public int level;
    public SubjectAdapter subjectAdapter;
    public SubjectRepository subjectRepository;
    public CircularProgressBar progressBar;
    public boolean isLDC;
    public boolean isTopic;
    public String pscType;
    public ArrayList<SubjectsResult> subjects;
    public boolean isToday;
    public String subjectType;
    public int examType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        level = getIntent().getIntExtra("level", 0);
        int type = getIntent().getIntExtra("type", 0);
        getIntent().getBooleanExtra("isPreliminary", false);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType",0);
        // This list is only used when "is_today" is true.
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        isToday = getIntent().getBooleanExtra("is_today",false);
        RecyclerView recyclerView = findViewById(R.id.question_ans_2RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int institute_id=sharedPreferences.getInt("institute_id",0);
        int user_id=sharedPreferences.getInt("user_id",0);
        // Without "is_today" the adapter starts empty and is filled by the callback. With it, the
        // passed list is shown at once, and the progress bar is hidden because no load runs.
        if (!isToday) {
            subjectAdapter = new SubjectAdapter(new ArrayList<>(), QuestionAnswer_2.this, level, type, isTopic, isLDC, pscType,subjectType,examType);
            subjectRepository = new SubjectRepository();
            // Topic mode wins over LDC, which wins over the default load. Each passes 0 as the
            // subject id where QuestionAnswer_3 passes its subId.
            if (isTopic)
                subjectRepository.loadQuestionList(this, 0, type, 0, institute_id,user_id,subjectType);
            else if (isLDC)
                subjectRepository.loadSubjects(this, 0, pscType,examType);
            else
                subjectRepository.loadSubjectDetails(this, 0, type, 0, institute_id);
        }else {
            progressBar.setVisibility(View.GONE);
            subjectAdapter = new SubjectAdapter(subjects, QuestionAnswer_2.this, level, type, isTopic, isLDC, pscType,subjectType,examType);
        }
        // Both branches leave subjectAdapter set before it is attached here.
        recyclerView.setAdapter(subjectAdapter);
        int payment_status = sharedPreferences.getInt("payment_status",0);
        int ad_status = sharedPreferences.getInt("ad_status",0);
        // Ads need payment_status other than 1 and ad_status equal to 1. Since both default to 0,
        // no ads show while the preferences are unset.
        if (payment_status!=1 && ad_status==1) {
            AdView adViewTop = findViewById(R.id.adViewTop);
            adViewTop.setVisibility(View.VISIBLE);
            AdRequest adRequestTop = new AdRequest.Builder().build();
            adViewTop.loadAd(adRequestTop);
            AdView adViewBottom = findViewById(R.id.adViewBottom);
            adViewBottom.setVisibility(View.VISIBLE);
            AdRequest adRequestBottom = new AdRequest.Builder().build();
            adViewBottom.loadAd(adRequestBottom);
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse data) {
        // A null list means nothing was found, and the screen is replaced by PageNotFound. An
        // empty list simply shows an empty page.
        if (subjects!=null) {
            // The delivered list must be an ArrayList for this cast. It replaces the adapter's
            // contents rather than appending.
            subjectAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectAdapter.notifyDataSetChanged();
        }
        else {
            finish();
            startActivity(new Intent(this,PageNotFound.class));
        }
        // Hidden in both branches, including when the screen is leaving.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Any load error closes this screen and opens ConnectionFail. The message is not shown.
        finish();
        startActivity(new Intent(this,ConnectionFail.class));
    }
}
