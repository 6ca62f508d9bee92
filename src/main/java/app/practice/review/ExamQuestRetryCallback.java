/*
 * Sends a questions reply to an ExamQuestLoadListener by the same rules as ExamQuestCallback. A
 * body with a true status goes to onQuestionsLoaded. A null body, a false status or a transport
 * failure goes to onLoadFailed with a fixed message.
 */
package app.practice.review;

import com.alsavia.career.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestRetryCallback implements Callback<TExamQuestResponse> {

    public final ExamQuestRepository.ExamQuestLoadListener listener;

    public ExamQuestRetryCallback(ExamQuestRepository repository, ExamQuestRepository.ExamQuestLoadListener listener) {
        this.listener = listener;

    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse qResponse = response.body();
        // A non-2xx reply also gives a null body here, so it is reported as "Something wrong".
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
