/*
 * Shows exam history details for one exam type, taken from the "exam_type" intent extra (0 if
 * absent), loading them one page at a time. onCreate requests page 0 through an
 * ExamHistoryDetailsLoader, with this activity as host. A scroll listener then requests the next
 * page whenever the end of the loaded items is on screen. The listener acts only while loading and
 * lastPage are both false, so whoever receives the loader's results must clear loading, and set
 * lastPage on the final page, for paging to continue or stop.
 */
package com.alsavia.career.Home.SideMenu.ExamHistory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import app.examhistory.list.ExamHistoryDetailsAdapter;
import app.examhistory.list.ExamHistoryDetailsLoader;

import java.util.ArrayList;

public class ExamHistoryDetails extends BaseActivity implements
        ExamHistoryDetailsLoader.ExamHistoryDetailsHost{
    public ExamHistoryDetailsLoader presenter;

    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public ExamHistoryDetailsAdapter adapter;

    /**
     * Zero-based page index, raised by one just before each follow-up request.
     */
    public int page = 0;
    public boolean loading = false, lastPage = false;

    public void onClickBack(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_history_details);

        int exam_type = getIntent().getIntExtra("exam_type",0);

        progressBar = findViewById(R.id.circularProgressBar);
        presenter = new ExamHistoryDetailsLoader();
        adapter = new ExamHistoryDetailsAdapter(new ArrayList<>(),this,exam_type);

        // Setup RecyclerView
        RecyclerView recyclerView = findViewById(R.id.examHistoryRV);
        layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int user_id = preferences.getInt("user_id",0);

        // Load new data
        loading = true;
        // loading is set before this first request so early scroll events cannot ask for page 1
        // while page 0 is still on its way.
        presenter.loadHistoryDetails(this,user_id,exam_type,page);

        // Load the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage){
                    int total_cnt = layoutManager.getChildCount();
                    int total_itemcnt = layoutManager.getItemCount();
                    int first_itempos = layoutManager.findFirstVisibleItemPosition();
                    // True once the last loaded item is visible. For example, 10 children on
                    // screen from position 40 out of 50 items gives 10 + 40 >= 50, which triggers
                    // the next page.
                    boolean b1 = total_cnt + first_itempos >= total_itemcnt;
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, which
                    // blocks a request for an empty list.
                    boolean b2 = first_itempos >= 0;
                    if (b1 && b2){
                        page = page + 1;
                        presenter.loadHistoryDetails(ExamHistoryDetails.this,user_id,exam_type,page);
                        loading = true;
                        // The spinner appears only for follow-up pages; the first load leaves it
                        // as the layout sets it.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
