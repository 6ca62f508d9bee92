package app.practice2;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Model.Pq_Exam_Response;
import com.alsavia.career.Model.Pq_Exam_Result;

import java.util.List;

/**
 * Fetches previous-question exams for an exam type and subject and reports the outcome through the
 * callback.
 */
public class PqExamLoader {

    public interface ExamsCallback {
        void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response response);
        void onError(String message);
    }

    public void loadExams(ExamsCallback callback, String examType, int subjectId) {
        CareerApi api = ApiClient.getRetrofit().b(CareerApi.class);


        api.getPqExam("API_KEY_PLACEHOLDER", examType, subjectId).q(new n.d_2<Pq_Exam_Response>() {
            @Override
            public void a(n.b_2<Pq_Exam_Response> call, n.x<Pq_Exam_Response> response) {
                Pq_Exam_Response res = response.b;
                // Unlike the districts loader, a null body here is also reported as an error, so
                // the callback always fires once.
                if (res != null && res.isStatus()) {
                    callback.onExamsLoaded(res.getPq_exam_results(), res);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void b(n.b_2<Pq_Exam_Response> call, Throwable t) {
                callback.onError("Something wrong");
            }
        });
    }
}
