/*
 * Adapter over the photos of one album. Each bind sets the title and, when a file name is present,
 * has Picasso load the photo from the gallery folder named by albumId. The photo list is final and
 * shared: PhotoResponseCallback clears and refills it in place, then notifies the adapter. Rows
 * have no click handling.
 */
package app.career.core.ui.menu.institute.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.career.Model.MyInsti_Gallery_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The photos of one album, each loaded from that album's folder.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Refilled in place by PhotoResponseCallback; the reference never changes.
     */
    public final ArrayList<MyInsti_Gallery_Result> photos;
    public final Myinsti_Gallery_2 activity;
    /**
     * Folder segment of every photo URL, fixed for the adapter's life, so one adapter serves one
     * album only.
     */
    public final int albumId;

    public PhotoAdapter(ArrayList<MyInsti_Gallery_Result> photos, Myinsti_Gallery_2 activity, int albumId) {
        this.photos = photos;
        this.activity = activity;
        this.albumId = albumId;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        MyInsti_Gallery_Result photo = photos.get(position);
        holder.title.setText(photo.getTitle());
        if (photo.getImage() != null && !photo.getImage().isEmpty()) {
            // For albumId 7 and image "a.jpg" the path ends in "gallery/7/a.jpg"; a null or empty
            // name skips the request entirely.
            Picasso.get().load("https://media.example/my/uploads/institutes/gallery/" + albumId + "/" + photo.getImage())
                    .into(holder.image, null);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Caches the image and title views of myinsti_photo_item.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            title = itemView.findViewById(R.id.text1);
        }
    }
}
