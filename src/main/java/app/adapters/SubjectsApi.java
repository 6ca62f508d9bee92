/*
 * Fetches subjects for an institute, user, category and type with one enqueued Retrofit call. The
 * outcome goes to SubjectsCallback. A body with a true status goes to onSubjectsLoaded. A false
 * status, a null body or a network failure all go to onSubjectsError with one generic message.
 */
package app.adapters;

import retrofit2.Call;
import retrofit2.Callback;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import retrofit2.Response;

public class SubjectsApi {

    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        void onSubjectsError(String message);
    }

    /**
     * The arguments reach getSubSubjects in this order: instituteId, userId, categoryId, type.
     */
    public void fetchSubjects(final SubjectsCallback callback, int instituteId, int userId,int categoryId,int type) {
        ApiClient.getRetrofit()
                .create(CareerApi.class)
                .getSubSubjects("YOUR_API_KEY", instituteId, userId,categoryId,type).enqueue(new Callback<SubjectsResponse> () {
                    @Override
                    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                        SubjectsResponse subjectsResponse = response.body();
                        // A null body is reported to the caller as an error.
                        if (subjectsResponse != null) {
                            if (subjectsResponse.getStatus()) {
                                // The full response is passed alongside the list, so the caller
                                // can read its other fields. The list is passed as returned, with
                                // no null check.
                                callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                            } else {
                                callback.onSubjectsError("Something wrong");
                            }
                        } else {
                            callback.onSubjectsError("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                        // The Throwable is dropped, so the caller cannot tell a network failure
                        // from a false status.
                        callback.onSubjectsError("Something wrong");
                    }
                });
    }


}
