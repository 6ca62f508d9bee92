/*
 * Fetches lists of subjects from the server in three ways and reports each result through one
 * SubjectsCallback. Each method builds a CareerApi from ApiClient's Retrofit, queues the request
 * and returns at once. The callback runs later with either the results list plus the full
 * response, or a fixed error message when the reply is empty, marked as failed, or never arrives.
 */
package app.qna;

import retrofit2.Call;
import retrofit2.Callback;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import retrofit2.Response;

import app.api.ApiClient;
import app.api.CareerApi;

/**
 * Repository for loading subjects from the API.
 */
public class SubjectRepository {

    /**
     * Implemented by the caller; for each request exactly one of its two methods is called.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void showError(String message);
    }

    /**
     * examType 1 asks for preliminary sub-subjects; any other value, including 0, asks for the ldc
     * ones with the same class number and level.
     */
    public void loadSubjects(final SubjectsCallback callback, int class_num, String level, int examType) {
        CareerApi apiService = ApiClient.getRetrofit().create(CareerApi.class);

        Call<SubjectsResponse> call;
        if (examType == 1) {
            call = apiService.getPreliminarySubSubjects("YOUR_API_KEY", class_num, level);
        } else {
            call = apiService.getLdcSubSubjects("YOUR_API_KEY", class_num, level);
        }

        // enqueue runs the call in the background; on Android, Retrofit delivers these methods on
        // the main thread by default, so the callback may update views.
        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    // A null body, which Retrofit gives for non-2xx replies, and a false status
                    // both end here with the same message as a network failure, so the caller
                    // cannot tell them apart.
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }

    /**
     * Unlike loadSubjects, this sends examType to the server as it is, together with the subject
     * id and percentage, so one endpoint serves every exam type.
     */
    public void loadSubjectDetails(final SubjectsCallback callback, int class_num, int sub_id, int percentage, int examType) {
        CareerApi apiService = ApiClient.getRetrofit().create(CareerApi.class);
        apiService.getSubSubjects("YOUR_API_KEY", class_num, sub_id, percentage, examType).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }

    /**
     * Passes the position, id, class number, category, limit and subject type straight through.
     * The reply is handled exactly as in the other two loaders.
     */
    public void loadQuestionList(final SubjectsCallback callback, int sub_pos, int sub_id, int class_num, int cat, int limit, String subjectType) {
        CareerApi apiService = ApiClient.getRetrofit().create(CareerApi.class);
        apiService.getLearningTopicSubjects("YOUR_API_KEY", sub_pos, sub_id, class_num, cat, limit, subjectType).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }
}
