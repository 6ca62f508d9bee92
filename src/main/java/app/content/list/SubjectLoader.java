/*
 * Fetches a subject list over Retrofit and reports the outcome through SubjectCallback. The
 * supplementary flag picks the request. True calls the notes-subjects endpoint with parentSubId,
 * qualId, parentStatus, type and classId. False calls the sub-subjects endpoint with classId,
 * contentType, parentSubId and qualId. Arguments the chosen request does not take are ignored.
 * enqueue runs the call asynchronously, so loadSubjects returns before either callback method
 * runs.
 */
package app.content.list;

import retrofit2.Call;
import retrofit2.Callback;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import app.api.ApiClient;
import app.api.CareerApi;

import java.util.List;

import retrofit2.Response;

// Loads subjects from the API and reports them to a SubjectCallback
public class SubjectLoader {
    /**
     * Each loadSubjects call ends in exactly one of these two methods.
     */
    public interface SubjectCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse rootObject);
        void showError(String message, boolean cancel);
    }

    public void loadSubjects(SubjectCallback callback,
                                    int classId, int contentType, int parentSubId, int qualId,
                                    int parentStatus, boolean supplementary, int type) {
        // A new service proxy is created on every call.
        CareerApi api = ApiClient.getClient().create(CareerApi.class);
        (supplementary ? api.getDalmerixNotesSubjects("YOUR_API_KEY", parentSubId, qualId, parentStatus, type, classId)
                : api.getSubSubjects("YOUR_API_KEY", classId, contentType, parentSubId, qualId)).enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse rootObject = response.body();
                // A body with status true goes to onSubjectsLoaded together with the whole
                // response. A null body or false status reports cancel true, while a transport
                // failure reports cancel false, so the callback can tell them apart.
                if (rootObject != null && rootObject.getStatus()) {
                    callback.onSubjectsLoaded(rootObject.getSubjectsResults(), rootObject);
                } else {
                    callback.showError("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong", false);
            }
        });
    }
}
