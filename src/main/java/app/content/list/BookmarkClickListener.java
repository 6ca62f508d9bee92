/*
 * Handles a tap on a question row's bookmark button: it sends a bookmark update for the row's id
 * through the adapter's BookmarkManager, flips that row's bookmark_status between 0 and 1, and
 * rebinds the row so its icon changes.
 */
package app.content.list;

import android.view.View;

import com.alsavia.career.Model.DALMERIXResult;

public class BookmarkClickListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final int id;
    public final DALMERIXResult dalmerixResult;
    public final int position;

    public BookmarkClickListener(DalmerixNoteAdapter adapter, int id, DALMERIXResult dalmerixResult, int position) {
        this.adapter = adapter;
        this.id = id;
        this.dalmerixResult = dalmerixResult;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.helper.updateBookmark(adapter.listener, adapter.classId, 1, id);
        // The status is read from the bound result but written through adapter.results at the
        // stored position, and any value other than 0 becomes 0.
        int bookmarkStatus = dalmerixResult.getBookmark_status();
        if (bookmarkStatus == 0) {
            adapter.results.get(position).setBookmark_status(1);
        } else {
            adapter.results.get(position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(position);
    }
}
