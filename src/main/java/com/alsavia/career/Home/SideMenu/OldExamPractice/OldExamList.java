/*
 * Lists exams page by page. onCreate requests page 0 through ExamHistoryPresenter.loadExams, and a
 * scroll listener requests the next page when the last loaded item comes into view. isLoading and
 * endReached gate those requests. This activity only ever sets isLoading to true, so whatever
 * handles the results must clear it for paging to continue.
 */
package com.alsavia.career.Home.SideMenu.OldExamPractice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

import d.k.a.g.i0.practice.ExamHistoryAdapter;
import d.k.a.g.i0.practice.ExamHistoryPresenter;

import java.util.ArrayList;

public class OldExamList extends BaseActivity implements ExamHistoryPresenter.ExamHistoryView {

    public ExamHistoryPresenter examPresenter;
    public ExamHistoryAdapter examHistoryAdapter;

    /**
     * Page numbers start at 0 and are incremented before each further request, so the second
     * request asks for page 1.
     */
    public int pageNumber = 0;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public boolean isLoading = false, endReached = false;
    public TextView titleView;
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_exam_list);
        titleView=findViewById(R.id.title);
        titleView.setText("Today's Exam");
        progressBar=findViewById(R.id.circularProgressBar);
        examPresenter=new ExamHistoryPresenter();
        examHistoryAdapter=new ExamHistoryAdapter(new ArrayList<>(), this, 1);
        RecyclerView list=findViewById(R.id.examHistoryRV);
        layoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(examHistoryAdapter);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids default to 0 when missing. The scroll listener captures them and reuses them
        // for every page.
        int userId = sp.getInt("user_id", 0), instituteId = sp.getInt("institute_id", 0);
        examPresenter.loadExams(this, userId,1, pageNumber, instituteId);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isLoading && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Example: with 10 items loaded, the first visible at position 4 and 6
                    // visible, 4+6 >= 10, so the next page is requested. The >= 0 test skips the
                    // case where findFirstVisibleItemPosition finds no position and returns -1.
                    if (visibleItemCount+firstVisibleItemPosition>=totalItemCount && firstVisibleItemPosition>=0){
                        ++pageNumber;
                        examPresenter.loadExams(OldExamList.this, userId,1, pageNumber, instituteId);
                        // isLoading is set right after the request so later scroll events skip the
                        // check while it stays true.
                        isLoading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
