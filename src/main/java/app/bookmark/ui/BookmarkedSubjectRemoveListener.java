/*
 * Confirms with the user, then removes one bookmarked subject both by a bookmark request and from
 * the adapter's item list. The result of the request is reported to the adapter's context, which
 * is cast to BookmarkRequester.BookmarkCallback, so that context must implement it.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.Model.Bm_List_Result;

public class BookmarkedSubjectRemoveListener implements View.OnClickListener {
    public final int bookmarkId;
    public final Bm_List_Result result;
    public final BookmarkedSubjectsAdapter adapter;

    public BookmarkedSubjectRemoveListener(BookmarkedSubjectsAdapter adapter, int bookmarkId,
                                           Bm_List_Result result) {
        this.adapter = adapter;
        this.bookmarkId = bookmarkId;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
        dialog.setTitle("Remove Item");
        dialog.setMessage("Do you want to remove this from your bookmarked list ?");
        dialog.setNegativeButton("No", null);
        DialogInterface.OnClickListener onConfirm = (dlg, which) -> {
            adapter.repository.saveBookmark((BookmarkRequester.BookmarkCallback) adapter.context,
                    adapter.type, adapter.subjectId, bookmarkId);
            // The index is found at click time rather than taken from binding, so removal still
            // hits the right row after earlier rows were removed; an item already gone is ignored.
            int index = adapter.items.indexOf(result);
            if (index >= 0) {
                adapter.items.remove(result);
                adapter.notifyItemRemoved(index);
            }
        };
        dialog.setPositiveButton("Yes", onConfirm);
        dialog.show();
    }
}
