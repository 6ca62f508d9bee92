/*
 * Lists bookmarked questions from one of two sources, chosen by intent extras. onCreate reads
 * type, the isLDC flag and subType, and gives those values and this activity to an empty
 * QuestionAdapter3. It then either calls the learning bookmark endpoint by subType or asks
 * BookmarkLoader by type. onLoaded swaps in the list and hides the spinner. A null list opens
 * PageNotFound and failures open ConnectionFail, closing this screen first.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.Bm_List_Response;
import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.Model.Bookmark_Response;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.bookmark.ui.BookmarkListCallback;
import app.bookmark.ui.BookmarkLoader;
import app.bookmark.ui.QuestionAdapter3;
import app.bookmark.ui.BookmarkRequester;

import java.util.ArrayList;
import java.util.List;

public class BookmarkQuestions extends BaseActivity implements BookmarkLoader.LoadListener, BookmarkRequester.BookmarkCallback
{

    public BookmarkLoader bookmarkRepository;
    public CircularProgressBar progressBar;
    public QuestionAdapter3 questionsAdapter;
    /**
     * Set from the "isLDC" extra and false when it is absent. When true, loading switches to the
     * learning bookmark request keyed by subType instead of type.
     */
    public boolean isLdc;
    /**
     * May be null when the extra is missing; it is passed to the adapter and, on the learning
     * path, to the request.
     */
    public String subType;
    public int type;

    @Override
    public void onLoaded(List<Bm_List_Result> data, Bm_List_Response response) {
        this.progressBar.setVisibility(View.GONE);
        if (data != null) {
            // The cast needs an ArrayList, and any other List implementation throws
            // ClassCastException.
            this.questionsAdapter.questions = (ArrayList<Bm_List_Result>) data;
            this.questionsAdapter.notifyDataSetChanged();
            return;
        }
        finish();
        startActivity(new Intent(this, PageNotFound.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_bookmark_questions);
        this.type = getIntent().getIntExtra("type", 0);
        this.isLdc = getIntent().getBooleanExtra("isLDC", false);
        String pscType = getIntent().getStringExtra("pscType");
        this.subType = getIntent().getStringExtra("subType");
        this.progressBar = findViewById(R.id.circularProgressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.bookmarkRepository = new BookmarkLoader();
        Bm_List_Response bmListResponse = new Bm_List_Response();
        Bm_List_Result bmListResult = new Bm_List_Result();
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        this.questionsAdapter = new QuestionAdapter3(new ArrayList<>(), this, userId, this.type, this, this.isLdc, this.subType);
        RecyclerView qRV = findViewById(R.id.bookmarkquestionsRV);
        qRV.setLayoutManager(new LinearLayoutManager(this, 1, false));
        qRV.setAdapter(this.questionsAdapter);
        // For example, isLDC true with subType set sends userId and subType and leaves type out of
        // the request. isLDC false sends userId and type, where type is 0 without the extra.
        if (this.isLdc) {
            // The call runs asynchronously, and its callback is built from the loader and this
            // activity instead of going through loadBookmarks.
            ApiClient.getClient().create(CareerApi.class).getLearningBookmarkList("YOUR_API_KEY", userId, this.subType).enqueue(new BookmarkListCallback(this.bookmarkRepository, this));
        } else {
            this.bookmarkRepository.loadBookmarks(this, userId, this.type);
        }
    }

    @Override
    public void onError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onBookmarkSuccess(Bookmark_Response response) {
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBookmark(View view) {
        finish();
    }
}
