/*
 * Turns a Retrofit reply for exam questions into calls on an ExamQuestLoadListener. A present body
 * with a true status passes its question list and the whole response to onQuestionsLoaded. A null
 * body or a false status gives onLoadFailed("Something wrong"), and a transport failure gives
 * "Connection Fail".
 */
package app.practice.review;

import com.alsavia.career.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestCallback implements Callback<TExamQuestResponse> {
    public final ExamQuestRepository.ExamQuestLoadListener listener;

    public ExamQuestCallback(ExamQuestRepository repository, ExamQuestRepository.ExamQuestLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse qResponse = response.body();
        // Retrofit returns a null body for non-2xx HTTP replies, so server errors also end in
        // onLoadFailed.
        if (qResponse == null || !qResponse.isStatus())
            listener.onLoadFailed("Something wrong");
        else
            listener.onQuestionsLoaded(qResponse.gettExamQuestResults(), qResponse);
    }

    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.onLoadFailed("Connection Fail");
    }
}
