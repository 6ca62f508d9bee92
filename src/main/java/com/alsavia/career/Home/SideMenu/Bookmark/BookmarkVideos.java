/*
 * Lists the user's video bookmarks, always requesting bookmark type 5 from BookmarkLoader with
 * this activity as listener. onCreate shows the spinner, puts an empty VideosAdapter on a vertical
 * RecyclerView and starts the load. onLoaded replaces the adapter's videos. A null list leads to
 * PageNotFound and any load or bookmark failure leads to ConnectionFail, each after this screen is
 * finished.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import app.bookmark.ui.VideosAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookmarkVideos extends BaseActivity implements BookmarkLoader.LoadListener, BookmarkRequester.BookmarkCallback
{
    public BookmarkLoader bookmarkRepository;
    public VideosAdapter videosAdapter;
    public CircularProgressBar progressBar;

    @Override
    public void onLoaded(List<Bm_List_Result> data, Bm_List_Response response) {
        new Gson().toJson(response);
        if (data != null) {
            // Requires the loader to supply an ArrayList; any other List type makes this cast
            // throw ClassCastException.
            this.videosAdapter.videos = (ArrayList<Bm_List_Result>) data;
            this.videosAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs on both branches, so the spinner is hidden even after finish on the null-list path.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_bookmark_videos);
        this.progressBar = findViewById(R.id.circularProgressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.bookmarkRepository = new BookmarkLoader();
        Bm_List_Response bmListResponse = new Bm_List_Response();
        Bm_List_Result bmListResult = new Bm_List_Result();
        this.videosAdapter = new VideosAdapter(new ArrayList(), this);
        RecyclerView qRV = findViewById(R.id.videosRV);
        qRV.setLayoutManager(new LinearLayoutManager(this, 1, false));
        qRV.setAdapter(this.videosAdapter);
        SharedPreferences shred_prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // user_id defaults to 0 if the preferences file lacks it.
        int userId = shred_prefs.getInt("user_id", 0);
        int institute_id = shred_prefs.getInt("institute_id", 0);
        // Type 5 is fixed here, unlike BookmarkNotes, which takes its type from the intent.
        this.bookmarkRepository.loadBookmarks(this, userId, 5);
    }

    @Override
    public void onBookmarkSuccess(Bookmark_Response response) {
        // A successful bookmark request hides the spinner and shows a fixed removal toast; the
        // list itself is not reloaded here.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    /**
     * Finishes the activity, returning to the previous screen.
     */
    public void onClickBookmark(View view) {
        finish();
    }
}
