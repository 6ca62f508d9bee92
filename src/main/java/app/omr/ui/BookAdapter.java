/*
 * A RecyclerView adapter that lists books as "Book N" rows with a cover image loaded by Picasso.
 * The title is bold when the book's status is 0. Each row's available count comes from splitting
 * availableLeaves across the books in list order. BookResponseCallback replaces books and
 * availableLeaves and then notifies the adapter. Tapping a row hands the book, its 1-based number
 * and that count to BookClickListener.
 */
package app.omr.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.BookModel;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<BookModel> books;
    /**
     * This is the starting pool of leaves. Each row works out its share from it and the books
     * listed before that row.
     */
    public int availableLeaves;

    public BookAdapter(Context context, List<BookModel> books, int availableLeaves) {
        this.context = context;
        this.books = books;
        this.availableLeaves = availableLeaves;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_book_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        BookModel book = books.get(position);
        viewHolder.title.setText(new StringBuilder().append("Book ").append(position + 1).toString());
        int available;
        // The pool is recomputed from scratch on every bind by subtracting the earlier books,
        // clamped at 0. Example: pool 30 and books of 20, 20, 20 give rows showing 0, 10 and 20.
        int pool = availableLeaves;
        for (int i = 0; i < position; i++) {
            pool = Math.max(0, pool - books.get(i).getLeaf_count());
        }
        // A book fully covered by the remaining pool shows 0. Otherwise it shows the leaves the
        // pool cannot cover.
        if (pool >= book.getLeaf_count()) {
            viewHolder.subtitle.setText("Available: 0");
            available = 0;
            pool -= book.getLeaf_count();
        } else {
            available = book.getLeaf_count() - pool;
            viewHolder.subtitle.setText("Available: " + available);
            pool = 0;
        }
        viewHolder.title.setTypeface(null, book.getStatus() == 0 ? Typeface.BOLD : Typeface.NORMAL);

        // The image address is a fixed server path plus the book's image name, loaded with no
        // callback.
        Picasso.get()
                .load("https://app-server.example/my/uploads/publications/crop/" + (book.getImage()))
                .into(viewHolder.image, null);

        //click listener
        viewHolder.itemView.setOnClickListener(new BookClickListener(this, book, position, available));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Caches the row's image and two text views so bind does not look them up again.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView subtitle;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.notif_text1);
            subtitle = itemView.findViewById(R.id.notif_text2);
        }
    }
}
