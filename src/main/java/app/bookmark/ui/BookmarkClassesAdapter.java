/*
 * Binds a list of BookmarkClasses_Model entries into rows of two images and one label in a
 * RecyclerView. onCreateViewHolder inflates the row and its holder looks up the three views once;
 * onBindViewHolder then fills them from the entry at the bound position. No click handlers are
 * attached, so rows are display only.
 */
package app.bookmark.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.BookmarkClasses_Model;
import com.alsavia.career.R;

import java.util.ArrayList;

public class BookmarkClassesAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so changes made by the caller show only after the adapter is notified.
     */
    private ArrayList<BookmarkClasses_Model> bookmarkClassesModels;

    public BookmarkClassesAdapter(ArrayList<BookmarkClasses_Model> bookmarkClassesModels) {
        this.bookmarkClassesModels = bookmarkClassesModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_classes_item, viewGroup, false);
        return new BookmarkClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkClassViewHolder holder = (BookmarkClassViewHolder) viewHolder;
        // getImage1 and getImage2 are used as drawable resource ids, so each must be a valid
        // resource id for setImageResource.
        holder.imageOne.setImageResource(bookmarkClassesModels.get(i).getImage1());
        holder.label.setText(bookmarkClassesModels.get(i).getText1());
        holder.imageTwo.setImageResource(bookmarkClassesModels.get(i).getImage2());
    }

    @Override
    public int getItemCount() {
        return bookmarkClassesModels.size();
    }

    public class BookmarkClassViewHolder extends RecyclerView.ViewHolder {

        ImageView imageOne, imageTwo;
        TextView label;

        public BookmarkClassViewHolder(@NonNull View itemView) {
            super(itemView);
            imageOne = itemView.findViewById(R.id.image1);
            label = itemView.findViewById(R.id.text1);
            imageTwo = itemView.findViewById(R.id.image2);
        }
    }
}
