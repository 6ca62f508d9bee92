/*
 * Retrofit callback that passes a questions reply to a QuestionsCallback. Any non-null body counts
 * as loaded, whatever its status flag. A null body and a transport failure both end in onError
 * with the same message, so the listener gets exactly one call per reply.
 */
package app.learning.questions;

import com.alsavia.career.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqQuestionsDirectCallback implements Callback<Pq_Questions_Response> {
    public final PqQuestionsLoader.QuestionsCallback listener;

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        Pq_Questions_Response body = response.body();
        if (body != null) {
            this.listener.onQuestionsLoaded(body.getPq_questions_results(), body);
        } else {
            this.listener.onError("Something wrong");
        }
    }

    public PqQuestionsDirectCallback(PqQuestionsLoader loader, PqQuestionsLoader.QuestionsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        this.listener.onError("Something wrong");
    }
}
