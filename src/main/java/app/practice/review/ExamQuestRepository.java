/*
 * Starts asynchronous Retrofit requests for exam questions and sends each reply to a listener the
 * caller supplies. fetchTodayExamQuestions gives the reply to ExamQuestCallback. loadQuestions
 * asks a different endpoint using exam type, district, section, exam id and user id, and handles
 * the reply inline by the same rules. Both methods return at once, so results reach the caller
 * only through the listener.
 */
package app.practice.review;

import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TExamQuestResult;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestRepository {

    // Interface to communicate results back to the caller
    public interface ExamQuestLoadListener {
        /**
         * Gets the full response as well as the list, so callers can read its other fields; it is
         * called only when the body is present and its status is true.
         */
        void onQuestionsLoaded(List<TExamQuestResult> tExamQuestResults, TExamQuestResponse response);
        void onLoadFailed(String errorMessage);
    }

    // Loads the questions of one of today's exams
    public void fetchTodayExamQuestions(ExamQuestLoadListener listener, int examId) {
        // A new CareerApi proxy is built on each call, and enqueue does not block, so the listener
        // fires after this method has returned.
        ApiClient.getRetrofit().create(CareerApi.class).getTodayExam("<API_KEY>", examId)
                .enqueue(new ExamQuestCallback(this, listener));
    }

    // Method to load questions
    public void loadQuestions(ExamQuestLoadListener listener, int examType, int district, int section, int examId, String uid) {
        CareerApi careerApi = ApiClient.getRetrofit().create(CareerApi.class);
        Call<TExamQuestResponse> call = careerApi.getPscTodayExam("<API_KEY>", examType, district, section, examId, uid);


        // Follows the same rules as ExamQuestCallback: a null body or a false status gives
        // "Something wrong", and a transport error gives "Connection Fail".
        call.enqueue(new Callback<TExamQuestResponse>() {
            @Override
            public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
                TExamQuestResponse qResponse = response.body();
                if (qResponse == null || !qResponse.isStatus()) {
                    listener.onLoadFailed("Something wrong");
                } else {
                    listener.onQuestionsLoaded(qResponse.gettExamQuestResults(), qResponse);
                }
            }

            @Override
            public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
                listener.onLoadFailed("Connection Fail");
            }
        });
    }
}
