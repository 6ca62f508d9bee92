/*
 * A Retrofit callback for the book list, driving an OMRBooks screen through the listener, which
 * must be an instance of that class. A response with status true hides loading, and when it
 * carries books it gives them and the exam count to the adapter. Anything else shows "Something
 * wrong", and a network failure shows "Connection Fail".
 */
package app.omr.ui;

import retrofit2.Call;
import retrofit2.Callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.BookResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;

import retrofit2.Response;

public class BookResponseCallback implements Callback<BookResponse> {
    public final BookListContract.BookListCallback listener;

    public BookResponseCallback(BookListContract contract, BookListContract.BookListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<BookResponse> call, @NonNull Response<BookResponse> response) {
        BookResponse bookResponse = response.body();
        if (bookResponse != null && bookResponse.getStatus()) {
            ((OMRBooks) listener).loadingView.setVisibility(View.GONE);
            // With a null book list, loading is still hidden but the adapter keeps its old data.
            if (bookResponse.getBooks() != null) {
                BookAdapter adapter = ((OMRBooks) listener).bookAdapter;
                adapter.books = bookResponse.getBooks();
                // The exam count becomes the shared pool that BookAdapter splits across rows on
                // the next bind.
                adapter.availableLeaves = bookResponse.getExamCount();
                adapter.notifyDataSetChanged();
            }
        } else {
            ((OMRBooks) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BookResponse> call, @NonNull Throwable t) {
        ((OMRBooks) listener).showMessage("Connection Fail", false);
    }
}
