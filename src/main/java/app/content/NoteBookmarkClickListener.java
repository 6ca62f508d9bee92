/*
 * Handles a tap on a note's bookmark button. It sends the change through the adapter's
 * BookmarkManager, flips the stored status between 0 and 1 in the adapter's list, and redraws that
 * row so onBindViewHolder shows the matching icon.
 */
package app.content;

import android.view.View;

import com.alsavia.career.Model.NotesResult;

import app.ui.BookmarkManager;

public class NoteBookmarkClickListener implements View.OnClickListener {

    public final int noteId;
    public final NotesResult note;
    public final NotesAdapter adapter;
    public final int position;

    public NoteBookmarkClickListener(NotesAdapter adapter, int noteId, NotesResult note, int position) {
        this.adapter = adapter;
        this.noteId = noteId;
        this.note = note;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must implement BookmarkManager.BookmarkListener, or this cast
        // throws ClassCastException.
        adapter.bookmarkClient.updateBookmark((BookmarkManager.BookmarkListener) adapter.context, adapter.type, 6, noteId);
        // The captured note is the same object as notes.get(position) at bind time, so a status of
        // 0 becomes 1 and any other value becomes 0.
        if (note.getBookmark_status() == 0) {
            adapter.notes.get(position).setBookmark_status(1);
        } else {
            adapter.notes.get(position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(position);
    }
}
