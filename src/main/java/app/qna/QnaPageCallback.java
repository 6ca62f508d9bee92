/*
 * Delivers a question-and-answer reply to the QuestionAnswer_4 screen through onQnALoaded when the
 * body exists and reports success. A missing body, a false status or a failed call instead
 * finishes that screen and starts ConnectionFail, so the user never stays on a page without data.
 */
package app.qna;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Model.QnAResponse;

import retrofit2.Response;

public class QnaPageCallback implements Callback<QnAResponse> {
    public final QnaContract.QnaListener activity;

    public QnaPageCallback(QnaContract presenter, QnaContract.QnaListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse body = response.body();

        if (body != null && body.getStatus()) {
            ((QuestionAnswer_4) activity).onQnALoaded(body.getQnAResults(), body);
        } else {
            QuestionAnswer_4 qa4 = (QuestionAnswer_4) activity;
            qa4.finish();
            Intent intent = new Intent(qa4, ConnectionFail.class);
            qa4.startActivity(intent);
        }
    }

    /**
     * Called for network or conversion errors rather than server replies; it takes the same exit
     * as a bad reply.
     */
    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        QuestionAnswer_4 qa4 = (QuestionAnswer_4) activity;
        qa4.finish();
        Intent intent = new Intent(qa4, ConnectionFail.class);
        qa4.startActivity(intent);
    }
}
