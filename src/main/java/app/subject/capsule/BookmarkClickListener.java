/*
 * Toggles a capsule's bookmark: it sends the update through the adapter's BookmarkManager, flips
 * the local status and redraws only that row.
 */
package app.subject.capsule;

import android.view.View;

import app.ui.BookmarkManager;

public class BookmarkClickListener implements View.OnClickListener{

    public final CapsuleAdapter adapter;
    public final int position;

    public BookmarkClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must implement BookmarkManager.BookmarkListener, otherwise this
        // cast throws ClassCastException when the button is tapped.
        adapter.fetcher.updateBookmark((BookmarkManager.BookmarkListener) adapter.context, adapter.type, 3, adapter.capsules.get(position).getCapsules_id());
        // Status 0 becomes 1; any other value becomes 0.
        if (adapter.capsules.get(position).getBookmark_status()==0){
            adapter.capsules.get(position).setBookmark_status(1);
        }else {
            adapter.capsules.get(position).setBookmark_status(0);

        }
        adapter.notifyItemChanged(position);
    }
}
