/*
 * Fetches one page of achievements through Retrofit and applies the reply to the host screen
 * inside the callback. The host is cast to AchievementsList, so any other AchievementsHost
 * implementation throws a ClassCastException when the reply arrives. On a successful reply, the
 * callback hides the progress bar, appends items to the host adapter's list and updates the host's
 * isLastPage and isLoading fields. A false status or a missing body shows "Something wrong", and a
 * transport failure shows "Connection Fail".
 */
package app.achievements;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.Home.Achievements.AchievementsList;
import com.alsavia.career.Model.AchievementsResponse;
import com.alsavia.career.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a page of achievements and updates the host AchievementsList.
 */
public class AchievementsLoader {

    public interface AchievementsHost {
    }

    public void loadAchievements(final AchievementsHost host, int page, int limit) {

        CareerApi api =
                ApiClient.getRetrofit().create(CareerApi.class);

        api.getAchievements("YOUR_API_KEY", page, limit).enqueue(new Callback<AchievementsResponse>() {

                    @Override
                    public void onResponse(Call<AchievementsResponse> call,
                                  Response<AchievementsResponse> response) {

                        AchievementsResponse data = response.body();

                        // Retrofit returns a null body for non-2xx replies, so those replies, like
                        // a false status, go to the error branch.
                        if (data != null && data.getStatus()) {

                            AchievementsList r =
                                    (AchievementsList) host;

                            r.progressBar.setVisibility(View.GONE);

                            if (data.getAchievements() != null) {

                                // fewer than a full page means nothing more to load
                                if (data.getAchievements().size() < 20) {
                                    // For example, a reply with 13 items sets isLastPage, while a
                                    // reply with exactly 20 items leaves it unchanged.
                                    r.isLastPage = true;
                                }

                                // Items are appended in place to the adapter's own list.
                                // notifyDataSetChanged then redraws every row, because the
                                // inserted range is not reported.
                                r.achievementsAdapter.achievements
                                        .addAll(data.getAchievements());

                                r.achievementsAdapter.notifyDataSetChanged();

                            } else {

                                // A reply with no list while the adapter still holds no items
                                // closes this screen and opens PageNotFound. If items are already
                                // shown, the missing list just marks the end.
                                if (r.achievementsAdapter.getItemCount() == 0) {
                                    r.finish();
                                    r.startActivity(
                                            new Intent(r, PageNotFound.class));
                                } else {
                                    r.isLastPage = true;
                                }
                            }

                            r.progressBar.setVisibility(View.GONE);
                            // Only this success branch resets isLoading; both error paths leave it
                            // as it was.
                            r.isLoading = false;

                        } else {
                            ((AchievementsList) host).showError("Something wrong");
                        }
                    }

                    // Called for network errors and for failures in converting the response.
                    @Override
                    public void onFailure(Call<AchievementsResponse> call,
                                  Throwable t) {
                        ((AchievementsList) host).showError("Connection Fail");
                    }
                });
    }
}
