/*
 * Shows one page of previous questions for an exam, year and district, using the same layout and
 * adapter as the paginated screen but without loading more on scroll. onCreate reads the ids and a
 * page number from the intent and requests just that page from PqQuestionsLoader.
 * onQuestionsLoaded adds the results to the list and fills in the deleted-question count and
 * maximum mark. The page number is forwarded to LearningMode with the ids. Loader and bookmark
 * errors both close this screen and open ConnectionFail.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.Home.Practice.Practice;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.practice2.PqQuestionsLoader;
import app.practice2.QuestionAdapter;
import app.ui.BookmarkManager;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_5 extends BaseActivity implements PqQuestionsLoader.QuestionsCallback, BookmarkManager.BookmarkListener {

    public TextView deletedQuestionsText, maxMarkText, totalTimeText;
    public String deletedQuestionsValue, totalMarkValue;
    public CircularProgressBar progressBar;
    public RelativeLayout grid;

    public QuestionAdapter questionAdapter;
    public PqQuestionsLoader questionsLoader;

    public LinearLayoutManager layoutManager;

    public String districtId, examId, yearId;
    /**
     * mode controls the grid section; page is taken from the intent and is not changed anywhere in
     * this class.
     */
    public int mode, page = 0;

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response) {
        if (questions != null) {
            if (questions.size() < 20) {
            }
            // Adds to the empty list created in onCreate; with one request per screen, the list
            // holds just the requested page.
            questionAdapter.questions.addAll(questions);
            questionAdapter.notifyDataSetChanged();

            // The header numbers come from the response object of the loaded page.
            deletedQuestionsValue = String.valueOf(response.getDeleted_questions());
            totalMarkValue = String.valueOf(response.getTotal_mark());

            deletedQuestionsText.setText(String.valueOf(deletedQuestionsValue));
            maxMarkText.setText(String.valueOf(totalMarkValue));
            // Fixed label text, not read from the response.
            totalTimeText.setText("75 M");

        } else {
            // A null result with an empty list leads to PageNotFound; if items are already shown,
            // only the spinner changes.
            if (questionAdapter.getItemCount() == 0) {
                finish();
                startActivity(new Intent(PreviousQuestions_5.this, PageNotFound.class));
            }
        }
        // Hidden after every reply, null or not.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String t) {
        finish();
        startActivity(new Intent(PreviousQuestions_5.this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickPractice(View view) {

        // Practice is started with no extras.
        startActivity(new Intent(PreviousQuestions_5.this,Practice.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        grid = findViewById(R.id.grid);

        mode = getIntent().getIntExtra("mode", 0);
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        // A missing "page" extra means page 0.
        page = getIntent().getIntExtra("page",0);

        // mode 0 hides the grid and any other value shows it.
        if(mode==0) {
            grid.setVisibility(View.GONE);
        }
        else {
            grid.setVisibility(View.VISIBLE);
        }

        questionsLoader = new PqQuestionsLoader();
        deletedQuestionsText = findViewById(R.id.deletedQstn);
        maxMarkText = findViewById(R.id.maxMark);
        totalTimeText = findViewById(R.id.totalTime);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The stored user_id, or 0 if absent, goes to both the adapter and the request.
        int userId = sharedPreferences.getInt("user_id", 0); // 0 is default value
        questionAdapter = new QuestionAdapter(new ArrayList<>(), PreviousQuestions_5.this, userId);
        RecyclerView questionRecyclerView = findViewById(R.id.pq_ResultQstn);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionRecyclerView.setLayoutManager(layoutManager);
        questionRecyclerView.setAdapter(questionAdapter);

        // This is the only load request the screen makes.
        questionsLoader.loadQuestions(PreviousQuestions_5.this, examId, yearId, districtId, page, userId);

        TextView learningTextView = findViewById(R.id.learning);

        // Learning mode gets the same ids, type 3 and the current page number.
        learningTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to navigate to LearningMode
                Intent intent = new Intent(PreviousQuestions_5.this, LearningMode.class);

                // Pass the IDs to the new activity
                intent.putExtra("pqdist_id", districtId);
                intent.putExtra("pqexam_id", examId);
                intent.putExtra("pqyear_id", yearId);

                // Add an integer value
                intent.putExtra("type", 3);
                intent.putExtra("page", page);

                // Start the new activity
                startActivity(intent);
            }
        });

    }

    public void onPracticeClick(View view){

        // Practice_2 gets is_pq true and the ids under the unprefixed keys year, exam and
        // district; the page number is not passed.
        Intent intent = new Intent(getApplicationContext(), Practice_2.class);

        intent.putExtra("is_pq",true);
        intent.putExtra("year",yearId);
        intent.putExtra("exam",examId);
        intent.putExtra("district",districtId);

        startActivity(intent);

    }

    /**
     * Every status value gives the same toast; the text does not depend on i.
     */
    @Override
    public void setStatus(int i) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Bookmark failures are handled the same way as loader failures, by opening ConnectionFail.
     */
    @Override
    public void showError(String message) {
        finish();
        startActivity(new Intent(PreviousQuestions_5.this, ConnectionFail.class));
    }


}
