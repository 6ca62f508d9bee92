/*
 * Maps one reply to a single listener call. setStatus is called only when the body exists, its
 * status is true and it carries a bookmark result. Every other case gets showError with the same
 * text, including a network failure.
 */
package app.ui;

import com.alsavia.career.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the bookmark status the server stored, or an error, to the screen.
 */
public class BookmarkStatusCallback implements Callback<Bookmark_Response> {
    public final BookmarkManager manager;
    public final BookmarkManager.BookmarkListener listener;

    public BookmarkStatusCallback(BookmarkManager manager, BookmarkManager.BookmarkListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
        Bookmark_Response body = response.body();
        if (body != null && body.isStatus() && body.getBookmark_result() != null) {
            listener.setStatus(body.getBookmark_result().getStatus());
        } else {
            // An HTTP error reply also ends here, since Retrofit gives it a null body.
            listener.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<Bookmark_Response> call, Throwable t) {
        listener.showError("Something wrong");
    }
}
