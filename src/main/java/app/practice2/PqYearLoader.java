/*
 * Fetches the years for an id and level through Retrofit's asynchronous enqueue and reports back
 * through YearsCallback. On success the callback gets both the year list and the whole response;
 * otherwise it gets one fixed error message.
 */
package app.practice2;

import app.api.ApiClient;
import app.api.CareerApi;
import com.alsavia.career.Model.Pq_Year_Response;
import com.alsavia.career.Model.Pq_Year_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqYearLoader {


    public void loadYears(YearsCallback callback, String id, String level) {
        CareerApi apiService = ApiClient.getRetrofit().create(CareerApi.class);
        Call<Pq_Year_Response> call = apiService.getPqYears("API_KEY_PLACEHOLDER", id, level);

        call.enqueue(new Callback<Pq_Year_Response>() {
            @Override
            public void onResponse(Call<Pq_Year_Response> call, Response<Pq_Year_Response> response) {

                Pq_Year_Response respo = response.body();
                // Success needs both a parsed body and a true status flag; a null body (as with
                // HTTP error codes) and a false status both go to onError.
                if (respo != null && respo.isStatus()) {
                    callback.onYearsLoaded(respo.getPq_year_results(), respo);

                } else {
                    callback.onError("Something wrong");

                }

            }

            @Override
            public void onFailure(Call<Pq_Year_Response> call, Throwable t) {
                // Network and conversion failures give the same message as a bad response, so
                // callers cannot tell them apart.
                callback.onError("Something wrong");

            }
        });

    }

    public interface YearsCallback {
        void onYearsLoaded(List<Pq_Year_Result> years, Pq_Year_Response response);

        void onError(String error);
    }

}
