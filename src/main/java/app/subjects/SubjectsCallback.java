/*
 * Retrofit callback for the subjects request made from the ExploreList screen. A body whose status
 * is true puts its list into that screen's adapter and hides the progress bar. Otherwise the
 * screen is finished and an error screen is opened in its place. The SubjectsView passed in is
 * cast to ExploreList, so it must be that activity.
 */
package app.subjects;

import retrofit2.Call;
import retrofit2.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Explore.ExploreList;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;

import java.util.List;

import retrofit2.Response;

public class SubjectsCallback implements Callback<SubjectsResponse> {

    public final SubjectsContract.SubjectsView view;

    /**
     * The contract argument is not stored; only the view is kept.
     */
    public SubjectsCallback(SubjectsContract subjectsContract, SubjectsContract.SubjectsView subjectsView) {
        this.view = subjectsView;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse subjectsResponse = response.body();
        // A null body or a false status leads to ConnectionFail with isMaintenance true.
        if(subjectsResponse != null && subjectsResponse.getStatus()){
            List<SubjectsResult> list = subjectsResponse.getSubjectsResults();
            ExploreList exploreList = (ExploreList) view;
            if(list != null) {
                SubjectsAdapter adapter = exploreList.subjectsAdapter;
                adapter.subjects = list;
                adapter.notifyDataSetChanged();
            } else {
                // A missing list replaces the screen with PageNotFound, and the progress bar is
                // still hidden after this branch.
                exploreList.finish();
                exploreList.startActivity(new Intent(exploreList, PageNotFound.class));
            }
            exploreList.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (ExploreList) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class)
                    .putExtra("isMaintenance", true));
        }

    }

    /**
     * A failed call, such as a network error, also opens ConnectionFail, but with isMaintenance
     * false, which tells it apart from a rejected response.
     */
    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable t) {
        Activity activity = (ExploreList) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class)
                .putExtra("isMaintenance", false));
    }
}
