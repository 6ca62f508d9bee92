/*
 * Retrofit callback for the exam list on the rank-list screen, with its view expected to be the
 * ExamList activity. A good reply replaces the adapter's list with a copy and hides the progress
 * bar. An empty list opens the not-found screen, while a missing body, a false status or a network
 * error opens the connection failure screen; both cases finish ExamList first.
 */
package app.client.core.home.sidemenu.ranklist;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.RankList.ExamList;
import com.alsavia.career.Model.ExamListResponse;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ExamList with the institute's exams; no exams opens the not-found screen, a failed call
 * the connection failure screen.
 */
public class ExamListCallback implements Callback<ExamListResponse> {

    /**
     * Must be an ExamList instance; both callbacks cast it.
     */
    public final ExamListPresenter.ExamListView view;

    public ExamListCallback(ExamListPresenter presenter, ExamListPresenter.ExamListView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<ExamListResponse> call, Response<ExamListResponse> response) {
        ExamListResponse res = response.body();
        ExamList list = (ExamList) view;
        // A missing body or false status is treated like a network error.
        if (res == null || !res.isStatus()) {
            onFailure(call, new IllegalStateException("no exam list"));
            return;
        }
        // A null list is treated the same as an empty one.
        if (res.getExamListResults() == null || res.getExamListResults().isEmpty()) {
            // Finishing first means back from the not-found screen skips the empty list.
            list.finish();
            list.startActivity(new Intent(list, PageNotFound.class));
            return;
        }
        list.adapter.exams = new ArrayList<>(res.getExamListResults());
        list.adapter.notifyDataSetChanged();
        // Hidden only here; the other branches close the screen instead.
        list.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ExamListResponse> call, Throwable t) {
        ExamList list = (ExamList) view;
        list.finish();
        list.startActivity(new Intent(list, ConnectionFail.class));
    }
}
