/*
 * Handles the Retrofit reply to a Q&A page request. A body whose status is true hands its result
 * list and the whole response to the listener. A missing body, a false status or a transport
 * failure closes the listener's screen and opens ConnectionFail. The listener must be a
 * QuestionAnswer_4 activity, because every path casts it to one.
 */
package app.qna;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallback implements Callback<QnAResponse> {
    public final QnaContract.QnaListener listener;

    public QnaResponseCallback(QnaContract q, QnaContract.QnaListener l) {
        this.listener = l;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse qnAResponse = response.body();
        // A null body, such as from a non-2xx response, or a false status counts as a connection
        // failure rather than an empty result.
        if (qnAResponse != null && qnAResponse.getStatus()) {
            ((QuestionAnswer_4) listener).onQnALoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            // Finishing first removes the page screen from the back stack, so backing out of
            // ConnectionFail does not return to it.
            QuestionAnswer_4 a = (QuestionAnswer_4) listener;
            a.finish();
            a.startActivity(new Intent(a, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        QuestionAnswer_4 a = (QuestionAnswer_4) listener;
        a.finish();
        a.startActivity(new Intent(a, ConnectionFail.class));
    }
}
