/*
 * Lists videos as rows with a thumbnail, an HTML heading and description, a bookmark button and a
 * more menu. Each bind attaches three listeners that keep a reference to this adapter.
 * BookmarkClickListener updates the bookmark through bookmarkManager and flips the row's status.
 * VideoClickListener opens the player, and VideoMenuListener shows the popup. The videos list is
 * public: VideosCallback swaps in fetched results and calls notifyDataSetChanged.
 */
package app.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BookmarkManager;

import com.alsavia.career.Home.Videos.Videos;
import com.alsavia.career.Model.Bookmark_Response;
import com.alsavia.career.Model.Bookmark_Result;
import com.alsavia.career.Model.VideosResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by VideosCallback after a fetch. BookmarkClickListener also changes entries in
     * place.
     */
    public ArrayList<VideosResult> videos;
    public Context context;
    /**
     * VideoClickListener writes these just before it builds its intent.
     */
    public int selectedId, selectedSubId;
    public String selectedThumbnail, selectedVideoUrl, selectedHeading, selectedDescription;
    /**
     * One instance is created per adapter and shared by every row's bookmark listener.
     */
    public BookmarkManager bookmarkManager;

    public class VideosViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView heading, description;
        public ImageButton bookmarkButton;
        public ImageButton moreButton;

        public VideosViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videos_img);
            heading = itemView.findViewById(R.id.videos_text1);
            description = itemView.findViewById(R.id.videos_text2);
            bookmarkButton = itemView.findViewById(R.id.videos_icon);
            moreButton = itemView.findViewById(R.id.more);
        }
    }

    public VideosAdapter(ArrayList<VideosResult> videos, Context context) {
        new Videos();
        bookmarkManager = new BookmarkManager();
        new Bookmark_Result();
        new Bookmark_Response();
        this.videos = videos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_item, parent, false);
        VideosViewHolder holder = new VideosViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideosViewHolder holder = (VideosViewHolder) viewHolder;
        VideosResult video = videos.get(position);
        int videoId = video.getId();

        // Get user ID
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        Log.d("TAG", "onBindViewHolder: videosMainAdapter: " + userId);
        // The position captured here is what the listener later uses to index videos. It stays
        // valid only until rows move.
        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, userId, videoId, video, position));

        // Status 1 shows bookmark_24. Any other value, including 0, shows bookmark_first_24. After
        // a tap flips the status, notifyItemChanged brings the bind back here and the icon
        // changes.
        if (video.getBookmark_status() == 1) {
            Log.e("TAG", "onClick: book_1");
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        } else {
            Log.e("TAG", "onClick: book_0");
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }

        // The thumbnail name is appended to a fixed base URL. Picasso loads it again on every
        // bind.
        Picasso.get().load("https://media.example/my/uploads/videos/" + video.getThumbnail()).into(holder.thumbnail, null);

        // Set text for heading and description
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.heading.setText(Html.fromHtml(videos.get(position).getHeading(), Html.FROM_HTML_MODE_COMPACT));
            holder.description.setText(Html.fromHtml(videos.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.heading.setText(Html.fromHtml(videos.get(position).getHeading()));
            holder.description.setText(Html.fromHtml(videos.get(position).getDescription()));
        }

        holder.itemView.setOnClickListener(new VideoClickListener(this, video));

        holder.moreButton.setOnClickListener(new VideoMenuListener(this, video, holder.moreButton));
    }

    @Override
    public int getItemCount() {
        // Throws if videos is null.
        return videos.size();
    }
}
