/*
 * Shows the stored offline mark for one exam and opens AddMarkDetails to change it. onCreate reads
 * the exam from the Intent and calls loadMarks, which enqueues getOfflineMark with an
 * OfflineMarkCallback bound to presenter and this activity. offlineMark is only read here, to gate
 * and fill the edit screen. When AddMarkDetails returns, onActivityResult calls loadMarks again so
 * the shown counts reflect any change.
 */
package com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineMarkDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.SideMenu.OfflineMarks.AddMark.AddMarkDetails;
import com.alsavia.career.Model.OfflineMarkModel;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import d.k.a.g.i0.f.offlinemark.OfflineMarkCallback;
import d.k.a.g.i0.f.offlinemark.OfflineMarkHost;

public class OfflineMarkDetails extends BaseActivity implements OfflineMarkHost.Target {

    public TextView examNameView, examDateView, scoreView, correctView, wrongView, skipView;
    public CircularProgressBar progressBar;

    public String examId, examName, examDate;
    public OfflineMarkModel offlineMark;

    public int totalQuestions;
    public OfflineMarkHost presenter;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickUpdate(View view) {
        // offlineMark stays null until the loaded mark is stored in it, so until then a tap only
        // shows the wait toast.
        if (offlineMark != null){
            // These keys must match what AddMarkDetails.onCreate reads. It reads correct, wrong
            // and skip with getStringExtra, and "isEdit" set to true makes it pre-fill them.
            Intent intent = new Intent(this, AddMarkDetails.class);
            intent.putExtra("exam_id", examId);
            intent.putExtra("exam_name", examName);
            intent.putExtra("exam_date", examDate);
            intent.putExtra("correct", offlineMark.getCorrect());
            intent.putExtra("wrong", offlineMark.getWrong());
            intent.putExtra("skip", offlineMark.getUnanswered());
            intent.putExtra("isEdit", true);
            intent.putExtra("totalQuest", totalQuestions);
            startActivityForResult(intent, 100);
        }
        else Toast.makeText(this, "Wait till data load", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_marks);
        examId=getIntent().getStringExtra("exam_id");
        examName=getIntent().getStringExtra("exam_name");
        examDate=getIntent().getStringExtra("exam_date");
        totalQuestions=getIntent().getIntExtra("totalQuest",0);
        progressBar = findViewById(R.id.circularProgressBar);
        examNameView = findViewById(R.id.examTV);
        examDateView = findViewById(R.id.dateTV);
        scoreView = findViewById(R.id.scoreTV);
        correctView = findViewById(R.id.correctTV);
        wrongView = findViewById(R.id.wrongTV);
        skipView = findViewById(R.id.skipTV);
        presenter=new OfflineMarkHost();
        examNameView.setText(examName);
        examDateView.setText(examDate);
        loadMarks();
    }

    public void loadMarks(){
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        ApiClient.getClient().create(CareerApi.class).getOfflineMark("YOUR_API_KEY", userId, examId)
                .enqueue(new OfflineMarkCallback(presenter, this));
        // The progress bar is shown after the enqueue call, which returns at once; the request's
        // result arrives later.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadMarks();
    }

}
