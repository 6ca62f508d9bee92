/*
 * Fetches a user's bookmark list of a given type from the server through Retrofit and reports the
 * outcome to a LoadListener. loadBookmarks builds the CareerApi service from ApiClient's Retrofit
 * instance and enqueues the call, so it returns at once and the listener is called later, once the
 * call completes.
 */
package app.bookmark.ui;

import app.api.ApiClient;
import app.api.CareerApi;
import com.alsavia.career.Model.Bm_List_Response;
import com.alsavia.career.Model.Bm_List_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarkLoader {

    /**
     * For each loadBookmarks call, Retrofit runs either onResponse or onFailure, so exactly one of
     * these methods is called.
     */
    public interface LoadListener {
        void onLoaded(List<Bm_List_Result> bookmarks, Bm_List_Response body);
        void onError(String error);
    }

    public void loadBookmarks(LoadListener listener, int userId, int type) {
        CareerApi service = ApiClient.getRetrofit().create(CareerApi.class);
        // A new service and call are built on every invocation, so repeated loads issue separate
        // requests.
        Call<Bm_List_Response> call = service.getBookmarkList("YOUR_API_KEY", userId, type);

        call.enqueue(new Callback<Bm_List_Response>() {
            @Override
            public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
                Bm_List_Response body = response.body();
                // A null body (for example a non-2xx response) is reported to the listener
                // through onError.
                if (body == null) {
                    listener.onError("Something wrong");
                    return;
                }
                // isStatus is the server's own success flag; a body with status false still goes
                // to onError.
                if (body.isStatus()) {
                    listener.onLoaded(body.getBm_list_results(), body);
                } else {
                    listener.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Bm_List_Response> call, Throwable t) {
                listener.onError("Something wrong");
            }
        });
    }
}
