/*
 * Saves the tapped result's file name and heading in the adapter's public fields before building
 * the intent, so the adapter keeps the last tapped file.
 */
package app.institute.capsule;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Subjects.Subjects_4;

/**
 * Listener for file item click.
 * Opens Subjects_4 with the file name and heading.
 */
public class FileClickListener implements View.OnClickListener {

    public final CapsuleAdapter adapter;
    public final int position;

    public FileClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Update adapter state
        adapter.fileName = adapter.items.get(position).getFile_name();
        adapter.heading = adapter.items.get(position).getHeading();

        Intent intent = new Intent(adapter.context, Subjects_4.class);
        intent.putExtra("file_name", adapter.fileName);
        intent.putExtra("heading", adapter.heading);
        adapter.context.startActivity(intent);
    }
}
