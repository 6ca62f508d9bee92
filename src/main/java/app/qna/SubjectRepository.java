package app.qna;

import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;

import java.util.List;

import n.x;

import app.api.ApiClient;
import app.api.CareerApi;

/**
 * Repository for loading subjects from the API.
 */
public class SubjectRepository {

    /**
     * Both outcomes go through this callback. A failed request or a false status both land in
     * showError with the same generic message.
     */
    public interface SubjectsCallback {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void showError(String message);
    }

    public void loadSubjects(final SubjectsCallback callback, int class_num, String level, int examType) {
        CareerApi apiService = ApiClient.getRetrofit().b(CareerApi.class);

        n.b_2<SubjectsResponse> call;
        // Only examType 1 uses the preliminary endpoint. Every other value, including 0, falls
        // through to the LDC endpoint.
        if (examType == 1) {
            call = apiService.getPreliminarySubSubjects("YOUR_API_KEY", class_num, level);
        } else {
            call = apiService.getLdcSubSubjects("YOUR_API_KEY", class_num, level);
        }

        call.q(new n.d_2<SubjectsResponse>() {
            @Override
            public void a(n.b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                // The body is null for non-2xx responses or when conversion fails, so it is
                // checked before reading status.
                SubjectsResponse body = response.b;
                if (body != null && body.getStatus()) {
                    // The full response is passed along with its list so callers can read the
                    // other fields.
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void b(n.b_2<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }

    /**
     * Unlike loadSubjects, examType is sent to the server unchanged instead of choosing an
     * endpoint.
     */
    public void loadSubjectDetails(final SubjectsCallback callback, int class_num, int sub_id, int percentage, int examType) {
        CareerApi apiService = ApiClient.getRetrofit().b(CareerApi.class);
        apiService.getSubSubjects("YOUR_API_KEY", class_num, sub_id, percentage, examType).q(new n.d_2<SubjectsResponse>() {
            @Override
            public void a(n.b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse body = response.b;
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void b(n.b_2<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }

    /**
     * The arguments are forwarded in this exact order to getLearningTopicSubjects.
     */
    public void loadQuestionList(final SubjectsCallback callback, int sub_pos, int sub_id, int class_num, int cat, int limit, String subjectType) {
        CareerApi apiService = ApiClient.getRetrofit().b(CareerApi.class);
        apiService.getLearningTopicSubjects("YOUR_API_KEY", sub_pos, sub_id, class_num, cat, limit, subjectType).q(new n.d_2<SubjectsResponse>() {
            @Override
            public void a(n.b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse body = response.b;
                if (body != null && body.getStatus()) {
                    callback.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    callback.showError("Something wrong");
                }
            }

            @Override
            public void b(n.b_2<SubjectsResponse> call, Throwable t) {
                callback.showError("Something wrong");
            }
        });
    }
}
