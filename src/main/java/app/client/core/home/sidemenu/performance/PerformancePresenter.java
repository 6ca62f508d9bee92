/*
 * Fetches one period's performance for a user and category and shows it by swapping a new period
 * fragment into Performance_2's frame. The reply is stored on the activity first, in
 * performanceResult and parentWiseList, because the fragment reads those fields when it builds its
 * views. Replies are checked against the activity's selectedTab, so a slow reply for a tab the
 * user has left is dropped. A missing body or false status is treated like a network failure: the
 * screen closes and the connection failure screen opens.
 */
package app.client.core.home.sidemenu.performance;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.Performance.Performance_2;
import com.alsavia.career.Model.Performance_Response;
import com.alsavia.career.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.CareerApi;
import app.client.core.home.sidemenu.performance.daily.PerformanceFragment;
import app.client.core.home.sidemenu.performance.monthly.MonthlyPerformanceFragment;
import app.client.core.home.sidemenu.performance.weekly.WeeklyPerformanceFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the performance of one period (type 1 daily, 2 weekly, 3 monthly) in one category
 * (ptype) and shows it in the period's fragment on Performance_2.
 */
public class PerformancePresenter {

    /**
     * type is final because the callback compares it with view.selectedTab when the reply arrives.
     */
    public void getPerformance(final Performance_2 view, int userId, final int type, int ptype) {
        // Shown before the request; it is hidden again only after a fragment has been swapped in.
        view.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(CareerApi.class).getPerformance("YOUR_API_KEY", userId, type, ptype)
                .enqueue(new Callback<Performance_Response>() {
                    @Override
                    public void onResponse(Call<Performance_Response> call, Response<Performance_Response> response) {
                        Performance_Response res = response.body();
                        if (res == null || !res.isStatus()) {
                            // Routed through onFailure so an empty or refused reply ends the same
                            // way as a network error.
                            onFailure(call, new IllegalStateException("no performance"));
                            return;
                        }
                        // a reply for a tab that is no longer selected is dropped
                        if (type != view.selectedTab || view.isFinishing()) return;
                        // Must be set before the fragment is created, since the fragment reads it
                        // in onCreateView.
                        view.performanceResult = res.getResult();
                        // A null subject list becomes an empty one, so the fragment's loop over it
                        // never meets null.
                        view.parentWiseList = res.getParentWise() == null ? new ArrayList<>() : new ArrayList<>(res.getParentWise());
                        // Any type other than 1 or 2 falls through to the monthly fragment, e.g. 3
                        // or 0.
                        Fragment fragment = type == 1 ? new PerformanceFragment()
                                : type == 2 ? new WeeklyPerformanceFragment() : new MonthlyPerformanceFragment();
                        // commitAllowingStateLoss lets a reply that arrives after the activity
                        // saved its state still swap the fragment without an
                        // IllegalStateException.
                        view.getFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
                        view.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Performance_Response> call, Throwable t) {
                        // Finishing first means back from the failure screen does not return to
                        // this one.
                        view.finish();
                        view.startActivity(new Intent(view, ConnectionFail.class));
                    }
                });
    }

    /**
     * Empty marker type; the presenter works on Performance_2 directly.
     */
    public interface PerformanceView {
    }
}
