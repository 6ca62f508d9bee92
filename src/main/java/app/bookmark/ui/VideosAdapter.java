/*
 * Lists bookmarked videos in a RecyclerView, each row showing a Picasso-loaded thumbnail, an HTML
 * heading and an HTML description. onBindViewHolder reads the user id from the
 * "user_and_institute_id" preferences and hands it, with the video's id and status, to the row's
 * handlers: VideoClick to play, RemoveVideoClick to remove the bookmark, VideoMenuClick for the
 * popup menu. Those handlers read and write this adapter's package-level fields, so it is their
 * shared state: VideoClick stores the last selected video here and RemoveVideoClick edits videos
 * and notifies the removal.
 */
package app.bookmark.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter {

    /**
     * RemoveVideoClick casts this to BookmarkRequester.BookmarkCallback, so the context given must
     * implement it for removal to work.
     */
    Context context;

    /**
     * Written by VideoClick on each tap; together with the strings below they hold the last tapped
     * video's details.
     */
    int selectedId, subId;
    String thumbnail, videoUrl, heading, description;

    /**
     * One requester per adapter, shared by every row's RemoveVideoClick.
     */
    BookmarkRequester helper = new BookmarkRequester();
    /**
     * Public and held by reference; RemoveVideoClick removes from it directly before notifying.
     */
    public ArrayList<Bm_List_Result> videos;

    public VideosAdapter(ArrayList<Bm_List_Result> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_item, viewGroup, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // The same object RemoveVideoClick captures from position i, so its later lookup by
        // indexOf finds this item.
        Bm_List_Result video = videos.get(i);
        int id = video.getId();
        // Taken at bind time and passed to both VideoClick and RemoveVideoClick.
        int status = video.getStatus();

        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        // For removing video from bookmarked list
        SharedPreferences pref = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        int userId = pref.getInt("user_id", 0);
        Log.d("TAG", "onBindViewHolder: videosAdapter: "+userId);

        // Videos Details
        // Thumbnail image
        String url = "https://media.example/my/uploads/videos/"+video.getFile_name();
        // The image is loaded from the video uploads path joined with the file name, not from the
        // video's thumbnail field.
        Picasso.get()
                .load(url)
                .into(holder.thumbnail);
        Log.e("TAG", "onBindViewHolder: thumbnail: "+video.getFile_name() );

        // Heading
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The mode flag overload exists from API 24 (N); older devices use the single-argument
            // form, as for the description below.
            holder.title.setText(Html.fromHtml(videos.get(i).getHeading(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.title.setText(Html.fromHtml(videos.get(i).getHeading()));
        }

        // Description
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.description.setText(Html.fromHtml(videos.get(i).getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.description.setText(Html.fromHtml(videos.get(i).getDescription()));
        }

        // Play video
        holder.itemView.setOnClickListener(new VideoClick(this, video, status));

        // Remove video from Bookmarked lists
        holder.bookmarkButton.setOnClickListener(new RemoveVideoClick(this, status, userId, id, i));

        // Popup menu options
        ImageButton moreButton = holder.moreButton;
        moreButton.setOnClickListener(new VideoMenuClick(this, video, moreButton));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up the row's views once per inflated row so each bind can reuse them.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title, description;
        ImageButton bookmarkButton, moreButton;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videos_img);
            title = itemView.findViewById(R.id.videos_text1);
            description = itemView.findViewById(R.id.videos_text2);
            bookmarkButton = itemView.findViewById(R.id.videos_icon);
            moreButton = itemView.findViewById(R.id.more);
        }
    }

}
