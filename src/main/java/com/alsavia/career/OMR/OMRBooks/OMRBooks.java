/*
 * Lists the signed-in user's registered OMR books: onCreate sets up an empty adapter and fetches
 * the books, and BookResponseCallback, given this activity as its view, reports back through it.
 * The "subId" extra is kept only to pass on when a book is added, and showMessage handles an error
 * by hiding the spinner first.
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
import com.alsavia.career.Home.QR.QRSerialNumber;
import com.alsavia.career.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.omr.ui.BookAdapter;
import app.omr.ui.BookListContract;
import app.omr.ui.BookResponseCallback;

/**
 * The OMR books the user registered, with the leaves still free in each; a book opens its pages.
 * A new book is registered by its serial number.
 */
public class OMRBooks extends BaseActivity implements BookListContract.BookListCallback {

    /**
     * Public so the response callback, which is given this activity, can reach the spinner and the
     * adapter.
     */
    public View loadingView;
    public BookAdapter bookAdapter;
    public int subId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_books);
        // Defaults to 0 when the extra is missing; it plays no part in the book request and is
        // only forwarded to QRSerialNumber.
        subId = getIntent().getIntExtra("subId", 0);
        loadingView = findViewById(R.id.circularProgressBar);
        bookAdapter = new BookAdapter(this, new ArrayList<>(), 0);
        RecyclerView booksRV = findViewById(R.id.booksRV);
        booksRV.setLayoutManager(new LinearLayoutManager(this));
        booksRV.setAdapter(bookAdapter);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ApiClient.getClient().create(CareerApi.class)
                .getRegisteredBooks("YOUR_API_KEY", preferences.getInt("user_id", 0))
                .enqueue(new BookResponseCallback(new BookListContract(), this));
    }

    /** A failed call; a lost connection opens the connection-failure screen. */
    public void showMessage(String message, boolean fromServer) {
        loadingView.setVisibility(View.GONE);
        if (fromServer) {
            TextView messageTV = findViewById(R.id.messageTV);
            messageTV.setText(message);
            messageTV.setVisibility(View.VISIBLE);
        } else {
            // Finishing first keeps this screen out of the back stack, so Back from ConnectionFail
            // skips the book list that failed to load.
            finish();
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    public void onClickAddBook(View view) {
        startActivity(new Intent(this, QRSerialNumber.class).putExtra("subId", subId));
    }

    public void onClickBack(View view) {
        finish();
    }
}
