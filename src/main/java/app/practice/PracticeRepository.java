/*
 * Starts practice exam requests against CareerApi and reports each outcome to a PracticeCallback.
 * Every method builds a CareerApi from ApiClient's Retrofit instance, picks an endpoint and
 * enqueues the call, so the result arrives asynchronously. All paths follow one rule: a non-null
 * body with a true status goes to onResult, a null body or false status goes to onError("Something
 * wrong"), and a transport failure goes to onError("Connection Fail"). Only loadExamById drops the
 * exam name; it passes an empty string instead.
 */
package app.practice;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.PracticeExamResponse;
import com.alsavia.career.Model.PracticeResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeRepository {

    /**
     * The outcome contract for every load and submit method: each request ends in exactly one
     * onResult call or one onError call.
     */
    public interface PracticeCallback {

        void onResult(List<PracticeResult> result, String examId, String examName);
        void onError(String message);
    }

    /**
     * "ldc" and "lgs" pick fixed endpoints that ignore dalmerixId; any other key is sent with
     * dalmerixId. A null key throws.
     */
    public void loadExam(PracticeCallback callback, String key, int dalmerixId) {

        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);

        Call<PracticeExamResponse> call;

        // The key comparison is case-sensitive, so "LDC" is not matched here and goes to the
        // generic endpoint along with dalmerixId.
        if (key.equals("ldc")) {

            call = api.getLdcOmrQuestion("YOUR_API_KEY");
        } else if (key.equals("lgs")) {

            call = api.getLdcOmrLgsQuestion("YOUR_API_KEY");
        } else {

            call = api.getLdcOmrQuestions("YOUR_API_KEY", dalmerixId, key);
        }

        // Handled the same way as PracticeExamCallback, so on success the server's exam name is
        // forwarded.
        call.enqueue(new Callback<PracticeExamResponse>() {
            @Override
            public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
                PracticeExamResponse examResponse = response.body();
                if (examResponse != null && examResponse.getStatus()) {
                    callback.onResult(examResponse.getPracticeresults(),
                            examResponse.getExam_id(),
                            examResponse.getExam_name());
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<PracticeExamResponse> call, Throwable t) {
                callback.onError("Connection Fail");
            }
        });
    }

    public void loadExamById(PracticeCallback callback, int examId) {

        // A new API proxy is built on each call, and nothing is cached between requests.
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);

        // Execute API call with exam ID
        Call<PracticeExamResponse> call = api.getPracticeQuestion("YOUR_API_KEY", examId);

        // Handled the same way as PracticeExamNoNameCallback, so on success an empty exam name is
        // passed.
        call.enqueue(new Callback<PracticeExamResponse>() {
            @Override
            public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {

                PracticeExamResponse examResponse = response.body();

                if (examResponse != null && examResponse.getStatus()) {
                    callback.onResult(examResponse.getPracticeresults(),
                            examResponse.getExam_id(),
                            "");
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<PracticeExamResponse> call, Throwable t) {

                callback.onError("Connection Fail");
            }
        });
    }

    /**
     * Sends the answers and flags strings unchanged under examKey. The reply is parsed as a
     * PracticeExamResponse and reported like a load, exam name included.
     */
    public void submitExam(PracticeCallback callback, String examKey,
                           String answers, String flags) {

        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);

        Call<PracticeExamResponse> call = api.getPqOmr(
                "YOUR_API_KEY",
                examKey,
                answers,
                flags
        );

        call.enqueue(new Callback<PracticeExamResponse>() {
            @Override
            public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {

                PracticeExamResponse examResponse = response.body();

                if (examResponse != null && examResponse.getStatus()) {
                    callback.onResult(examResponse.getPracticeresults(),
                            examResponse.getExam_id(),
                            examResponse.getExam_name());
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<PracticeExamResponse> call, Throwable t) {

                callback.onError("Connection Fail");
            }
        });
    }

    /** The mock test of a registered book's subject, answered on the book's OMR leaf. */
    public void loadBook(PracticeCallback callback, int subId) {
        // Reuses PracticeExamCallback, so the exam name sent by the server reaches onResult.
        ApiClient.getRetrofit().create(CareerApi.class).getBookMockTest("YOUR_API_KEY", subId)
                .enqueue(new PracticeExamCallback(this, callback));
    }
}
