/*
 * Fetches previous questions for a year, exam and subject from the career API and hands them to a
 * QuestionsCallback. mode and top are passed through to the request unchanged; nothing here checks
 * their values.
 */
package app.practice2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;

import java.util.List;

public class PqQuestionsLoader {

    public interface QuestionsCallback {
        void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response);
        void onError(String message);
    }

    public void loadQuestions(QuestionsCallback callback, String examYear, String examId, String subId, int mode, int top) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);


        api.getPqQuestions("API_KEY_PLACEHOLDER", examYear, examId, subId, mode, top).enqueue(new Callback<Pq_Questions_Response>() {
            @Override
            public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
                Pq_Questions_Response res = response.body();
                // Only a non-null body with a true status reaches onQuestionsLoaded, with both the
                // list and the full response; a null body, a false status or a failed call each
                // give onError.
                if (res != null && res.isStatus()) {
                    callback.onQuestionsLoaded(res.getPq_questions_results(), res);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }
}
