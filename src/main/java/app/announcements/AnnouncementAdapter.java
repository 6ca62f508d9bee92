/*
 * Shows announcements as RecyclerView cards inflated from announcements_item, each with an image,
 * an author line and a title. onBindViewHolder fills an AnnouncementViewHolder from the list entry
 * at that position and attaches an AnnouncementClickListener that carries both the position and
 * the bound item. The constructor keeps the given list reference without copying it.
 */
package app.announcements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.AnnouncementsResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnnouncementAdapter
        extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AnnouncementsResult> announcements;
    /**
     * AnnouncementClickListener writes these fields on each click, so they hold the last clicked
     * announcement.
     */
    public int id;
    public String title, description, image, author;


    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView authorView;
        public TextView titleView;


        /**
         * The author text goes into the view with id title, and the announcement title goes into
         * the view with id description.
         */
        public AnnouncementViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView  = itemView.findViewById(R.id.image);
            authorView = itemView.findViewById(R.id.title);
            titleView  = itemView.findViewById(R.id.description);
        }
    }

    public AnnouncementAdapter(ArrayList<AnnouncementsResult> announcements,
                               Context context) {
        this.announcements = announcements;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        return new AnnouncementViewHolder(
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.announcements_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {

        // Valid because onCreateViewHolder creates nothing but AnnouncementViewHolder.
        AnnouncementViewHolder h =
                (AnnouncementViewHolder) holder;

        AnnouncementsResult data =
                announcements.get(position);

        // Builds the image URL from the news folder plus the image value. Picasso loads it
        // asynchronously, and the null callback means no load result is reported.
        Picasso.get().load(
                "https://cdn.example/my/uploads/news/"
                        + data.getImage()
        ).into(h.imageView, null);

        h.authorView.setText(data.getAuthor());
        h.titleView.setText(data.getTitle());

        // The listener receives the data object bound here along with its position.
        h.itemView.setOnClickListener(
                new AnnouncementClickListener(this, position, data));
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }
}
