/*
 * Shows one OMR book's leaves: onCreate reads the book, its number and the free-leaf count from
 * the intent, builds the list with an empty page list, and asks the server for the book's pages.
 * BookPagesResponseCallback is given this activity as its view and reports back through it, and
 * showMessage handles an error by hiding the spinner first.
 */
package com.alsavia.career.OMR.OMRBooks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.BookModel;
import com.alsavia.career.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.omr.ui.BookPageAdapter;
import app.omr.ui.BookPagesContract;
import app.omr.ui.BookPagesResponseCallback;

/**
 * The leaves of one OMR book: a used leaf shows the exam written on it and opens its result, the
 * leaves past the used ones are locked.
 */
public class OMRBookPages extends BaseActivity implements BookPagesContract.BookPagesCallback {

    /**
     * Public so the response callback, which is given this activity, can reach the spinner, the
     * list and its adapter; contentView is the same RecyclerView as pagesRV.
     */
    public View loadingView;
    public View contentView;
    public BookPageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_book_pages);
        // The "book" extra is required: without it book is null and book.getId() below throws;
        // bookNum defaults to 1 and available to 0.
        BookModel book = (BookModel) getIntent().getSerializableExtra("book");
        int bookNum = getIntent().getIntExtra("bookNum", 1);
        int available = getIntent().getIntExtra("available", 0);
        ((TextView) findViewById(R.id.title)).setText("Book " + bookNum);
        loadingView = findViewById(R.id.circularProgressBar);
        contentView = findViewById(R.id.pagesRV);
        pageAdapter = new BookPageAdapter(book, available, new ArrayList<>(), this);
        RecyclerView pagesRV = findViewById(R.id.pagesRV);
        pagesRV.setLayoutManager(new LinearLayoutManager(this));
        pagesRV.setAdapter(pageAdapter);
        // user_id comes from the prefs written at sign-in and reads as 0 if nobody has signed in.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ApiClient.getClient().create(CareerApi.class)
                .getBookPageList("YOUR_API_KEY", preferences.getInt("user_id", 0), book.getId())
                .enqueue(new BookPagesResponseCallback(new BookPagesContract(), this));
    }

    /** A failed call; a lost connection opens the connection-failure screen. */
    public void showMessage(String message, boolean fromServer) {
        loadingView.setVisibility(View.GONE);
        if (fromServer) {
            TextView messageTV = findViewById(R.id.messageTV);
            messageTV.setText(message);
            messageTV.setVisibility(View.VISIBLE);
        } else {
            // Finishing before starting ConnectionFail drops this screen from the back stack, so
            // Back from there does not return to a page list that never loaded.
            finish();
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
