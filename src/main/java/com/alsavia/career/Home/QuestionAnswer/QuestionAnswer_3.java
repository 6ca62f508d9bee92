/*
 * Shows the child subjects of one parent subject and lets the user open questions for the parent
 * as a whole. onCreate copies sub_id, sub_name and the mode flags from the intent into fields. It
 * attaches an empty SubjectGridAdapter, then starts the same three-way load as QuestionAnswer_2
 * with subId as the parent. onSubjectsLoaded fills the adapter or leaves for PageNotFound, and
 * showError leaves for ConnectionFail. onClickParent forwards the stored fields to
 * SelectQuestionNumber, so the fields set in onCreate must stay in step with what that screen
 * reads.
 */
package com.alsavia.career.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

import app.qna.SubjectGridAdapter;
import app.qna.SubjectRepository;

public class QuestionAnswer_3 extends BaseActivity implements SubjectRepository.SubjectsCallback {
    public int subId;
    public SubjectGridAdapter subjectAdapter;
    public SubjectRepository subjectRepository;
    public TextView subParentTV;
    public String subName;
    public String pscType;
    public int level;
    public int type;
    public CircularProgressBar progressBar;
    public boolean isLDC,isTopic;
    public String subjectType;
    public int examType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_3);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is missing, which is the same id QuestionAnswer_2 uses for
        // its own load.
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType",0);
        // The adapter is created empty and attached before the load starts, so the callback only
        // needs to swap the list and notify.
        subjectAdapter = new SubjectGridAdapter(new ArrayList<>(), QuestionAnswer_3.this, level, type, isTopic, isLDC, pscType, subjectType, examType);
        subjectRepository = new SubjectRepository();
        subParentTV = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.question_ans_3RV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(subjectAdapter);
        // The institute and user ids default to 0 when unset, and that 0 is what the loads then
        // send.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int institute_id=sharedPreferences.getInt("institute_id",0);
        int user_id=sharedPreferences.getInt("user_id",0);
        // Topic, LDC and normal loads all ask for the children of subId.
        if(isTopic)
            subjectRepository.loadQuestionList(this,subId,type,0,institute_id,user_id,subjectType);
        else if(isLDC)
            subjectRepository.loadSubjects(this,subId,pscType,examType);
        else
        subjectRepository.loadSubjectDetails(this, subId, type, 0, institute_id);
        // For sub_name "Physics" the header reads "All in Physics". A missing name gives "All in
        // null".
        subParentTV.setText("All in " + subName);

        int payment_status = sharedPreferences.getInt("payment_status",0);
        int ad_status = sharedPreferences.getInt("ad_status",0);
        // Same ad rule as QuestionAnswer_2: payment_status not 1 and ad_status 1.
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

    public void onClickBackto2(View view) {
        finish();
    }

    /**
     * Opens question-number selection for the parent subject itself, with fixed status 1 and
     * count_type 3 and all mode flags passed through.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(QuestionAnswer_3.this, SelectQuestionNumber.class);
        intent.putExtra("sub_id", subId);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        intent.putExtra("status", 1);
        intent.putExtra("isLDC", isLDC);
        intent.putExtra("count_type", 3);
        intent.putExtra("pscType", pscType);
        intent.putExtra("isTopic", isTopic);
        intent.putExtra("subjectType", subjectType);
        intent.putExtra("examType", examType);
        // Not finished, so back returns to this subject list.
        startActivity(intent);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse data) {
        // A null result replaces this screen with PageNotFound. A non-null list replaces the
        // adapter's list and redraws it.
        if (subjects!=null) {
            // The cast needs the repository to deliver an ArrayList, since the adapter field holds
            // that type.
            subjectAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectAdapter.notifyDataSetChanged();
        }
        else {
            finish();
            startActivity(new Intent(this,PageNotFound.class));
        }
        // The bar is hidden whichever branch ran.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Closes this screen so back from ConnectionFail returns to the previous screen, not to a
        // half-loaded list.
        finish();
        startActivity(new Intent(this,ConnectionFail.class));
    }
}
