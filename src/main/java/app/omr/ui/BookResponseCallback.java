package app.omr.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.BookResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;

import n.x;

/**
 * Handles the book-list response. The listener must be an OMRBooks instance, or each cast below
 * throws ClassCastException.
 */
public class BookResponseCallback implements n.d_2<BookResponse> {
    public final BookListContract.BookListCallback listener;

    public BookResponseCallback(BookListContract contract, BookListContract.BookListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(@NonNull n.b_2<BookResponse> call, @NonNull x<BookResponse> response) {
        BookResponse bookResponse = response.b;
        // A null body or a false status counts as a failure.
        if (bookResponse != null && bookResponse.getStatus()) {
            ((OMRBooks) listener).loadingView.setVisibility(View.GONE);
            // When the status is good but the list is null, the adapter keeps its previous books
            // and pool.
            if (bookResponse.getBooks() != null) {
                BookAdapter adapter = ((OMRBooks) listener).bookAdapter;
                adapter.books = bookResponse.getBooks();
                // Resetting the pool before notifyDataSetChanged lets the rebind start from the
                // server's exam count.
                adapter.availableLeaves = bookResponse.getExamCount();
                adapter.notifyDataSetChanged();
            }
        } else {
            ((OMRBooks) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void b(@NonNull n.b_2<BookResponse> call, @NonNull Throwable t) {
        ((OMRBooks) listener).showMessage("Connection Fail", false);
    }
}
