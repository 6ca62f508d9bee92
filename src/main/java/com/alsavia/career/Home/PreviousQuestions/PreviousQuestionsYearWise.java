/*
 * Shows the previous-year questions for one exam, year and district as a vertical list that grows
 * page by page as the user scrolls. onCreate reads the three ids from the launching intent, builds
 * an empty QuestionAdapter and asks PqQuestionsLoader for page 0. Each reply arrives in
 * onQuestionsLoaded, which appends the page and refreshes the header figures. Reaching the bottom
 * of the NestedScrollView requests the next page: the loading flag holds back repeat requests
 * while one is pending, and lastPageReached stops paging once a page comes back short or null.
 * Loader and bookmark errors both close this screen and open ConnectionFail.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LearningMode.LearningModeWithPagination;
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

public class PreviousQuestionsYearWise extends BaseActivity implements PqQuestionsLoader.QuestionsCallback, BookmarkManager.BookmarkListener {

    public TextView deletedQuestionsText, maxMarkText, totalTimeText;
    public String deletedQuestionsValue, totalMarkValue;
    /**
     * Read from the "mode" intent extra: 0 hides the grid section and any other value shows it.
     */
    public int mode;
    public CircularProgressBar progressBar;
    public RelativeLayout grid;

    public QuestionAdapter questionAdapter;
    public PqQuestionsLoader questionsLoader;
    public LinearLayoutManager layoutManager;

    public String districtId, examId, yearId;
    /**
     * Page index sent to the loader; only the scroll listener advances it, by one step for each
     * request.
     */
    public int page = 0; // Start with the first page
    /**
     * Set when a follow-up page is requested and cleared by its reply or error, so repeated scroll
     * events at the bottom do not fire duplicate requests.
     */
    public boolean loading = false; // Flag to prevent multiple requests at once
    public boolean lastPageReached = false; // Flag to indicate if last page has been reached

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response) {
        // For example, pages of 20, 20 and 7 questions leave 47 rows, and the third reply sets
        // lastPageReached.
        if (questions != null) {
            if (questions.size() < 20) { // a short page means no more pages follow
                lastPageReached = true;
            }
            // Results are appended rather than replaced, so the adapter holds every page received
            // so far.
            questionAdapter.questions.addAll(questions);
            questionAdapter.notifyDataSetChanged();

            // Each page's response overwrites these header values, so they show whatever the
            // latest page reported.
            deletedQuestionsValue = String.valueOf(response.getDeleted_questions());
            totalMarkValue = String.valueOf(response.getTotal_mark());

            deletedQuestionsText.setText(String.valueOf(deletedQuestionsValue));
            maxMarkText.setText(String.valueOf(totalMarkValue));
            // The time label is fixed text and is not taken from the response.
            totalTimeText.setText("75 M");

        } else {
            // A null result with nothing shown yet means the selection has no questions, so the
            // screen is swapped for PageNotFound; a null on a later page only stops further
            // paging.
            if (questionAdapter.getItemCount() == 0) {
                finish();
                startActivity(new Intent(PreviousQuestionsYearWise.this, PageNotFound.class));
            } else {
                lastPageReached = true; // No more pages to load
            }
        }
        // Runs on every reply, including the null case, so the spinner shown by a scroll request
        // is hidden again.
        progressBar.setVisibility(View.GONE);
        loading = false; // Reset loading flag
    }

    /**
     * Any loader error, on the first page or a later one, replaces this screen with
     * ConnectionFail; finish comes first so this screen does not stay in the back stack.
     */
    @Override
    public void onError(String t) {
        loading = false; // Reset loading flag
        finish();
        startActivity(new Intent(PreviousQuestionsYearWise.this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickPractice(View view) {

        // Opens Practice with no extras, so the current exam, year and district are not carried
        // over.
        startActivity(new Intent(PreviousQuestionsYearWise.this,Practice.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        grid = findViewById(R.id.grid);

        // Missing extras read as mode 0 and null ids, and the ids go to the loader unchanged.
        mode = getIntent().getIntExtra("mode", 0);
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");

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

        // user_id defaults to 0 when none was stored; the same value goes to the adapter and to
        // every page request.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0); // 0 is default value
        questionAdapter = new QuestionAdapter(new ArrayList<>(), PreviousQuestionsYearWise.this, userId);
        RecyclerView questionRecyclerView = findViewById(R.id.pq_ResultQstn);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionRecyclerView.setLayoutManager(layoutManager);
        questionRecyclerView.setAdapter(questionAdapter);

        // First request, for page 0; later pages come only from the scroll listener below.
        questionsLoader.loadQuestions(PreviousQuestionsYearWise.this, examId, yearId, districtId, page, userId);

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScroll);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // scrollY equals content height minus viewport height only when the view is scrolled
            // fully down; for example, a 3000 px child in a 1000 px view matches at scrollY 2000.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the bottom is reached
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Both flags must be clear. page is advanced before the call so the loader
                    // receives the new index.
                    if (!loading && !lastPageReached) {
                        page++;
                        questionsLoader.loadQuestions(PreviousQuestionsYearWise.this, examId, yearId, districtId, page, userId);
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        TextView learningTextView = findViewById(R.id.learning);

        // Opens LearningModeWithPagination for the same exam, year and district, with 3 under
        // "type".
        learningTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an Intent to navigate to LearningModeWithPagination
                Intent intent = new Intent(PreviousQuestionsYearWise.this, LearningModeWithPagination.class);

                // Pass the IDs to the new activity
                intent.putExtra("pqdist_id", districtId);
                intent.putExtra("pqexam_id", examId);
                intent.putExtra("pqyear_id", yearId);

                // Add an integer value
                intent.putExtra("type", 3);

                // Start the new activity
                startActivity(intent);
            }
        });
    }

    public void onPracticeClick(View view){

        // Practice_2 receives is_pq true and the ids under the keys "year", "exam" and "district",
        // not under the pq-prefixed keys this screen reads.
        Intent intent = new Intent(getApplicationContext(), Practice_2.class);

        intent.putExtra("is_pq",true);
        intent.putExtra("year",yearId);
        intent.putExtra("exam",examId);
        intent.putExtra("district",districtId);

        startActivity(intent);

    }

    /**
     * Shows the same toast for any status value; the text does not depend on i.
     */
    @Override
    public void setStatus(int i) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Bookmark errors are handled like loader errors: this screen closes and ConnectionFail opens.
     */
    @Override
    public void showError(String message) {
        finish();
        startActivity(new Intent(PreviousQuestionsYearWise.this, ConnectionFail.class));
    }

}
