/*
 * Confirms and then removes a video from a VideosAdapter list, reporting the removal through the
 * adapter's BookmarkRequester. The item object is captured at construction from its bind position,
 * so the later removal follows that object rather than the old index.
 */
package app.bookmark.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RemoveVideoClick implements View.OnClickListener {

    private final VideosAdapter holder;
    private final int status;
    private final int userId;
    private final int videoId;
    private final Object video;

    RemoveVideoClick(VideosAdapter holder, int status, int userId, int videoId, int itemPosition) {
        this.holder = holder;
        this.status = status;
        this.userId = userId;
        this.videoId = videoId;
        // Taken while itemPosition still matches the bound row, so it must be a valid index into
        // videos when the listener is built.
        this.video = holder.videos.get(itemPosition);
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(holder.context);

        alert
                .setTitle("Remove Item")
                .setMessage("Do you want to remove this from your bookmarked list ?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    // Looks up the current index of the bound item, since earlier removals may
                    // have shifted it.
                    int position = holder.videos.indexOf(video);
                    // A video already removed from the list makes the tap a no-op, so no second
                    // request is sent.
                    if (position < 0) {
                        return;
                    }
                    holder.videos.remove(position);
                    // Passes userId, the value 5 and the video id; the adapter's context must
                    // implement BookmarkRequester.BookmarkCallback or the cast throws.
                    holder.helper.saveBookmark((BookmarkRequester.BookmarkCallback) holder.context, userId, 5, videoId);
                    holder.notifyItemRemoved(position);
                });
        alert.show();
    }
}
