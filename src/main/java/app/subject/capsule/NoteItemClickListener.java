/*
 * Opens a capsule's note in Capsule_4, passing its file name, heading and description, but only
 * while the device is online.
 */
package app.subject.capsule;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_4;

public class NoteItemClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;

    public NoteItemClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When NetworkUtil reports no connection the tap is silently ignored; nothing is shown.
        if (NetworkUtil.isOnline(adapter.context)) {
            // The values are staged in the adapter's shared fields first, so after a tap they hold
            // the last note opened, and the intent is then built from them.
            adapter.fileName = adapter.capsules.get(position).getFile_name();
            adapter.heading = adapter.capsules.get(position).getHeading();
            adapter.description = adapter.capsules.get(position).getDescription();
            adapter.heading = adapter.capsules.get(position).getHeading();
            Intent intent = new Intent(adapter.context, Capsule_4.class);
            intent.putExtra("file_name", adapter.fileName);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("description", adapter.description);
            adapter.context.startActivity(intent);
        }
    }
}
