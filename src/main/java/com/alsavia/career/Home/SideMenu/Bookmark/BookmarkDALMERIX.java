/*
 * Lists a user's bookmarked questions of one fixed bookmark type and reports removals. onCreate
 * shows the progress bar, puts an empty QuestionAdapter on a vertical RecyclerView, and asks
 * BookmarkLoader for the list with this activity as listener. onLoaded then swaps in the adapter's
 * items and hides the bar. A null list opens PageNotFound, while load and bookmark failures close
 * the screen and open ConnectionFail.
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

import app.bookmark.ui.BookmarkLoader;
import app.bookmark.ui.BookmarkRequester;
import app.bookmark.ui.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DALMERIX bookmarks, always requested with type 1.
 */
public class BookmarkDALMERIX extends BaseActivity implements BookmarkLoader.LoadListener, BookmarkRequester.BookmarkCallback {
    public BookmarkLoader bookmarkRepository;
    public CircularProgressBar progressBar;
    public QuestionAdapter dalmerixAdapter;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onLoaded(List<Bm_List_Result> data, Bm_List_Response response) {
        this.progressBar.setVisibility(View.GONE);
        if (data != null) {
            // The cast requires the loader to hand over an ArrayList, and any other List type
            // throws ClassCastException here. notifyDataSetChanged redraws every row because the
            // whole list is replaced.
            this.dalmerixAdapter.items = (ArrayList<Bm_List_Result>) data;
            this.dalmerixAdapter.notifyDataSetChanged();
            return;
        }
        // Because this screen is finished before PageNotFound opens, pressing Back on that page
        // skips this list.
        finish();
        startActivity(new Intent(this, PageNotFound.class));
    }

    @Override
    public void onError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_bookmark_dalmerix);
        this.progressBar = findViewById(R.id.circularProgressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.bookmarkRepository = new BookmarkLoader();
        Bm_List_Response bmListResponse = new Bm_List_Response();
        Bm_List_Result bmListResult = new Bm_List_Result();
        // A missing user_id reads as 0, and that value is used both for the adapter and for the
        // request.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        this.dalmerixAdapter = new QuestionAdapter(new ArrayList(), this, userId);
        RecyclerView dalmerixRV = findViewById(R.id.dalmerixRV);
        dalmerixRV.setLayoutManager(new LinearLayoutManager(this, 1, false));
        dalmerixRV.setAdapter(this.dalmerixAdapter);
        this.bookmarkRepository.loadBookmarks(this, userId, 1);
    }

    @Override
    public void onBookmarkSuccess(Bookmark_Response response) {
        // Runs after a successful bookmark request: the bar is hidden in case it is still showing,
        // and the toast always reports a removal whatever the response holds.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
