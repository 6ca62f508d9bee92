/*
 * Picks one of four endpoints from two flags and enqueues the call, returning at once. psc chooses
 * the numeric pscExamId and SubResultCallbackB; otherwise the string examId and SubResultCallbackA
 * are used. subMode chooses sub-subject details over parent details.
 */
package app.practice;

import com.alsavia.career.Model.PrSummeryDetails_Response;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;

/**
 * Loads one subject's result details for an expanded summary row: a main subject (top parent) or,
 * in sub mode, a sub-subject; PSC exams by their numeric id.
 */
public class SubjectDetailsHandler {

    public void getSubSubDetails(String examId, int subId, int userId, SubjectDetailsListener listener,
                                 boolean subMode, boolean psc, int pscExamId) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        Call<PrSummeryDetails_Response> call;
        // With psc true examId is ignored, and with psc false pscExamId is ignored.
        if (psc) {
            call = subMode ? api.getPscExamSummarySubDetails("YOUR_API_KEY", pscExamId, subId, userId)
                    : api.getPscExamSummaryParentDetails("YOUR_API_KEY", pscExamId, subId, userId);
            // Each request gets its own SummaryContracts and callback, so a reply goes to the
            // listener passed with that request.
            call.enqueue(new SubResultCallbackB(new SummaryContracts(), listener));
        } else {
            call = subMode ? api.getExamSummarySubDetails("YOUR_API_KEY", examId, subId, userId)
                    : api.getExamSummaryParentDetails("YOUR_API_KEY", examId, subId, userId);
            call.enqueue(new SubResultCallbackA(new SummaryContracts(), listener));
        }
    }

    /** The row waiting for the details. */
    public interface SubjectDetailsListener extends SummaryContracts.SubResultHost {
    }
}
