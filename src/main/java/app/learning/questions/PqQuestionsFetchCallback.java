/*
 * Forwards a question reply from Retrofit to a QuestionsCallback without checking its status flag.
 * A non-null body goes to onQuestionsLoaded with its result list and the whole response. A null
 * body, which Retrofit returns for an unsuccessful HTTP code, or a failed call goes to onError.
 */
package app.learning.questions;

import com.alsavia.career.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PqQuestionsFetchCallback implements Callback<Pq_Questions_Response> {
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

    public PqQuestionsFetchCallback(PqQuestionsLoader loader, PqQuestionsLoader.QuestionsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        this.listener.onError("Something wrong");
    }
}
