/*
 * Binds a list of NotesResult items to rows of subjects_3_item and gives each row three listeners
 * that work through this adapter's public state. The bookmark, file and menu listeners read notes,
 * context and type directly. The bookmark listener also changes entries and calls
 * notifyItemChanged. NotesApiClient appends fetched pages straight into notes and then calls
 * notifyDataSetChanged, so every change to the list goes through the same instance.
 */
package app.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.NotesResult;
import com.alsavia.career.R;

import app.ui.BookmarkManager;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {

    /**
     * Stored by reference from the constructor, so items added elsewhere appear only after a
     * notify call.
     */
    public ArrayList<NotesResult> notes;
    public final Context context;

    /**
     * Passed unchanged to BookmarkManager.updateBookmark by the bookmark listener.
     */
    public final int type;

    /**
     * Set by NoteFileClickListener on each row tap; they hold the last opened note's values, not
     * per-row data.
     */
    public String fileName;
    public String heading;

    /**
     * One BookmarkManager per adapter, shared by every row's bookmark listener.
     */
    public BookmarkManager bookmarkClient = new BookmarkManager();

    public NotesAdapter(ArrayList<NotesResult> notes, Context context, int type) {
        this.notes = notes;
        this.context = context;
        this.type = type;
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_3_item, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {

        holder.image.setImageResource(R.drawable.notes_capsules);
        holder.heading.setText(notes.get(position).getHeading());
        holder.description.setText(notes.get(position).getDescription());

        final int notes_id = notes.get(position).getNotes_id();
        final NotesResult note = notes.get(position);

        // New listeners are created on every bind because the position and note they capture
        // change when a holder is recycled for another row.
        holder.bookmarkButton.setOnClickListener(new NoteBookmarkClickListener(this, notes_id, note, position));

        // Only a status of exactly 1 shows bookmark_24; 0 or any other value shows
        // bookmark_first_24.
        if (note.getBookmark_status() == 1) {
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        } else {
            holder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }

        holder.itemView.setOnClickListener(new NoteFileClickListener(this, position));

        holder.moreButton.setOnClickListener(new NoteMenuClickListener(this, position, holder.moreButton));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }


    /**
     * Looks up the five row views once per inflated row, so later binds reuse them instead of
     * searching again.
     */
    public class NotesViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView heading;
        public TextView description;
        public ImageButton moreButton;
        public ImageButton bookmarkButton;

        public NotesViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image1);
            heading = view.findViewById(R.id.text1);
            description = view.findViewById(R.id.text2);
            moreButton = view.findViewById(R.id.more);
            bookmarkButton = view.findViewById(R.id.bookmark);
        }
    }

}
