/*
 * Handles a tap on a row of SubjectListAdapter. It writes the tapped subject's id, sub flag and
 * name into the adapter's selected fields, then opens the next screen from the adapter's context.
 * A sub flag of 1 leads to VideosSub_2 with id, name and the adapter's type. Any other value leads
 * to Videos with only id and name.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Videos.Videos;
import com.alsavia.career.Home.Videos.VideosSub_2;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectListAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // These are shared fields on the adapter, so they always hold the most recent tap. The
        // intent below is built from them.
        adapter.selectedSubId = subject.getSub_id();
        adapter.selectedSub = subject.getSub();
        adapter.selectedSubName = subject.getSub_name();
        Log.e("TAG", "onClick: sub_id: " + adapter.selectedSubId + "    sub: " + adapter.selectedSub + "   subname: " + adapter.selectedSubName + "  type: " + adapter.type);

        Intent intent;
        if (adapter.selectedSub == 1) {
            intent = new Intent(adapter.context, VideosSub_2.class);
            intent.putExtra("sub_id", adapter.selectedSubId);
            intent.putExtra("sub_name", adapter.selectedSubName);
            intent.putExtra("type", adapter.type);
        } else {
            intent = new Intent(adapter.context, Videos.class);
            intent.putExtra("sub_id", adapter.selectedSubId);
            intent.putExtra("sub_name", adapter.selectedSubName);
        }
        // A context that is not an Activity would need FLAG_ACTIVITY_NEW_TASK, which is not set
        // here.
        adapter.context.startActivity(intent);
    }
}
