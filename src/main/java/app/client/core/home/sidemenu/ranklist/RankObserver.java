/*
 * Retrofit callback that passes a rank list reply to its view, which it expects to be the RankList
 * activity. Any body, whatever its status, goes to showRank, while a missing body is sent through
 * onFailure, which finishes RankList and opens the connection failure screen.
 */
package app.client.core.home.sidemenu.ranklist;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.RankList.RankList;
import com.alsavia.career.Model.RankListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a rank list (Question/rank_list, or Psc_exam/rank_list in one scope) on RankList; a failed call opens the connection failure screen.
 */
public class RankObserver implements Callback<RankListResponse> {

    /**
     * Must be a RankList instance; both callbacks cast it.
     */
    public final RankListPresenter.RankListView view;

    public RankObserver(RankListPresenter presenter, RankListPresenter.RankListView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<RankListResponse> call, Response<RankListResponse> response) {
        // Only a missing body is rejected here; showRank receives the body without any check of
        // its status.
        if (response.body() == null) {
            onFailure(call, new IllegalStateException("no rank list"));
            return;
        }
        ((RankList) view).showRank(response.body());
    }

    @Override
    public void onFailure(Call<RankListResponse> call, Throwable t) {
        // Finishing first means back from the failure screen does not return to the empty rank
        // list.
        RankList rankList = (RankList) view;
        rankList.finish();
        rankList.startActivity(new Intent(rankList, ConnectionFail.class));
    }
}
