/*
 * Shows a list of capsules in a RecyclerView, one capsule_3_item row per entry. Each bind fills
 * the heading and description, sets a fixed image, and attaches three listeners that hold this
 * adapter and the row position: a row tap opens the note, the more button shows a menu, and the
 * bookmark button toggles the bookmark. The capsules list is the live backing store that
 * CapsuleFetcher appends pages to.
 */
package app.subject.capsule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.CapsuleResult;
import com.alsavia.career.R;

import java.util.ArrayList;

public class CapsuleAdapter extends RecyclerView.Adapter<CapsuleAdapter.CapsuleViewHolder> {
    /**
     * Live list read by getItemCount and by every listener; whoever changes it must notify the
     * adapter so rows are redrawn.
     */
    public final ArrayList<CapsuleResult> capsules;
    public final Context context;
    /**
     * One BookmarkManager shared by all bookmark listeners this adapter creates.
     */
    public BookmarkManager fetcher = new BookmarkManager();
    /**
     * Written by NoteItemClickListener just before it opens a note; the adapter itself does not
     * read them.
     */
    public String fileName, heading, description;
    public final int type;

    public CapsuleAdapter(ArrayList<CapsuleResult> capsules, Context context, int type) {
        this.capsules = capsules;
        this.context = context;
        this.type = type;
    }

    @Override
    public CapsuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_3_item, parent, false);
        return new CapsuleViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return capsules.size();
    }

    @Override
    public void onBindViewHolder(CapsuleViewHolder holder, int position) {
        holder.imageView.setImageResource(R.drawable.notes_capsules);
        holder.headingView.setText(capsules.get(position).getHeading());
        holder.descriptionView.setText(capsules.get(position).getDescription());

        holder.itemView.setOnClickListener(new NoteItemClickListener(this, position));

        ImageButton moreButton = holder.moreButton;
        moreButton.setOnClickListener(new CapsuleMenuClickListener(this, position, moreButton));

        holder.bookmarkButton.setOnClickListener(new BookmarkClickListener(this, position));
        int bookmarkStatus = capsules.get(position).getBookmark_status();

        // Status 1 selects bookmark_24; any other value, including 0, selects bookmark_first_24.
        holder.bookmarkButton.setImageResource(bookmarkStatus == 1 ? R.drawable.bookmark_24 : R.drawable.bookmark_first_24);
    }


    public class CapsuleViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView, descriptionView;
        public ImageView imageView;
        public ImageButton bookmarkButton, moreButton;

        public CapsuleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image1);
            headingView = itemView.findViewById(R.id.text1);
            descriptionView = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);

        }

    }

}
