/*
 * A Retrofit callback for a book's pages, driving an OMRBookPages screen through the listener,
 * which must be an instance of that class. A response with status true hides loading, replaces the
 * adapter's pages, refreshes the adapter and shows the content. A missing body or a false status
 * shows "Something wrong", and a network failure shows "Connection Fail".
 */
package app.omr.ui;

import retrofit2.Call;
import retrofit2.Callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.BookPagesResponse;
import com.alsavia.career.OMR.OMRBooks.OMRBookPages;

import java.util.ArrayList;

import retrofit2.Response;

public class BookPagesResponseCallback implements Callback<BookPagesResponse> {
    public final BookPagesContract.BookPagesCallback listener;

    public BookPagesResponseCallback(BookPagesContract contract, BookPagesContract.BookPagesCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<BookPagesResponse> call, @NonNull Response<BookPagesResponse> response) {
        BookPagesResponse bookPagesResponse = response.body();
        // Retrofit's body() is null for an unsuccessful HTTP response, so that case also shows the
        // error.
        if (bookPagesResponse != null && bookPagesResponse.getStatus()) {
            ((OMRBookPages) listener).loadingView.setVisibility(View.GONE);
            BookPageAdapter adapter = ((OMRBookPages) listener).pageAdapter;
            // A null page list becomes empty, so the adapter's pages.size() checks never see null.
            adapter.pages = bookPagesResponse.getPages() != null ?
                    bookPagesResponse.getPages() : new ArrayList<>();
            adapter.notifyDataSetChanged();
            ((OMRBookPages) listener).contentView.setVisibility(View.VISIBLE);
        } else {
            ((OMRBookPages) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BookPagesResponse> call, @NonNull Throwable t) {
        ((OMRBookPages) listener).showMessage("Connection Fail", false);
    }
}
