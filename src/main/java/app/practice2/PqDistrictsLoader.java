/*
 * Fetches the district list for a year and exam from the career API and hands the outcome to a
 * DistrictsCallback. Exactly one callback method runs per request: onDistrictsLoaded for a body
 * whose status is true, showError in every other case.
 */
package app.practice2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Districts_Response;
import com.alsavia.career.Model.Pq_Districts_Result;

import java.util.List;

public class PqDistrictsLoader {

    public interface DistrictsCallback {
        void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response);
        void showError(String message);
    }

    public void loadDistricts(DistrictsCallback callback, String examYear, String examId, String districtId) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);


        // The call is enqueued, so loadDistricts returns at once and the callback methods run
        // later, when the response or failure arrives.
        api.getPqDistricts("API_KEY_PLACEHOLDER", examYear, examId, districtId).enqueue(new Callback<Pq_Districts_Response>() {
            @Override
            public void onResponse(Call<Pq_Districts_Response> call, Response<Pq_Districts_Response> response) {
                Pq_Districts_Response res = response.body();
                // A null body is reported through the error callback, so the caller always hears
                // back.
                if (res != null) {
                    // A body with a false status is handled like a network failure, with the same
                    // fixed message.
                    if (res.isStatus()) {
                        callback.onDistrictsLoaded(res.getPq_districts_results(), res);
                    } else {
                        callback.showError("Something wrong");
                    }
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Districts_Response> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }
}
