/*
 * Handles a bookmark tap on a question row: it reports the question id to the adapter's bookmark
 * state, flips the row's stored flag and rebinds that row.
 */
package app.practice2;

import android.view.View;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.Pq_Questions_Result;

public class BookmarkClickListener2 implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final int questionId;
    public final Pq_Questions_Result question;
    public final int position;


    public BookmarkClickListener2(QuestionListAdapter adapter, int questionId, Pq_Questions_Result question, int position) {
        this.adapter = adapter;
        this.questionId = questionId;
        this.question = question;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must implement BookmarkManager.BookmarkListener, otherwise this
        // cast throws ClassCastException.
        adapter.state.updateBookmark((BookmarkManager.BookmarkListener) adapter.context, adapter.examId, 2, questionId);
        // The flag is read from the captured question but written to the list entry at position,
        // so 0 becomes 1 and any other value becomes 0.
        if (question.getBookmark_status() == 0) {
            adapter.questions.get(position).setBookmark_status(1);
        } else {
            adapter.questions.get(position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(position);
    }
}
