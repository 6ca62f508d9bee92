/*
 * Opens VideoPlayer for the tapped video. It first copies the video's id, subject id, thumbnail,
 * URL, heading and description into the adapter's selected fields. It then puts them into the
 * intent under the keys that match.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.VideosResult;

public class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult video;

    public VideoClickListener(VideosAdapter adapter, VideosResult video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // These adapter fields are overwritten on every tap, and the intent is built from them. So
        // the extras and the adapter always hold the last tapped video.
        adapter.selectedId = video.getId();
        adapter.selectedSubId = video.getSub_id();
        adapter.selectedThumbnail = video.getThumbnail();
        adapter.selectedVideoUrl = video.getVideo_url();
        adapter.selectedHeading = video.getHeading();
        adapter.selectedDescription = video.getDescription();

        Intent intent = new Intent(adapter.context, VideoPlayer.class);
        intent.putExtra("id", adapter.selectedId);
        intent.putExtra("sub_id", adapter.selectedSubId);
        intent.putExtra("thumbnail", adapter.selectedThumbnail);
        intent.putExtra("video_url", adapter.selectedVideoUrl);
        intent.putExtra("heading", adapter.selectedHeading);
        intent.putExtra("description", adapter.selectedDescription);
        // adapter.context must be able to start activities without a new-task flag.
        adapter.context.startActivity(intent);
    }
}
