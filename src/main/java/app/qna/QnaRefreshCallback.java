/*
 * Passes a successful question-and-answer reply, both its results and the full response, to the
 * QuestionAnswer_4 screen. On an empty or unsuccessful reply, or when the call itself fails, it
 * closes that screen and opens ConnectionFail. The listener given to the constructor must be that
 * activity, since every path casts it.
 */
package app.qna;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Model.QnAResponse;

import retrofit2.Response;

public class QnaRefreshCallback implements Callback<QnAResponse> {
    public final QnaContract.QnaListener activity;

    public QnaRefreshCallback(QnaContract presenter, QnaContract.QnaListener activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse body = response.body();

        if (body != null && body.getStatus()) {
            ((QuestionAnswer_4) activity).onQnALoaded(body.getQnAResults(), body);
        } else {
            // finish() only asks for the activity to close, so qa4 is still a valid context for
            // building and starting the Intent below.
            QuestionAnswer_4 qa4 = (QuestionAnswer_4) activity;
            qa4.finish();
            Intent intent = new Intent(qa4, ConnectionFail.class);
            qa4.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        QuestionAnswer_4 qa4 = (QuestionAnswer_4) activity;
        qa4.finish();
        Intent intent = new Intent(qa4, ConnectionFail.class);
        qa4.startActivity(intent);
    }
}
