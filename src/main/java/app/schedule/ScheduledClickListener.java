/*
 * Opens the video player for a live scheduled class when its row is tapped. The class's ids,
 * media, texts and times go along as extras, together with a type extra of 1. Nothing happens when
 * the device is offline. The listener is attached only to rows whose start had passed and whose
 * end had not at bind time.
 */
package app.schedule;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.Class_Model;

public class ScheduledClickListener implements View.OnClickListener {

    public final ScheduledAdapter adapter;
    public final Class_Model model;

    public ScheduledClickListener(ScheduledAdapter adapter, Class_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isOnline(adapter.context)) {
            Intent intent = new Intent(adapter.context, VideoPlayer.class);
            intent.putExtra("id", model.getId());
            intent.putExtra("sub_id", model.getSubId());
            intent.putExtra("thumbnail", model.getThumb());
            intent.putExtra("video_url", model.getUrl());
            intent.putExtra("heading", model.getHeading());
            intent.putExtra("description", model.getDescription());
            intent.putExtra("type", 1);
            intent.putExtra("end_time", model.getEndTime());
            intent.putExtra("upload_time", model.getUploadTime());
            adapter.context.startActivity(intent);
        }
    }
}
