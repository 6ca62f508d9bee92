/*
 * Fetches a total question count from one of several CareerApi endpoints, chosen by the intent's
 * count_type. It then shows the count as a three-column grid of ranges of at most 20 questions.
 * Every intent value is read up front and handed to the adapter along with the count type. One of
 * seven callback classes, matched to the endpoint, delivers the number to showQuestionNumbers
 * through the presenter. That method splits the count into ranges, or opens PageNotFound when the
 * count is not positive.
 */
package com.alsavia.career.Home.QuestionNumber;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.QuestionNumberModel;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.questionnumber.QuestionCountCallbackH;
import app.questionnumber.QuestionCountCallbackE;
import app.questionnumber.QuestionCountCallbackG;
import app.questionnumber.QuestionCountCallbackD;
import app.questionnumber.QuestionCountCallbackI;
import app.questionnumber.QuestionCountCallbackC;
import app.questionnumber.QuestionNumberAdapter;
import app.questionnumber.QuestionNumberContract;
import app.questionnumber.QuestionCountCallbackF;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionNumber extends BaseActivity implements QuestionNumberContract.QuestionCountListener {
    public int countType;
    public CircularProgressBar progressBar;
    public int subjectId, classNumber, status, mode, level, courseId, type, qrCode, examType;
    public QuestionNumberAdapter adapter;
    public QuestionNumberContract presenter;
    public String pqDistId, pqExamId, pqYearId,subjectIdString, pscType, subjectType;
    public boolean isTopic, isLdc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_question_number);


        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        countType = getIntent().getIntExtra("count_type", 0);
        subjectId = getIntent().getIntExtra("sub_id", 0);
        classNumber = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        mode = getIntent().getIntExtra("mode", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subjectIdString = getIntent().getStringExtra("sub_id_string");
        level = getIntent().getIntExtra("level", 0);
        isTopic = getIntent().getBooleanExtra("isPreliminary", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        courseId = getIntent().getIntExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 0);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        subjectType = getIntent().getStringExtra("subjectType");

        examType = getIntent().getIntExtra("examType", 0);


        // Both stored ids default to 0 when absent and are sent with most of the count requests
        // below.
        SharedPreferences sharedPrefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sharedPrefs.getInt("user_id", 0);
        int instituteId = sharedPrefs.getInt("institute_id", 0);

        // The adapter is built with every intent value before any count arrives. Its item list
        // starts empty and is filled by showQuestionNumbers.
        adapter = new QuestionNumberAdapter(new ArrayList<>(), this, countType, classNumber, subjectId, status, pqYearId, pqDistId,
                pqExamId, subjectIdString, mode, level, isTopic, courseId, type, isLdc,pscType, qrCode, subjectType, examType);
        presenter = new QuestionNumberContract();

        RecyclerView recyclerView = findViewById(R.id.dalmerix_4RV);
        // Lays the range buttons out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // count_type 1 asks for the count of a subject within a class.
        if (countType == 1)
            ApiClient.getClient().create(CareerApi.class)
                    .getQuestionsCountByClass("YOUR_API_KEY", subjectId, classNumber, status, userId, countType, instituteId)
                    .enqueue(new QuestionCountCallbackC(presenter, this));
        else if (countType == 2 || countType == 8) {
            // count_types 2 and 8 share one request. When sub_id_string is present the count is
            // taken by subject; otherwise it is taken by exam, which also sends status.
            CareerApi api = ApiClient.getClient().create(CareerApi.class);
            // Previous-question counts are always requested with type 2
            (subjectIdString != null
                    ? api.getQuestionsCountBySubject("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, subjectIdString, userId, 2, instituteId)
                    : api.getQuestionsCountByExam("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, userId, 2, status, instituteId))
                    .enqueue(new QuestionCountCallbackD(presenter, this));
        } else if (countType == 3 && isLdc)
            ApiClient.getClient().create(CareerApi.class)
                    .getQuestionsCountByPscType("YOUR_API_KEY", subjectId, 9, pscType, status)
                    .enqueue(new QuestionCountCallbackE(presenter, this));
        else if (countType == 3) {
            // For count_type 3 without LDC, the topic flag selects the learning-topics count,
            // which sends subjectType. Otherwise the level-based count is used, which sends
            // countType.
            if (isTopic)
                ApiClient.getClient().create(CareerApi.class)
                        .getLearningTopicsCount("YOUR_API_KEY", subjectId, level, userId, status, instituteId, subjectType)
                        .enqueue(new QuestionCountCallbackF(presenter, this));
            else
                ApiClient.getClient().create(CareerApi.class)
                        .getQuestionsCount("YOUR_API_KEY", subjectId, level, userId, countType, status, instituteId)
                        .enqueue(new QuestionCountCallbackG(presenter, this));
        } else if (countType == 4) {
            // count_type 4 counts questions within a course, using courseId and level.
            ApiClient.getClient().create(CareerApi.class)
                    .getQuestionsCountByCourse("YOUR_API_KEY", subjectId, level, userId, courseId, countType, status, instituteId)
                    .enqueue(new QuestionCountCallbackH(presenter, this));
        }  else if (countType == 10)
            ApiClient.getClient().create(CareerApi.class)
                    .getBookQuestionsCount("YOUR_API_KEY", subjectId, qrCode)
                    .enqueue(new QuestionCountCallbackI(presenter, this));
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void showQuestionNumbers(int num) {
        // Example: num 45 gives length 3. The loop then sees tempNum 25, 5 and -15, producing
        // ranges 1–20, 21–40 and 41–45 on pages 0, 1 and 2. For num 40 the second pass leaves
        // tempNum at 0, so num becomes 20 and the last range is 21–40.
        if (num > 0) {
            // length is num divided by 20, rounded up. num is reused inside the loop as the size
            // of the current range, which is 20 except for the last.
            int page, length = num / 20 + (num % 20 == 0 ? 0 : 1), tempNum = num;
            int startIndex = 0;
            List<QuestionNumberModel> array = new ArrayList<>();
            for (page = 0; page < length; page++) {
                tempNum = tempNum - 20;
                if (tempNum > 0) {
                    num = 20;
                } else {
                    num = tempNum + 20;
                }
                array.add(new QuestionNumberModel(startIndex + 1, startIndex + num, page));
                startIndex = startIndex + num;
            }
            // Appends to the adapter's existing items rather than replacing them.
            adapter.items.addAll(array);
            adapter.notifyDataSetChanged();
        } else {
            // A count of zero or less closes this screen and opens PageNotFound instead of showing
            // an empty grid.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // The spinner is hidden on both paths once the count has been handled.
        progressBar.setVisibility(View.GONE);
    }
}
