/*
 * Adapts a Retrofit reply for a bookmark change to the BookmarkRequester.BookmarkCallback
 * interface. A body with a true status goes to onBookmarkSuccess. A null body or a false status
 * gives one error message and a failed call gives another, so the caller can tell the two apart.
 */
package app.bookmark.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.Bookmark_Response;

public class BookmarkResponseCallback implements Callback<Bookmark_Response> {
    public final BookmarkRequester.BookmarkCallback callback;

    public BookmarkResponseCallback(BookmarkRequester requester, BookmarkRequester.BookmarkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<Bookmark_Response> call, @NonNull Response<Bookmark_Response> response) {
        Bookmark_Response body = response.body();
        if (body != null && body.isStatus()) {
            callback.onBookmarkSuccess(body);
        } else {
            callback.onBookmarkError("Something went wrong");
        }
    }

    @Override
    public void onFailure(@NonNull Call<Bookmark_Response> call, @NonNull Throwable t) {
        callback.onBookmarkError("Connection failed");
    }
}
