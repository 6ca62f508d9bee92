/*
 * Handles one Retrofit reply for the expired exam list by driving the host screen directly. It
 * casts the host to ExpiredExamList and writes that screen's adapter, lastPage, loading and
 * progressBar. Every reply that reaches the status check clears loading and hides the progress
 * bar, even when it also closes the screen.
 */
package app.core.career.home.sidemenu.expiredexam;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.career.Model.ExpiredExamListResponse;
import com.alsavia.career.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one page (20 rows) of expired exams to the list; a short page is the last one. An empty
 * first page opens the not-found screen, a failed call the connection failure screen.
 */
public class ExpiredExamCallback implements Callback<ExpiredExamListResponse> {

    public final ExpiredExamPresenter.ExpiredExamHost host;

    public ExpiredExamCallback(ExpiredExamPresenter presenter, ExpiredExamPresenter.ExpiredExamHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<ExpiredExamListResponse> call, Response<ExpiredExamListResponse> response) {
        ExpiredExamListResponse res = response.body();
        // The host must be an ExpiredExamList; any other host throws ClassCastException here.
        ExpiredExamList list = (ExpiredExamList) host;
        if (res == null) {
            // A reply without a body is treated like a failed call, so the screen closes and the
            // connection failure screen opens.
            onFailure(call, new IllegalStateException("empty reply"));
            return;
        }
        if (res.isStatus() && res.gettExamListResults() != null) {
            list.adapter.exams.addAll(res.gettExamListResults());
            list.adapter.notifyDataSetChanged();
            // Fewer than 20 rows means no further page: 13 rows sets lastPage, while exactly 20
            // leaves it false, so another page can still follow.
            if (res.gettExamListResults().size() < 20) list.lastPage = true;
        } else {
            // A false status or a missing list also ends paging, but the screen closes only when
            // no row has been shown yet.
            list.lastPage = true;
            if (list.adapter.getItemCount() == 0) {
                list.finish();
                list.startActivity(new Intent(list, PageNotFound.class));
            }
        }
        list.loading = false;
        list.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ExpiredExamListResponse> call, Throwable t) {
        ExpiredExamList list = (ExpiredExamList) host;
        list.finish();
        list.startActivity(new Intent(list, ConnectionFail.class));
    }
}
