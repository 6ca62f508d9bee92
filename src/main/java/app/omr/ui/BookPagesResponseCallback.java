package app.omr.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.BookPagesResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBookPages;

import java.util.ArrayList;

import n.x;

/**
 * Handles the page-list response. The listener must be an OMRBookPages instance, or each cast
 * throws ClassCastException.
 */
public class BookPagesResponseCallback implements n.d_2<BookPagesResponse> {
    public final BookPagesContract.BookPagesCallback listener;

    public BookPagesResponseCallback(BookPagesContract contract, BookPagesContract.BookPagesCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(@NonNull n.b_2<BookPagesResponse> call, @NonNull x<BookPagesResponse> response) {
        BookPagesResponse bookPagesResponse = response.b;
        // A null body or a false status shows an error instead of content.
        if (bookPagesResponse != null && bookPagesResponse.getStatus()) {
            ((OMRBookPages) listener).loadingView.setVisibility(View.GONE);
            BookPageAdapter adapter = ((OMRBookPages) listener).pageAdapter;
            // A null page list becomes an empty list, so the adapter never holds null and all rows
            // show just their number.
            adapter.pages = bookPagesResponse.getPages() != null ?
                    bookPagesResponse.getPages() : new ArrayList<>();
            adapter.notifyDataSetChanged();
            ((OMRBookPages) listener).contentView.setVisibility(View.VISIBLE);
        } else {
            ((OMRBookPages) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void b(@NonNull n.b_2<BookPagesResponse> call, @NonNull Throwable t) {
        ((OMRBookPages) listener).showMessage("Connection Fail", false);
    }
}
