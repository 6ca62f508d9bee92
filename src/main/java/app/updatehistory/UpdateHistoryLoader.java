/*
 * Fetches one page of update history and appends it to the UpdateHistory activity's list. A
 * successful reply hides the progress bar, adds the page's updates, and clears the loading flag.
 * It sets lastPage when fewer than 20 items arrive or when a later page returns no list, and the
 * caller can use that flag to stop paging. A null update list on the very first load instead
 * closes the screen and opens a not-found page. A null body, a false status or a network failure
 * calls showError and leaves loading and lastPage unchanged. The view must be an UpdateHistory
 * activity, because every path casts it.
 */
package app.updatehistory;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;
import com.alsavia.career.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.career.Model.UpdateHistoryResponse;
import com.alsavia.career.Model.WhatsNewModel;
import com.alsavia.career.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateHistoryLoader {

    public void loadUpdates(HistoryView view, int page) {

        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        Call<UpdateHistoryResponse> call = api.getUpdatesList("YOUR_API_KEY", page);
        call.enqueue(new Callback<UpdateHistoryResponse>() {
            @Override
            public void onResponse(Call<UpdateHistoryResponse> call, Response<UpdateHistoryResponse> response) {
                UpdateHistoryResponse data = response.body();
                if (data != null && data.getStatus()) {

                    UpdateHistory activity = ((UpdateHistory) view);
                    activity.progressBar.setVisibility(View.GONE);

                    if (data.getUpdates() != null) {
                        // fewer than a full page means there is nothing more to load
                        if (data.getUpdates().size() < 20)
                            activity.lastPage = true;

                        List<WhatsNewModel> updates = data.getUpdates();
                        // Pages are appended rather than replacing the list. For example, with 45
                        // updates, pages of 20, 20 and 5 accumulate to 45 rows, and the third page
                        // sets lastPage.
                        activity.adapter.updates.addAll(updates);
                        activity.adapter.notifyDataSetChanged();

                    } else {
                        // A zero item count means nothing has been shown yet, so an empty reply is
                        // treated as no content. Otherwise it just marks the end.
                        if (activity.adapter.getItemCount() == 0) {
                            activity.finish();
                            activity.startActivity(new Intent(activity, PageNotFound.class));

                        } else {
                            activity.lastPage = true;
                        }
                    }

                    activity.progressBar.setVisibility(View.GONE);
                    // Loading is cleared only on this status-ok path.
                    activity.loading = false;

                } else {
                    ((UpdateHistory) view).showError("Something wrong");
                }


            }

            @Override
            public void onFailure(Call<UpdateHistoryResponse> call, Throwable t) {
                ((UpdateHistory) view).showError("Connection Fail");
            }
        });
    }

    /**
     * Empty marker type for the screen passed to loadUpdates.
     */
    public interface HistoryView {

    }
}
