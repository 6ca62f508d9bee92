package app.subject.capsule;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import n.x;

public class SubjectsFetcher {

    /**
     * Exactly one method is called per request.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(String message);
    }

    /**
     * Builds the API service on every call; the four ints are passed straight through as request
     * parameters.
     */
    public void loadSubjects(SubjectsCallback callback, int id, int type, int studentFirstCareerPath, int studentSecondCareerPath) {
        CareerApi api = ApiClient.getRetrofit().b(CareerApi.class);
        String secret_key = "YOUR_SECRET_KEY";

        api.getSubSubjects(secret_key, id, type, studentFirstCareerPath, studentSecondCareerPath).q(new n.d_2<SubjectsResponse>() {
            @Override
            public void a(n.b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                // Assumes a body is present; an empty body would throw here instead of reaching
                // onError.
                SubjectsResponse subjectsResponse = response.b;

                // A false status and a transport failure both give the same error message.
                if (subjectsResponse.getStatus())
                    callback.onSubjectsLoaded(subjectsResponse.getSubjectsResults(), subjectsResponse);
                else
                    callback.onError("Something wrong");
            }

            @Override
            public void b(n.b_2<SubjectsResponse> call, Throwable t) {
                callback.onError("Something wrong");

            }
        });
    }
}
