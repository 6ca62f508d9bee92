/*
 * Adapts a Retrofit reply to OldExamView.onQuestionsLoaded, passing the question list only when
 * the status is true and always passing the raw response as well.
 */
package d.k.a.g.i0.practice;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Questions of an old institute exam (Question/today_exam_practice) or a past PSC exam (Psc_exam/psc_exam_practice) for OldExam.
 * A reply without questions reaches the view as a
 * null list; a failed call closes the screen for the connection failure screen.
 */
public class ExamQuestionsCallback implements Callback<TExamQuestResponse> {

    public final OldExamPresenter.OldExamView view;

    public ExamQuestionsCallback(OldExamPresenter presenter, OldExamPresenter.OldExamView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse res = response.body();
        // res itself is null for an HTTP error status, so onQuestionsLoaded must handle a null
        // response as well as a null list.
        view.onQuestionsLoaded(res != null && res.isStatus() ? res.gettExamQuestResults() : null, res);
    }

    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        // The view must be an Activity; finishing it before starting ConnectionFail keeps Back
        // from returning to the empty exam.
        Activity activity = (Activity) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
