/*
 * Retrofit callback that turns a bookmark list reply into one listener call: onLoaded with the
 * results and the whole body when a body is present and its status flag is true, or onError with a
 * fixed message for a missing body, a false status, or a transport failure.
 */
package app.bookmark.ui;

import com.alsavia.career.Model.Bm_List_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Retrofit callback
public class BookmarkListCallback implements Callback<Bm_List_Response> {

    private final BookmarkLoader.LoadListener listener;

    public BookmarkListCallback(BookmarkLoader loader, BookmarkLoader.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
        Bm_List_Response body = response.body();
        // A null body is reported to the listener as an error.
        if (body == null) {
            listener.onError("Something wrong");
            return;
        }
        if (body.isStatus()) {
            listener.onLoaded(body.getBm_list_results(), body);
        } else {
            listener.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<Bm_List_Response> call, Throwable t) {
        // The Throwable is dropped; the listener gets the same message as for the other error
        // cases.
        listener.onError("Something wrong");
    }
}
