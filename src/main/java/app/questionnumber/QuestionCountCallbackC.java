/*
 * Handles the Retrofit reply to a question-count request. A body whose status is true passes its
 * count to showQuestionNumbers, and any other outcome closes the listener's screen and opens
 * ConnectionFail. The listener must be a SelectQuestionNumber activity, because every path casts
 * it to one.
 */
package app.questionnumber;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.QuestionNumberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionCountCallbackC implements Callback<QuestionNumberResponse> {
    public final QuestionNumberContract.QuestionCountListener listener;

    public QuestionCountCallbackC(QuestionNumberContract q, QuestionNumberContract.QuestionCountListener l) {
        this.listener = l;
    }

    @Override
    public void onResponse(Call<QuestionNumberResponse> call, Response<QuestionNumberResponse> response) {
        QuestionNumberResponse res = response.body();
        // Retrofit gives a null body for a non-2xx reply. That counts as a failure, like a false
        // status, and the early return keeps getCount from running on it.
        if (res == null || !res.isStatus()) {
            SelectQuestionNumber a = (SelectQuestionNumber) listener;
            a.finish();
            a.startActivity(new Intent(a, ConnectionFail.class));
            return;
        }
        ((SelectQuestionNumber) listener).showQuestionNumbers(res.getCount());
    }

    @Override
    public void onFailure(Call<QuestionNumberResponse> call, Throwable t) {
        SelectQuestionNumber a = (SelectQuestionNumber) listener;
        a.finish();
        a.startActivity(new Intent(a, ConnectionFail.class));
    }
}
