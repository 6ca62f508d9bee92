/*
 * Confirms with the user, then asks for a question's bookmark to be removed and drops that
 * question from the adapter's list. The question object is fetched once, at construction, from the
 * bound position. At click time indexOf finds it again, so the right row is removed even if
 * earlier rows were removed in the meantime.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class QuestionBookmarkRemoveListener implements View.OnClickListener {
    public final QuestionAdapter2 adapter;
    public final int bookmarkId;
    private final Object question;

    public QuestionBookmarkRemoveListener(QuestionAdapter2 adapter, int bookmarkId, int position) {
        this.adapter = adapter;
        this.bookmarkId = bookmarkId;
        this.question = adapter.questions.get(position);
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
        dialog.setTitle("Remove Item");
        dialog.setMessage("Do you want to remove this from your bookmarked list ?");
        dialog.setNegativeButton("No", null);
        // The subject id is always sent as 2 here. The row is taken off the list as the other
        // remove listeners do.
        DialogInterface.OnClickListener onConfirm = (dlg, which) -> {
            // The reply goes to the adapter's context, which must implement
            // BookmarkRequester.BookmarkCallback for this cast to succeed.
            adapter.bookmarkRepository.saveBookmark((BookmarkRequester.BookmarkCallback) adapter.context,
                    adapter.type, 2, bookmarkId);
            int index = adapter.questions.indexOf(question);
            if (index >= 0) {
                adapter.questions.remove(index);
                adapter.notifyItemRemoved(index);
            }
        };
        dialog.setPositiveButton("Yes", onConfirm);
        dialog.show();
    }
}
