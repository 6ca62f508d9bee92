package app.institute.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;

/**
 * Opens the video player with this row's id, url, heading, description and thumbnail; the id,
 * heading and description are taken from the adapter when the row is bound.
 */
public class VideoClickListener implements View.OnClickListener
{
    public final VideoAdapter adapter;
    public final String videoUrl, thumbnail;
    public final int videoId;
    public final String heading, description;
    public VideoClickListener(VideoAdapter adapter, String videoUrl, String thumbnail)
    {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.videoId = adapter.videoId;
        this.heading = adapter.heading;
        this.description = adapter.description;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoPlayer.class);
        intent.putExtra("id", videoId);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("heading", heading);
        intent.putExtra("description", description);
        intent.putExtra("thumbnail",thumbnail);
        adapter.context.startActivity(intent);
    }
}
