/*
 * List adapter for an institute's featured class videos. Each bind loads the thumbnail, fills the
 * heading and description, and writes the row's id, heading and description into adapter fields.
 * It then builds a VideoClickListener, which copies those fields in its constructor along with the
 * url and thumbnail it receives directly.
 */
package app.institute.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.InstituteVideos;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder>{

    public ArrayList<InstituteVideos> videos;
    public Context context;
    /**
     * Overwritten on every bind; each row's click listener copies them when it is made.
     */
    public int videoId;
    /**
     * Like videoId, these are overwritten on each bind.
     */
    public String heading, description;


    public class VideoHolder extends RecyclerView.ViewHolder{
        public TextView headingView,descriptionView;
        public ImageView thumbnailView;

        public VideoHolder(View view)
        {
            super(view);
            // The description goes into the view with id name, and the heading goes into the view
            // with id time.
            descriptionView = view.findViewById(R.id.name);
            headingView = view.findViewById(R.id.time);
            thumbnailView = view.findViewById(R.id.image);
        }

    }

    public VideoAdapter(ArrayList<InstituteVideos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_class_item, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        final InstituteVideos videos = this.videos.get(position);
        // load the video thumbnail from the server into the item
        Picasso.get().load("https://media.example/my/uploads/videos/"+videos.getThumbnail()).into(holder.thumbnailView, null);
        holder.headingView.setText(videos.getHeading());
        holder.descriptionView.setText(videos.getDescription());
        // These assignments must come before the listener is built, because its constructor reads
        // videoId, heading and description from this adapter.
        videoId = videos.getId();
        String videoUrl = videos.getVideo_url();
        heading = videos.getHeading();
        description = videos.getDescription();
        String thumbnail = videos.getThumbnail();

        // The row's values are captured per row here, so they stay correct after recycling.
        holder.itemView.setOnClickListener(new VideoClickListener(this,videoUrl,thumbnail));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

}
