/*
 * Requests the subject list asynchronously and reports back only through SubjectsCallback, so any
 * screen that implements it can use this client. A response whose body is present with a true
 * status goes to showSubjects with both the results list and the whole response. Anything else,
 * including HTTP errors and network failures, goes to showError with the same fixed message.
 */
package app.content;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsApiClient {

    public interface SubjectsCallback {
        /**
         * Receives the same text for every failure, so the cases cannot be told apart.
         */
        void showError(String thisString);

        void showSubjects(List<SubjectsResult> subjectsResult, SubjectsResponse subjectsResponse);
    }

    /**
     * Arguments reach getSubSubjects in the same order as this method's parameters.
     */
    public void loadSubjects(SubjectsCallback callback, int cid, int institueId, int course_type_id, int level){

        ApiClient.getRetrofit().create(CareerApi.class)
                .getSubSubjects("YOUR_API_KEY", cid, institueId, course_type_id, level)
                .enqueue(new Callback<SubjectsResponse>() {
                    @Override
                    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {

                        final SubjectsResponse mySubjectsMessage = response.body();

                        if (mySubjectsMessage != null && mySubjectsMessage.getStatus()) {

                            // The results list is passed on without a null check, so the callback
                            // must handle a null list.
                            callback.showSubjects(mySubjectsMessage.getSubjectsResults(), mySubjectsMessage);

                        }else {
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
