/*
 * Collects the correct, wrong and unanswered counts for one exam, checks them, and sends them to
 * the server with insertOfflineMark. onCreate reads the exam and, when editing, the earlier counts
 * from the launching Intent. onClickUpdate validates the input and enqueues the request with an
 * AddCommentCallback bound to presenter and this activity. showError hides progressBar and shows
 * the message as a toast.
 */
package com.alsavia.career.Home.SideMenu.OfflineMarks.AddMark;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import d.k.a.g.i0.f.addmark.AddCommentCallback;
import d.k.a.g.i0.f.addmark.AddCommentHost;

public class AddMarkDetails extends BaseActivity implements AddCommentHost.Target {
    public TextView examNameView, examDateView;
    public EditText correctInput, wrongInput, skipInput;
    public CircularProgressBar progressBar;

    /**
     * Both values come from Intent extras. totalQuestions is 0 when "totalQuest" is absent, and
     * then only three zeros pass the sum check.
     */
    public String examId;
    public int totalQuestions;

    public AddCommentHost presenter;
    /**
     * The fields are checked in the order correct, wrong, unanswered, and the first empty one
     * picks the toast text. A field that holds any text goes on to parsing.
     */
    public void onClickUpdate(View view) {
        String message;
        if (correctInput.getText().length()>0) {
            if (wrongInput.getText().length()>0){
                if (skipInput.getText().length()>0){
                    int correct = Integer.parseInt(correctInput.getText().toString()),
                            wrong = Integer.parseInt(wrongInput.getText().toString()),
                            skip = Integer.parseInt(skipInput.getText().toString());
                    // Example: with totalQuestions 100, 60+25+15 passes, while 60+25+10 gives
                    // "Total count must be 100".
                    if (correct+wrong+skip==totalQuestions) {
                        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
                        // The raw field strings are sent, not the parsed ints. userId falls back
                        // to 0 when the preference is missing. The return skips the toast at the
                        // end of the method.
                        ApiClient.getClient().create(CareerApi.class).insertOfflineMark("YOUR_API_KEY", userId, examId,
                                correctInput.getText().toString(),
                                wrongInput.getText().toString(),
                                skipInput.getText().toString())
                                .enqueue(new AddCommentCallback(presenter, this));
                        return;
                    }
                    else {
                        message="Total count must be "+totalQuestions;
                    }
                }
                else {
                    message="Enter unanswered count";
                }
            }
            else {
                message="Enter wrong answer count";
            }
        }
        else {
            message="Enter correct answer count";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_marks);
        examId=getIntent().getStringExtra("exam_id");
        String examName=getIntent().getStringExtra("exam_name");
        String examDate=getIntent().getStringExtra("exam_date");
        // isEdit, correct, wrong and skip are the extras that OfflineMarkDetails sets when it
        // opens this screen for an existing mark. Edit mode pre-fills the three fields and
        // switches the title to update_mark.
        boolean isEdit=getIntent().getBooleanExtra("isEdit",false);
        totalQuestions=getIntent().getIntExtra("totalQuest",0);
        progressBar = findViewById(R.id.circularProgressBar);
        examNameView = findViewById(R.id.examTV);
        examDateView = findViewById(R.id.dateTV);
        correctInput = findViewById(R.id.correctTV);
        wrongInput = findViewById(R.id.wrongTV);
        skipInput = findViewById(R.id.skipTV);
        TextView title=findViewById(R.id.title);
        if (isEdit){
            correctInput.setText(getIntent().getStringExtra("correct"));
            wrongInput.setText(getIntent().getStringExtra("wrong"));
            skipInput.setText(getIntent().getStringExtra("skip"));
            title.setText(getResources().getString(R.string.update_mark));
        }
        // presenter must exist before onClickUpdate runs, because each request's callback is built
        // with it.
        presenter=new AddCommentHost();
        examNameView.setText(examName);
        examDateView.setText(examDate);
    }

    public void showError(String error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

}
