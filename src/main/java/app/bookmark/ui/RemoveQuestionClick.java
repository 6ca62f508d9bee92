/*
 * Asks for confirmation, then removes a bookmarked question from the QuestionAdapter list and
 * reports the removal through the adapter's shared BookmarkRequester. "No" only closes the dialog;
 * "Yes" runs the removal.
 */
package app.bookmark.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.Model.Bm_List_Result;

class RemoveQuestionClick implements View.OnClickListener {

    private final QuestionAdapter adapter;
    private final Bm_List_Result bookmark;
    private final int id;

    RemoveQuestionClick(QuestionAdapter adapter, Bm_List_Result bookmark, int id) {
        this.adapter = adapter;
        this.bookmark = bookmark;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);

        alert
                .setTitle("Remove Item")
                .setMessage("Do you want to remove this from your bookmarked list ?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    // indexOf and remove(Object) find the item by equality, so the row is located
                    // even if positions have shifted since bind; if it is already gone, index is
                    // -1 and no notify happens, though saveBookmark still runs.
                    int index = adapter.items.indexOf(bookmark);
                    adapter.items.remove(bookmark);
                    // Passes the adapter's category, the value 1 and the item id; the adapter's
                    // context must implement BookmarkRequester.BookmarkCallback or the cast
                    // throws.
                    adapter.helper.saveBookmark((BookmarkRequester.BookmarkCallback) adapter.context, adapter.category, 1, id);
                    // Animates removal at the row's current position, looked up before removal.
                    if (index >= 0) {
                        adapter.notifyItemRemoved(index);
                    }
                });
        alert.show();
    }
}
