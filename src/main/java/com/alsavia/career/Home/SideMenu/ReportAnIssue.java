/*
 * Reads the typed description, rejects a blank one with a field error, and otherwise posts it once
 * with the stored user id. The submit button stays disabled while that request is in flight. A
 * successful reply shows a confirmation toast and closes the screen. A refused reply or a network
 * failure turns the button back on, so the user can send again from the same text.
 */
package com.alsavia.career.Home.SideMenu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.Q_Issue_Response;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Side menu "Report an issue": a problem with the app in the user's words, sent through the app's
 * one issue report (Question/question_issue_report) with type 0 and con_id 0, since it concerns no
 * question, note or video. An empty description is not sent.
 */
public class ReportAnIssue extends BaseActivity {

    public EditText issueET;
    /**
     * Disabled for the length of one request so a second tap can't send a duplicate report; both
     * callbacks turn it back on unless the screen finishes.
     */
    public View submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_an_issue);
        issueET = findViewById(R.id.issueET);
        submit = findViewById(R.id.submitBtn);
    }

    public void onClickSubmit(View view) {
        // Trimmed first, so input made only of spaces counts as empty and shows the error instead
        // of being sent.
        String text = issueET.getText().toString().trim();
        if (text.isEmpty()) {
            issueET.setError(getString(R.string.h4_issue_empty));
            return;
        }
        // Falls back to 0 when no user id was saved under this preference file.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        submit.setEnabled(false);
        ApiClient.getRetrofit().create(CareerApi.class)
                .reportQuestionIssue("YOUR_API_KEY", userId, 0, 0, text)
                .enqueue(new Callback<Q_Issue_Response>() {
                    @Override
                    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
                        // A report counts as sent only when the reply has a body whose status is
                        // true; an error code with no body, or a status of false, both go to the
                        // retry branch.
                        if (response.body() != null && response.body().isStatus()) {
                            Toast.makeText(ReportAnIssue.this, R.string.h4_issue_sent, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            submit.setEnabled(true);
                            Toast.makeText(ReportAnIssue.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Q_Issue_Response> call, Throwable t) {
                        submit.setEnabled(true);
                        Toast.makeText(ReportAnIssue.this, "Connection Fail", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onClickHome(View view) {
        finish();
    }
}
