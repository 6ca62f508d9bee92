/*
 * Handles the result of a video-list request for the Videos screen. videosView must really be a
 * Videos activity, because every path casts it. A true status with a list replaces the adapter's
 * list, refreshes it and hides the progress bar. A true status with a null list closes the screen
 * and opens PageNotFound. A null body, a false status or a network failure closes the screen and
 * opens ConnectionFail.
 */
package app.adapters;

import retrofit2.Call;
import retrofit2.Callback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Videos.Videos;
import com.alsavia.career.Model.VideosResponse;
import com.alsavia.career.Model.VideosResult;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class VideosCallback implements Callback<VideosResponse> {

    /**
     * The only state kept; it is cast to Videos on each callback.
     */
    public final VideosContract.VideosView videosView;

    public VideosCallback(VideosContract videosContract, VideosContract.VideosView videosView) {
        this.videosView = videosView;
    }

    @Override
    public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
        VideosResponse videosResponse = response.body();
        if (videosResponse != null && videosResponse.getStatus()) {
            List<VideosResult> videosResults = videosResponse.getVideosResults();
            // Throws ClassCastException if the view given to the constructor is not a Videos
            // activity.
            Videos videos = (Videos) videosView;
            // Serialized only for the log line below.
            String json = new com.google.gson.Gson().toJson(videosResponse);
            if (videosResults != null) {
                VideosAdapter adapter = videos.videosAdapter;
                // The cast succeeds only when the converter built an ArrayList; any other List
                // type throws ClassCastException.
                adapter.videos = (ArrayList<VideosResult>) videosResults;
                adapter.notifyDataSetChanged();
            } else {
                videos.finish();
                videos.startActivity(new Intent(videos, PageNotFound.class));
            }
            Log.e("TAG-------", "successResponse: " + json + "   status: " + videosResponse.getStatus());
            // This reads videos.videosResult, which throws if it is still null.
            Log.e("TAG", "onVideosSuccess:   thumb: " + videos.videosResult.getThumbnail());
            videos.progressBar.setVisibility(View.GONE);
        } else {
            // finish only marks the activity to close, so it can still start the next screen
            // afterwards.
            Activity activity = (Videos) videosView;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<VideosResponse> call, Throwable t) {
        // The Throwable is not logged, so every failure looks the same to the user.
        Activity activity = (Videos) videosView;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
