/*
 * Toggles a question's bookmark: the adapter's bookmark helper is told of the change, then the
 * question's local status flips and its row is redrawn.
 */
package app.practice2;

import android.view.View;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.Pq_Questions_Result;

public class BookmarkClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final int subjectId;
    public final Pq_Questions_Result question;
    public final int position;

    public BookmarkClickListener(QuestionAdapter adapter, int subjectId, Pq_Questions_Result question, int position) {
        this.adapter = adapter;
        this.subjectId = subjectId;
        this.question = question;
        this.position = position;
    }

    /**
     * The adapter's context must implement BookmarkManager.BookmarkListener or the cast throws.
     * Status 0 becomes 1 and any other value becomes 0, then notifyItemChanged rebinds only this
     * row.
     */
    public void onClick(View view) {
        adapter.bookmarkHelper.updateBookmark((BookmarkManager.BookmarkListener) adapter.context, adapter.viewMode, 2, subjectId);
        if (this.question.getBookmark_status() == 0) {
            adapter.questions.get(this.position).setBookmark_status(1);
        } else {
            adapter.questions.get(this.position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(this.position);
    }
}
