package app.institute.capsule;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches subjects from API.
 */
public class SubjectsFetcher {

    /**
     * Callback interface for subjects fetching.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(String message);
    }

    /**
     * Fetches subjects from API.
     *
     * @param callback Callback for subjects result
     * @param subId Subject ID
     * @param subType Subject type
     * @param subExam Subject exam
     * @param courseId Course ID
     */
    public void fetchSubjects(SubjectsCallback callback, int subId, int subType, int subExam, int courseId) {
        // A new API proxy is created on every call.
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        Call<SubjectsResponse> call = api.getSubSubjects("YOUR_API_KEY", subId, subType, subExam, courseId);

        call.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse resource = response.body();
                // A response with no body leaves resource null, which is reported as an error.
                if (resource == null) {
                    callback.onError("Something wrong");
                    return;
                }
                boolean status = resource.getStatus();

                if (status) {
                    // The list and the whole response are handed over together, so callers can
                    // read other response fields.
                    callback.onSubjectsLoaded(resource.getSubjectsResults(), resource);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // On a network failure the callback gets onError, as for a false status.
                callback.onError("Something wrong");
            }
        });
    }
}
