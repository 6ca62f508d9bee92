/*
 * Shows a list of bookmark entries in a RecyclerView, one inflated row per BookmarkModel, with the
 * row's name text set from the model. Each bound row gets a BookmarkItemClick that holds this
 * adapter and the row's model, so the click handler reaches the hosting screen through this
 * adapter's listener field. The list is held by reference, so callers that change it must notify
 * the adapter themselves.
 */
package app.bookmark.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.BookmarkModel;
import com.alsavia.career.R;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter {

    /**
     * Backing list shared with the caller; getItemCount and onBindViewHolder read it directly, so
     * adapter positions index straight into it.
     */
    List<BookmarkModel> bookmarks;
    /**
     * Read by BookmarkItemClick, which casts it to Bookmark_1 to start activities; the interface
     * itself declares no methods.
     */
    BookmarkListener listener;

    public interface BookmarkListener {
    }

    public BookmarkAdapter(Context context, List<BookmarkModel> bookmarks, BookmarkListener listener) {
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bookmark_item, viewGroup, false);
        return new BookmarkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        // i is the adapter position, so it must lie in 0 to size minus 1 of the current list.
        BookmarkModel model = bookmarks.get(i);

        holder.nameText.setText(model.getName());

        // Item click
        holder.itemView.setOnClickListener(new BookmarkItemClick(this, model));

        // Hide items without a name
        holder.contentLayout.setVisibility(model.getName() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        RelativeLayout contentLayout;

        public BookmarkViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imgView = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.nameTV);
            contentLayout = itemView.findViewById(R.id.contentLyt);
        }
    }
}
