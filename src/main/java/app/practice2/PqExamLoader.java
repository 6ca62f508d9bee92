/*
 * Fetches exams for an exam type and subject id from the career API and reports to an
 * ExamsCallback. The request is asynchronous, so loadExams returns before any callback runs.
 */
package app.practice2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Exam_Response;
import com.alsavia.career.Model.Pq_Exam_Result;

import java.util.List;

public class PqExamLoader {

    public interface ExamsCallback {
        void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response response);
        void onError(String message);
    }

    public void loadExams(ExamsCallback callback, String examType, int subjectId) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);


        api.getPqExam("API_KEY_PLACEHOLDER", examType, subjectId).enqueue(new Callback<Pq_Exam_Response>() {
            @Override
            public void onResponse(Call<Pq_Exam_Response> call, Response<Pq_Exam_Response> response) {
                Pq_Exam_Response res = response.body();
                // A missing body and a body with false status both fall to onError, as does a
                // network failure below, so each request ends in exactly one callback, with the
                // fixed "Something wrong" text on every error.
                if (res != null && res.isStatus()) {
                    callback.onExamsLoaded(res.getPq_exam_results(), res);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<Pq_Exam_Response> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }
}
