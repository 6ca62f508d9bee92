/*
 * Adapter over a list of album results for the gallery screen. Binding writes the name and a photo
 * count, loads the cover with Picasso when the album has an image name, and sets a click that
 * starts Myinsti_Gallery_2 with the album's id. The list is final and shared:
 * AlbumResponseCallback clears and refills it in place, then notifies the adapter.
 */
package app.career.core.ui.menu.institute.gallery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.career.Model.MyInsti_Album_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The institute's albums: cover, name and photo count; a tile opens its photos (album_id).
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    /**
     * Same list object for the adapter's whole life; replies change its contents, never the
     * reference.
     */
    public final ArrayList<MyInsti_Album_Result> albums;
    /**
     * Used as the Context for the Intent and to start the photo screen.
     */
    public final Myinsti_Gallery activity;

    public AlbumAdapter(ArrayList<MyInsti_Album_Result> albums, Myinsti_Gallery activity) {
        this.albums = albums;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        MyInsti_Album_Result album = albums.get(position);
        holder.name.setText(album.getName());
        // A count of 12 shows "12 photos"; the count is printed exactly as the model returns it.
        holder.count.setText(album.getCount() + " photos");
        // A null or empty image name sends no request, so no URL ending in the bare folder path is
        // ever loaded.
        if (album.getImage() != null && !album.getImage().isEmpty()) {
            // The image name is appended to a fixed gallery folder path; Picasso loads it
            // asynchronously into the tile, with no completion callback.
            Picasso.get().load("https://media.example/my/uploads/institutes/gallery/" + album.getImage()).into(holder.image, null);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, Myinsti_Gallery_2.class);
            // The photo screen receives the album id as extra "album_id"; PhotoAdapter uses an id
            // like this as the folder of that album's photos.
            intent.putExtra("album_id", album.getId());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Caches the cover, name and count views found in myinsti_album_item.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, count;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            name = itemView.findViewById(R.id.text1);
            count = itemView.findViewById(R.id.count);
        }
    }
}
