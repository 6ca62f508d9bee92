package app.practice2;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;

import java.util.List;

/**
 * Fetches previous questions and reports them through the callback, treating a null body as an
 * error.
 */
public class PqQuestionsLoader {

    public interface QuestionsCallback {
        void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response);
        void onError(String message);
    }

    public void loadQuestions(QuestionsCallback callback, String examYear, String examId, String subId, int mode, int top) {
        CareerApi api = ApiClient.getRetrofit().b(CareerApi.class);


        // mode and top are passed through unchanged to the API.
        api.getPqQuestions("API_KEY_PLACEHOLDER", examYear, examId, subId, mode, top).q(new n.d_2<Pq_Questions_Response>() {
            @Override
            public void a(n.b_2<Pq_Questions_Response> call, n.x<Pq_Questions_Response> response) {
                Pq_Questions_Response res = response.b;
                if (res != null && res.isStatus()) {
                    callback.onQuestionsLoaded(res.getPq_questions_results(), res);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void b(n.b_2<Pq_Questions_Response> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }
}
