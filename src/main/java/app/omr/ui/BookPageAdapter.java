/*
 * A RecyclerView adapter with one row per leaf of a book, numbered from 1. Each row shows the exam
 * name, type and date of the matching entry in pages when one exists. Rows from lockFrom on show a
 * lock icon and hide the exam details. BookPagesResponseCallback replaces pages and notifies the
 * adapter. Tapping a row's number goes through ExamClickListener.
 */
package app.omr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.BookModel;
import com.alsavia.career.Model.BookPageModel;
import com.alsavia.career.R;

import java.util.List;

public class BookPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final BookModel book;
    public List<BookPageModel> pages;
    public final int lockFrom;

    public BookPageAdapter(BookModel book, int leavesConsumed, List<BookPageModel> pages, Context context) {
        this.context = context;
        this.book = book;
        this.pages = pages;
        // Leaves beyond the unconsumed count are locked, clamped at 0. Example: 20 leaves with 5
        // consumed gives lockFrom 15, so rows 0 to 14 show details and rows 15 to 19 are locked.
        this.lockFrom = Math.max(book.getLeaf_count() - leavesConsumed, 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_page_item, parent, false);
        return new BookPageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookPageViewHolder viewHolder = (BookPageViewHolder) holder;
        viewHolder.pageNumber.setText(String.valueOf(position + 1));
        // There can be fewer pages than leaves. Rows without a page get their text cleared, so a
        // recycled holder shows no stale exam.
        if (pages.size() > position) {
            BookPageModel page = pages.get(position);
            viewHolder.examName.setText(page.getName() != null ? page.getName() : "");
            String examType = "";
            // Only type 1 has a label; every other type shows blank.
            if (page.getExamType() != 0) {
                if (page.getExamType() == 1) {
                    examType = "Institute Exam";
                }
            }
            viewHolder.examType.setText(examType);
            viewHolder.examDate.setText(page.getDate() != null ? page.getDate() : "");
        } else {
            viewHolder.examName.setText("");
            viewHolder.examType.setText("");
            viewHolder.examDate.setText("");
        }
        // These two checks are complementary, so each row shows exactly one of the lock or the
        // details.
        viewHolder.lock.setVisibility(position >= lockFrom ? View.VISIBLE : View.GONE);
        viewHolder.examDetailsLayout.setVisibility(position < lockFrom ? View.VISIBLE : View.GONE);

        //click listener
        viewHolder.pageNumLayout.setOnClickListener(new ExamClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the book's leaves, not from pages, so rows exist before pages load.
        return book.getLeaf_count();
    }

    public class BookPageViewHolder extends RecyclerView.ViewHolder {

        public TextView pageNumber;
        public ImageView lock;
        public TextView examName;
        public TextView examType;
        public TextView examDate;
        public LinearLayout pageNumLayout;
        public LinearLayout examDetailsLayout;

        public BookPageViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView lowerLimit = itemView.findViewById(R.id.lowerLimitTV);
            TextView upperLimit = itemView.findViewById(R.id.upperLimitTV);
            pageNumber = itemView.findViewById(R.id.pageTV);
            lock = itemView.findViewById(R.id.lock);
            examName = itemView.findViewById(R.id.examNameTV);
            examType = itemView.findViewById(R.id.examTypeTV);
            examDate = itemView.findViewById(R.id.dateTV);
            pageNumLayout = itemView.findViewById(R.id.pageNumLyt);
            examDetailsLayout = itemView.findViewById(R.id.examDetailsLyt);
        }
    }
}
