/*
 * Shows the signed-in user's bookmarked questions in a vertical list. onCreate reads user_id from
 * the "user_and_institute_id" preferences, attaches an empty QuestionAdapter2 and asks a
 * BookmarkLoader to load bookmarks for that user with the fixed argument 2. The loader answers
 * through onLoaded or onError. A non-null list replaces the adapter's data, while a null list or
 * an error closes this screen and opens PageNotFound or ConnectionFail. The BookmarkRequester
 * callbacks report removals: success shows a toast, and failure leaves for ConnectionFail.
 */
package com.alsavia.career.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.content.SharedPreferences;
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
import app.bookmark.ui.QuestionAdapter2;

import java.util.ArrayList;
import java.util.List;

public class Bookmark_Pq extends BaseActivity implements
        BookmarkLoader.LoadListener, BookmarkRequester.BookmarkCallback{
    public BookmarkLoader bookmarkPresenter;
    public QuestionAdapter2 adapter;
    public CircularProgressBar progressBar;

    public void onClickback(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmark__pq);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.GONE);

        bookmarkPresenter = new BookmarkLoader();

        Bm_List_Response bm_list_response = new Bm_List_Response();
        Bm_List_Result bm_list_data = new Bm_List_Result();

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // Defaults to 0 when no user has been stored, and that 0 is passed unchanged to both the
        // adapter and the loader.
        int user_id = preferences.getInt("user_id",0);

        // Starts with an empty list so the RecyclerView can be attached before the load finishes;
        // onLoaded later swaps in the loaded list.
        adapter = new QuestionAdapter2(new ArrayList<Bm_List_Result>(),this,user_id);

        RecyclerView recyclerView = findViewById(R.id.pqRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        bookmarkPresenter.loadBookmarks(this,user_id,2);
    }

    @Override
    public void onLoaded(List<Bm_List_Result> bm_list_result_list, Bm_List_Response bm_list_response) {
        progressBar.setVisibility(View.GONE);
        if (bm_list_result_list != null){
            // The cast requires the loader to deliver an ArrayList; any other List implementation
            // would throw ClassCastException here.
            adapter.questions = (ArrayList<Bm_List_Result>) bm_list_result_list;
            adapter.notifyDataSetChanged();
        }
        else {
            // Finishing first removes this screen from the back stack, so pressing back on
            // PageNotFound does not return to an empty bookmark list.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    @Override
    public void onError(String message) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onBookmarkSuccess(Bookmark_Response response) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(Bookmark_Pq.this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBookmarkError(String message) {
        finish();
        startActivity(new Intent(this,ConnectionFail.class));
    }
}
