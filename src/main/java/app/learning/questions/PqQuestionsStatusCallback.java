/*
 * Retrofit callback that accepts a questions reply only when the body exists and its status flag
 * is true. It then hands the result list and the whole response to onQuestionsLoaded. Every other
 * outcome, meaning a null body, a false status or a failed call, ends in onError with the same
 * message, so one request yields one listener call.
 */
package app.learning.questions;

import com.alsavia.career.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqQuestionsStatusCallback implements Callback<Pq_Questions_Response> {
    public final PqQuestionsLoader.QuestionsCallback listener;

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        Pq_Questions_Response body = response.body();
        // A null body is reported to the listener as an error.
        if (body == null) {
            this.listener.onError("Something wrong");
            return;
        }
        if (body.isStatus()) {
            this.listener.onQuestionsLoaded(body.getPq_questions_results(), body);
        } else {
            this.listener.onError("Something wrong");
        }
    }

    public PqQuestionsStatusCallback(PqQuestionsLoader loader, PqQuestionsLoader.QuestionsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        this.listener.onError("Something wrong");
    }
}
