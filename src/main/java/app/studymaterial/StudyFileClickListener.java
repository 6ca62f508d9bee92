/*
 * Opens a study file when its row is tapped, but only while the device is online; otherwise the
 * tap does nothing. It reads the file name and title of the material at the stored position,
 * records them on the adapter, and passes them to Subjects_4 with is_study set to true.
 */
package app.studymaterial;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Subjects.Subjects_4;

public class StudyFileClickListener implements View.OnClickListener {
    public final int position;
    public final StudyMaterialAdapter adapter;

    public StudyFileClickListener(StudyMaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.isOnline(adapter.context)) {
            // The position is fixed at bind time, but the list is read at click time, so it
            // indexes whatever list the adapter holds now.
            adapter.fileName = adapter.materials.get(position).getFile();
            adapter.heading = adapter.materials.get(position).getTitle();
            Intent intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.fileName);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("is_study", true);
            adapter.context.startActivity(intent);
        }
    }
}
