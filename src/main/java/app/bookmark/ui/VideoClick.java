/*
 * Starts VideoPlayer for a tapped video row, passing the video's id, sub id, thumbnail, URL,
 * heading, description and bookmark status as extras. The values are first copied onto the
 * VideosAdapter, so the adapter keeps the last selected video's details, and the extras are then
 * read back from those fields.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.Bm_List_Result;

class VideoClick implements View.OnClickListener {

    private final VideosAdapter holder;
    private final Bm_List_Result video;
    private final int status;

    VideoClick(VideosAdapter holder, Bm_List_Result video, int status) {
        this.holder = holder;
        this.video = video;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        holder.selectedId = video.getId();
        holder.subId = video.getSub_id();
        holder.thumbnail = video.getThumbnail();
        holder.videoUrl = video.getVideo_url();
        holder.heading = video.getHeading();
        holder.description = video.getDescription();
        Intent intent = new Intent(holder.context, VideoPlayer.class);
        int id = holder.selectedId;
        int subId = holder.subId;
        String thumbnail = holder.thumbnail;
        String videoUrl = holder.videoUrl;
        String heading = holder.heading;
        String description = holder.description;
        intent.putExtra("id", id);
        intent.putExtra("sub_id", subId);
        intent.putExtra("thumbnail", thumbnail);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("heading", heading);
        intent.putExtra("description", description);
        // status is the item's getStatus value taken at bind time, sent as "bmStatus".
        intent.putExtra("bmStatus", status);
        holder.context.startActivity(intent);
    }
}
