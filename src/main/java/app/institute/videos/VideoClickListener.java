package app.institute.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;

/**
 * Opens the video player; the url and thumbnail come from this row, but id, heading and
 * description are read from the adapter when clicked.
 */
public class VideoClickListener implements View.OnClickListener
{
    public final VideoAdapter adapter;
    public final String videoUrl, thumbnail;
    public VideoClickListener(VideoAdapter adapter, String videoUrl, String thumbnail)
    {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoPlayer.class);
        // These three adapter fields hold whichever row was bound last, which can differ from the
        // clicked row.
        intent.putExtra("id", adapter.videoId);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("thumbnail",thumbnail);
        adapter.context.startActivity(intent);
    }
}
