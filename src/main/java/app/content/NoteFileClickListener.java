/*
 * Handles a tap on a whole note row. It copies that row's file name and heading into shared fields
 * on the adapter, then starts Subjects_4 with them as the "file_name" and "heading" extras.
 */
package app.content;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Subjects.Subjects_4;

import app.helpers.network.state.NetworkUtil;

/**
 * Opens a note's file viewer when the device is online; otherwise the tap does nothing.
 */
public class NoteFileClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;
    public final int position;

    public NoteFileClickListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked on each tap rather than at bind time, so a row bound while
        // offline works once the device is back online.
        if (NetworkUtil.isOnline(adapter.context)) {
            // Each tap overwrites these adapter fields, so they hold the most recently opened
            // note.
            adapter.fileName = adapter.notes.get(position).getFile_name();
            adapter.heading = adapter.notes.get(position).getHeading();

            Intent intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.fileName);
            intent.putExtra("heading", adapter.heading);
            adapter.context.startActivity(intent);
        }
    }
}
