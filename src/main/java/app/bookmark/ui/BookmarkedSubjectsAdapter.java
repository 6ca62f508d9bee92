/*
 * Shows a list of bookmarked subjects, one row per item, with a fixed icon, heading, description,
 * more button and filled bookmark button. Each bind attaches three listeners built around this
 * adapter: a row click, a more-menu click and a remove click. Those listeners read this adapter's
 * public fields, so the item list, context, type and subject id held here are what their clicks
 * act on.
 */
package app.bookmark.ui;

import android.content.Context;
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

import java.util.ArrayList;

public class BookmarkedSubjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, assigned without copying, and the remove listener deletes
     * from it directly.
     */
    public ArrayList<Bm_List_Result> items;
    public BookmarkRequester repository;
    public Context context;
    public String title;
    public String subtitle;
    public int type;
    public int subjectId;

    public BookmarkedSubjectsAdapter(ArrayList<Bm_List_Result> items, Context context, int type, int subjectId) {
        // A single requester serves every remove click of this adapter.
        this.repository = new BookmarkRequester();
        this.items = items;
        this.context = context;
        this.type = type;
        this.subjectId = subjectId;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_3_item,parent,false);
        return new BookmarkedSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BookmarkedSubjectViewHolder bookmarkHolder = (BookmarkedSubjectViewHolder) holder;
        bookmarkHolder.icon.setImageResource(R.drawable.notes_capsules);
        bookmarkHolder.heading.setText(items.get(position).getHeading());
        bookmarkHolder.description.setText(items.get(position).getDescription());
        bookmarkHolder.bookmarkButton.setImageResource(R.drawable.bookmark_24);

        int id = items.get(position).getId();
        Bm_List_Result result = items.get(position);
        // The row and menu listeners take the bound position, while the remove listener takes the
        // id and the item so it can find the row again at click time.
        bookmarkHolder.itemView.setOnClickListener(new SubjectClick(this, position));
        bookmarkHolder.moreButton.setOnClickListener(new QuestionMenuClick(this, position, bookmarkHolder.moreButton));
        bookmarkHolder.bookmarkButton.setOnClickListener(new BookmarkedSubjectRemoveListener(this, id, result));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets values.
     */
    public class BookmarkedSubjectViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView heading;
        public TextView description;
        public ImageButton moreButton;
        public ImageButton bookmarkButton;

        public BookmarkedSubjectViewHolder(View v){
            super(v);

            icon = v.findViewById(R.id.image1);
            heading = v.findViewById(R.id.text1);
            description = v.findViewById(R.id.text2);
            moreButton = v.findViewById(R.id.more);
            bookmarkButton = v.findViewById(R.id.bookmark);
        }
    }
}
