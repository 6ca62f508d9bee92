/*
 * Starts asynchronous summary requests and hands their outcome to a PracticeCallback through a
 * Retrofit callback object. Each method builds the CareerApi service from the shared Retrofit
 * instance, picks the endpoint and enqueues the call. The method therefore returns before any
 * result arrives, and the caller learns the outcome only through onSummaryLoaded or onError.
 */
package app.practice;

import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;

import java.util.List;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;

public class PracticeRepository2 {
    public PracticeRepository2() {}



    public void submitPractice(PracticeCallback callback, int categoryId, int time_taken, int attended_qs, int miss_qs, int correct_ans, int wrong_ans, String results, int passCategory, int hasSubcategory, boolean isPsc, int languageId, int exam_id) {

        CareerApi careerApi = ApiClient.getRetrofit().create(CareerApi.class);
        // isPsc chooses the endpoint: the PSC one also sends languageId and exam_id, while the
        // other ignores both.
        Call<PracticeSummeryResponse> call = isPsc ? careerApi.getPscTodayExamSummary("API_SECRET_PLACEHOLDER", categoryId, time_taken, attended_qs, miss_qs, correct_ans, wrong_ans, hasSubcategory, results, passCategory, languageId, exam_id) :
                careerApi.getTodayExamSummaryX("API_SECRET_PLACEHOLDER", categoryId, time_taken, attended_qs, miss_qs, correct_ans, wrong_ans, hasSubcategory, results, passCategory);
        call.enqueue(new PracticeSummaryRequestCallback(this, callback));



    }
    public void submitExam(PracticeCallback callback, Exam exam) {

        CareerApi careerApi = ApiClient.getRetrofit().create(CareerApi.class);
        // A null exam id is sent as 0. The parsed id fills the argument slot that submitPractice
        // uses for hasSubcategory, and the exam type fills the passCategory slot.
        Call<PracticeSummeryResponse> call = careerApi.getTodayExamSummaryX("API_SECRET_PLACEHOLDER", exam.getId(), exam.getTime(), exam.getAttend_qs(), exam.getMiss_qs(), exam.getCorrect_ans(), exam.getWrong_ans(), exam.getExamId() != null ? Integer.parseInt(exam.getExamId()) : 0, exam.getResult(), exam.getType());
        call.enqueue(new PracticeSummaryFetchCallback(this, callback));


    }




    public interface PracticeCallback {
        /**
         * list1, list2 and summary are three parts of obj, handed over separately next to the
         * whole response.
         */
        void onSummaryLoaded(List<PracticeResult_Parentwise> list1, List<PracticeSummery_Parent> list2, PracticeSummeryResult summary, PracticeSummeryResponse obj);

        void onError(String message, boolean showDuplicateMessage);
    }
}
