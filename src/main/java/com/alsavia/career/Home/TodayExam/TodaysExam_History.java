/*
 * Chooses the summary request by the "isPsc" flag, and both requests are answered through one
 * TodaysHistoryCallback that calls back into showHistory. showHistory hides the spinner and fills
 * the score and average time when a summary came. It then rebuilds the question list as plain text
 * rows, coloured by outcome.
 */
package com.alsavia.career.Home.TodayExam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.TExamHistory_Response;
import com.alsavia.career.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import app.practice.review.HistoryContract;
import app.practice.review.TodaysHistoryCallback;

/**
 * The question-wise result of one past attempt: the score, the average time and, per question, the
 * option chosen against the right answer. Started with "exam_id" (a String) or, with "isPsc",
 * "psc_exam_id" (an int).
 */
public class TodaysExam_History extends BaseActivity implements HistoryContract.HistoryView {

    /**
     * Shown while the request runs; showHistory hides it whatever the reply holds.
     */
    public CircularProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_exam_history);
        progressBar = findViewById(R.id.circularProgressBar);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = prefs.getInt("user_id", 0);
        CareerApi api = ApiClient.getClient().create(CareerApi.class);
        TodaysHistoryCallback callback = new TodaysHistoryCallback(new HistoryContract(), this);
        if (getIntent().getBooleanExtra("isPsc", false)) {
            // The PSC id defaults to 0 if its extra is missing, while the other branch passes null
            // for a missing "exam_id".
            api.getPscExamSummaryReport("YOUR_API_KEY", getIntent().getIntExtra("psc_exam_id", 0), userId).enqueue(callback);
        } else {
            api.getTodayExamSummaryTest("YOUR_API_KEY", getIntent().getStringExtra("exam_id"), userId).enqueue(callback);
        }
    }

    public void showHistory(List<PracticeResult_Parentwise> questions, PracticeSummeryResult result, TExamHistory_Response response) {
        progressBar.setVisibility(View.GONE);
        if (result != null) {
            ((TextView) findViewById(R.id.yourScore)).setText("Score: " + result.getScore());
            ((TextView) findViewById(R.id.averageTime)).setText("Average time: " + result.getAvg_time() + " s");
        }
        LinearLayout list = findViewById(R.id.questionsLyt);
        // Cleared first so a repeated call replaces the rows instead of appending a second copy.
        list.removeAllViews();
        // With a null list the rows stay empty, but any score and average time set above still
        // show.
        if (questions == null) return;
        int number = 1;
        for (PracticeResult_Parentwise q : questions) {
            TextView row = new TextView(this);
            row.setPadding(8, 12, 8, 12);
            // A q_status of 1 reads as Correct and 0 as Wrong; any other value, for example -1 or
            // 2, reads as Skipped.
            String outcome = q.getQ_status() == 1 ? "Correct" : q.getQ_status() == 0 ? "Wrong" : "Skipped";
            // Rows are numbered from 1 in list order, and a null selection shows as "-".
            row.setText(number++ + ". " + q.getQuestion()
                    + "\nYour answer: " + (q.getSelected() == null ? "-" : q.getSelected())
                    + "\nAnswer: " + q.getAnswer() + " (" + outcome + ")");
            // The colour follows the same three-way split as the outcome text, so the two always
            // agree.
            row.setTextColor(getResources().getColor(q.getQ_status() == 1 ? R.color.green2
                    : q.getQ_status() == 0 ? R.color.wrong_red : R.color.grey4));
            list.addView(row);
        }
    }

    public void onClickBack(View v) {
        finish();
    }
}
