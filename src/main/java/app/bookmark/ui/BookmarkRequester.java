/*
 * Sends one bookmark request for each call to saveBookmark and reports the outcome through the
 * caller's BookmarkCallback. The call is enqueued, so the result arrives later. onBookmarkSuccess
 * runs only when a body exists and its status is true. A null body, a false status and a network
 * failure all give onBookmarkError with the same message.
 */
package app.bookmark.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.NonNull;

import com.alsavia.career.Model.Bookmark_Response;

import app.api.ApiClient;
import app.api.CareerApi;

public class BookmarkRequester {

    public interface BookmarkCallback {
        void onBookmarkSuccess(Bookmark_Response response);
        void onBookmarkError(String error);
    }

    /**
     * type, subjectId and conId are passed through unchanged as the last three request arguments.
     */
    public void saveBookmark(BookmarkCallback callback, int type, int subjectId, int conId) {
        ApiClient.getRetrofit()
                .create(CareerApi.class)
                .getBookmark("YOUR_API_KEY", type, subjectId, conId).enqueue(new Callback<Bookmark_Response>() {
                    @Override
                    public void onResponse(@NonNull Call<Bookmark_Response> call,
                                  @NonNull Response<Bookmark_Response> response) {
                        Bookmark_Response body = response.body();
                        if (body != null && body.isStatus()) {
                            callback.onBookmarkSuccess(body);
                        } else {
                            callback.onBookmarkError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Bookmark_Response> call, @NonNull Throwable t) {
                        callback.onBookmarkError("Something wrong");
                    }
                });
    }
}
