package app.question.results;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.alsavia.career.Model.Search_Response;
import com.alsavia.career.Model.Search_Result;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;

/**
 * Handles fetching search results from the API for the RecyclerView fragments.
 */
public class SearchLoader {

    /**
     * Callback interface for results.
     */
    public interface SearchCallback {
        /**
         * Called only when the response has a body and its status is true; results may be null.
         */
        void onSuccess(List<Search_Result> results, Search_Response resp);
        void onError(String message);
    }

    /**
     * Fetch the search results page from the API.
     *
     * @param callback  Called with fetched data or error
     * @param query     Search keyword
     * @param page      Page number
     * @param type      Result type
     * @param inst_id   Institute id
     */
    public void fetchSearch(final SearchCallback callback,
                            String query,
                            int page,
                            int type,
                            int inst_id) {

        // A fresh API interface is obtained on every fetch rather than kept in a field.
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        Call<Search_Response> searchCall = api.getSearchResult(
                "YOUR_API_KEY", query, page, type, inst_id
        );
        searchCall.enqueue(new Callback<Search_Response>() {
            @Override
            public void onResponse(Call<Search_Response> call, Response<Search_Response> response) {
                Search_Response body = response.body();
                // A response without a body is reported through onError, so the caller's
                // loading flag is cleared.
                if (body != null) {
                    if (body.isStatus()) {
                        List<Search_Result> list = body.getSearch_results();
                        callback.onSuccess(list, body);
                    } else {
                        // A false status is reported with the same message as a network failure.
                        callback.onError("Something wrong");
                    }
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Search_Response> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }
}
