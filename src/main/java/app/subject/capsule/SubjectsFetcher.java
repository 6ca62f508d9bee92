/*
 * Requests subjects for an id, type and pair of career paths from the career API through Retrofit
 * and reports the outcome through a SubjectsCallback. Success hands over both the results list and
 * the whole response; every other outcome reaches onError with the same fixed message.
 */
package app.subject.capsule;

import retrofit2.Call;
import retrofit2.Callback;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Response;

public class SubjectsFetcher {

    /**
     * Implemented by the caller; exactly one of the two methods runs per loadSubjects call, after
     * the request completes.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(String message);
    }

    public void loadSubjects(SubjectsCallback callback, int id, int type, int studentFirstCareerPath, int studentSecondCareerPath) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        String secret_key = "YOUR_SECRET_KEY";

        api.getSubSubjects(secret_key, id, type, studentFirstCareerPath, studentSecondCareerPath).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                // A missing body is reported through onError.
                SubjectsResponse subjectsResponse = response.body();

                // A body whose status is false is treated like a missing one; the results list is
                // passed on without a null or empty check.
                if (subjectsResponse != null && subjectsResponse.getStatus())
                    callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                else
                    callback.onError("Something wrong");
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.onError("Something wrong");

            }
        });
    }
}
