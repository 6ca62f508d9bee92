/*
 * Lists bookmarked items of a type chosen by the caller through the "type" intent extra, and
 * reports removals. onCreate reads the type and the user id, gives both to an empty
 * BookmarkedSubjectsAdapter, and starts BookmarkLoader with this activity as listener. onLoaded
 * logs the raw response as JSON, fills the adapter and hides the spinner. A null list leads to
 * PageNotFound and any load or bookmark error leads to ConnectionFail, each after this screen is
 * closed.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import app.bookmark.ui.BookmarkedSubjectsAdapter;
import app.bookmark.ui.BookmarkLoader;
import app.bookmark.ui.BookmarkRequester;

import java.util.ArrayList;
import java.util.List;

public class BookmarkNotes extends BaseActivity implements BookmarkLoader.LoadListener, BookmarkRequester.BookmarkCallback {
    public BookmarkLoader bookmarkRepository;
    public BookmarkedSubjectsAdapter notesAdapter;
    public CircularProgressBar progressBar;
    /**
     * Copied from the intent once in onCreate and 0 when the extra is absent; Bookmark_1 passes 3.
     * The same value is passed to both the adapter and the request.
     */
    public int type;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onLoaded(List<Bm_List_Result> data, Bm_List_Response response) {
        // Gson serialises the whole response object, so the log shows the parsed response in full
        // and not just the list.
        Log.e("TAG", "onBmListSuccess: respo: " + new Gson().toJson(response));
        this.progressBar.setVisibility(View.GONE);
        if (data != null) {
            // Replacing the list reference requires an ArrayList from the loader, otherwise the
            // cast throws ClassCastException.
            this.notesAdapter.items = (ArrayList<Bm_List_Result>) data;
            this.notesAdapter.notifyDataSetChanged();
            return;
        }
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
        setContentView(R.layout.activity_bookmark_notes);
        this.type = getIntent().getIntExtra("type", 0);
        this.progressBar = findViewById(R.id.circularProgressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.bookmarkRepository = new BookmarkLoader();
        Bm_List_Response bmListResponse = new Bm_List_Response();
        Bm_List_Result bmListResult = new Bm_List_Result();
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        this.notesAdapter = new BookmarkedSubjectsAdapter(new ArrayList(), this, userId, this.type);
        RecyclerView notesRv = findViewById(R.id.notesRV);
        notesRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        notesRv.setAdapter(this.notesAdapter);
        this.bookmarkRepository.loadBookmarks(this, userId, this.type);
    }

    @Override
    public void onBookmarkSuccess(Bookmark_Response response) {
        // Hides the spinner and shows a fixed removal toast, whatever the response contains.
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String errorMessage) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}
