/*
 * Loads one page of questions for a subject and lists them through a QuestionAdapter. It also
 * offers a link into LearningMode for the same set. onCreate reads the subject, level, page and
 * mode flags from the intent and builds the adapter. It then enqueues exactly one API call, chosen
 * by precedence. Each call's callback reports through QnaContract to onQnALoaded, which appends
 * results, or to onLoadFailed, which leaves for ConnectionFail. setStatus answers BookmarkManager
 * with a toast.
 */
package com.alsavia.career.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.Model.QnAResponse;
import com.alsavia.career.Model.QnAResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.BookmarkManager;
import app.qna.QnaLoadCallback;
import app.qna.QnaResponseCallback;
import app.qna.QnaRefreshCallback;
import app.qna.QnaContract;
import app.qna.QuestionAdapter;
import app.qna.QnaRetryCallback;
import app.qna.QnaPageCallback;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_4 extends BaseActivity implements QnaContract.QnaListener, BookmarkManager.BookmarkListener {
    public QuestionAdapter questionAdapter;
    public QnaContract qnaContract;
    public int subId, level, status, qrCode;
    public CircularProgressBar progressBar;
    public boolean isLDC;
    public String pscType;
    public LinearLayoutManager layoutManager;
    public boolean isBook,isTopic;
    /**
     * Set from the "page" extra. Only that page is requested here, and it is passed on to
     * LearningMode.
     */
    public int page = 0;
    public String subjectType;
    public int examType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        QnAResponse data = new QnAResponse();
        new QnAResult();
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int user_id = sharedPreferences.getInt("user_id",0);
        subId = getIntent().getIntExtra("sub_id", 0);
        level = getIntent().getIntExtra("level", 0);
        int type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        page = getIntent().getIntExtra("page", 0);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);
        isBook = getIntent().getBooleanExtra("isBook", false);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType",0);
        // The adapter gets the user id and mode flags so each question row can act in the same
        // mode as this screen.
        questionAdapter = new QuestionAdapter(new ArrayList<>(), QuestionAnswer_4.this,user_id,isTopic, type, isLDC, pscType,examType,subjectType);
        qnaContract = new QnaContract();
        RecyclerView recyclerView = findViewById(R.id.qstnanswerRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(questionAdapter);
        // Precedence is book, then topic, then LDC, then type 28, then the default. For example,
        // isBook with isTopic both true loads book questions.
        if (isBook)
            ApiClient.getClient().create(CareerApi.class).getBookQuestions("YOUR_API_KEY", subId, page, qrCode).enqueue(new QnaLoadCallback(qnaContract, this));
        else if(isTopic)
            ApiClient.getClient().create(CareerApi.class).getLearningQuestions("YOUR_API_KEY", subId, level, page, user_id, status, subjectType).enqueue(new QnaPageCallback(qnaContract, this));
        else if (isLDC) {
            // examType 1 requests preliminary questions. Any other value requests LDC questions,
            // and both use QnaRefreshCallback.
            CareerApi careerApi = ApiClient.getClient().create(CareerApi.class);
            (examType == 1 ? careerApi.getPreliminaryQuestions("YOUR_API_KEY", subId, page, user_id, pscType, status) : careerApi.getLdcQuestions("YOUR_API_KEY", subId, page, user_id, pscType, status))
                    .enqueue(new QnaRefreshCallback(qnaContract, this));
        }else if(type==28)
        {
            // Institute questions are requested without level or status.
            ApiClient.getClient().create(CareerApi.class).getInstituteQuestions("YOUR_API_KEY", subId, user_id, page).enqueue(new QnaResponseCallback(qnaContract, this));
        }
        else
            ApiClient.getClient().create(CareerApi.class).getQuestion("YOUR_API_KEY", subId, level, page, user_id).enqueue(new QnaRetryCallback(qnaContract, this));
        TextView learning = findViewById(R.id.learning);
        // The listener captures the local type, which is why it is never reassigned after being
        // read.
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuestionAnswer_4.this, LearningMode.class);
                intent.putExtra("sub_id", subId);
                intent.putExtra("level", level);
                // Uses the same precedence as the load above. For example, topic gives 6, LDC 7,
                // book 8, type 28 stays 28, and anything else 5. The original type still travels
                // as quamenix_type.
                int learningType = isTopic?6:(isLDC ? 7 : (isBook ? 8 : (type==28? type:5)));
                intent.putExtra("type", learningType);
                intent.putExtra("page", page);
                intent.putExtra("quamenix_type",type);
                intent.putExtra("pscType", pscType);
                intent.putExtra("qrCode", qrCode);
                intent.putExtra("subjectType",subjectType);
                intent.putExtra("examType",examType);
                // Status is forwarded as received, so LearningMode filters the same way as the
                // load here.
                intent.putExtra("status",status);
                startActivity(intent);
            }
        });
    }


    public void onClickBackto3(View view) {
        finish();
    }

    @Override
    public void onQnALoaded(List<QnAResult> data, QnAResponse res) {
        // Hidden before branching, so it also clears when the screen is about to leave.
        progressBar.setVisibility(View.GONE);
        // Results are appended, so later deliveries add to what is shown. A null result is ignored
        // once questions are listed, and leads to PageNotFound only when the list is still empty.
        if (data != null) {
            questionAdapter.questions.addAll((ArrayList<QnAResult>) data);
            questionAdapter.notifyDataSetChanged();
        }else if (questionAdapter.getItemCount()==0){
            finish();
            startActivity(new Intent(this,PageNotFound.class));
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Any failure closes this screen and opens ConnectionFail without showing the message.
        finish();
        startActivity(new Intent(this,ConnectionFail.class));
    }

    @Override
    public void setStatus(int p) {
        // The value passed in is ignored, and every call shows the same "Bookmarked...!" toast.
        Toast.makeText(this,"Bookmarked...!",Toast.LENGTH_SHORT).show();
    }
}
