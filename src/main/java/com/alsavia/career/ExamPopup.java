/*
 * Reads the target ids and the user id once in onCreate. Each tap then sends one report, and the
 * screen closes only when the server confirms it.
 */
package com.alsavia.career;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.career.Model.Q_Issue_Response;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user report an issue with one question, note, capsule or video (extras "con_id" and
 * "type") to Question/question_issue_report. A report with no description is not sent.
 */
public class ExamPopup extends BaseActivity {
    public int conId, type, userId;
    public EditText description;
    public View submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_popup);
        // Missing extras become 0 and are sent as they are. A missing stored user id is also sent
        // as 0.
        conId = getIntent().getIntExtra("con_id", 0);
        type = getIntent().getIntExtra("type", 0);
        SharedPreferences shp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = shp.getInt("user_id", 0);
        description = findViewById(R.id.issue_description);
        submit = findViewById(R.id.issue_submit);
    }

    public void onClickSubmit(View view) {
        // trim() makes text made only of spaces count as empty, so it shows the error and sends
        // nothing.
        String text = description.getText().toString().trim();
        if (text.isEmpty()) {
            description.setError(getString(R.string.h9_issue_empty));
            return;
        }
        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate reports. Both failure paths enable it again so the user can retry.
        submit.setEnabled(false);
        ApiClient.getRetrofit().create(CareerApi.class)
                .reportQuestionIssue("YOUR_API_KEY", userId, type, conId, text)
                .enqueue(new Callback<Q_Issue_Response>() {
                    @Override
                    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
                        Q_Issue_Response body = response.body();
                        // A null body, as after an error status code, is handled like a false
                        // status.
                        if (body != null && body.isStatus()) {
                            Toast.makeText(ExamPopup.this, R.string.h9_issue_sent, Toast.LENGTH_SHORT).show();
                            // finish() runs only on a confirmed success; otherwise the typed text
                            // stays on screen for another try.
                            finish();
                        } else {
                            submit.setEnabled(true);
                            Toast.makeText(ExamPopup.this, "Something wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Q_Issue_Response> call, Throwable t) {
                        submit.setEnabled(true);
                        Toast.makeText(ExamPopup.this, "Couldn't send the report", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onClickClose(View view) {
        finish();
    }
}
