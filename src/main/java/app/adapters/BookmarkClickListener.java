/*
 * Handles a tap on a video row's bookmark button. It passes the user, the fixed type 5 and the
 * video to the adapter's BookmarkManager. It then flips the row's cached bookmark status and
 * redraws only that row.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import app.ui.BookmarkManager;

import com.alsavia.career.Model.VideosResult;

public class BookmarkClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int userId, videoId, position;
    public final VideosResult videoResult;

    public BookmarkClickListener(VideosAdapter adapter, int userId, int videoId, VideosResult videoResult, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.videoId = videoId;
        this.videoResult = videoResult;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to BookmarkManager.BookmarkListener, so the context given
        // to VideosAdapter must implement that interface, or this line throws ClassCastException.
        adapter.bookmarkManager.updateBookmark((BookmarkManager.BookmarkListener) adapter.context, userId, 5, videoId);
        // Status 0 becomes 1; any other value, such as 1 or 2, becomes 0.
        if (videoResult.getBookmark_status() == 0) {
            Log.e("TAG", "onClick: book_1");
            adapter.videos.get(position).setBookmark_status(1);
        } else {
            Log.e("TAG", "onClick: book_0");
            adapter.videos.get(position).setBookmark_status(0);
        }
        // Rebinding this one row makes onBindViewHolder pick the icon again from the new status.
        adapter.notifyItemChanged(position);
    }
}
