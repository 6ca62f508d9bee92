/*
 * The grid counterpart of SubjectClickListener. It copies the tapped subject into
 * SubjectGridAdapter's selected fields and starts VideosSub_2 or Videos. Which screen opens
 * depends on the subject's sub flag. Its log line leaves out the type.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Videos.Videos;
import com.alsavia.career.Home.Videos.VideosSub_2;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectItemClickListener implements View.OnClickListener {
    public final SubjectGridAdapter adapter;
    public final SubjectsResult subject;

    public SubjectItemClickListener(SubjectGridAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedSubId = subject.getSub_id();
        adapter.selectedSub = subject.getSub();
        adapter.selectedSubName = subject.getSub_name();
        Log.e("TAG", "onClick: sub_id: " + adapter.selectedSubId + "    sub: " + adapter.selectedSub);

        Intent intent;
        // For example, sub 1 opens VideosSub_2 with sub_id, sub_name and type. Sub 0, or any other
        // value, opens Videos with only sub_id and sub_name.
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
        // adapter.context must be an Activity, or carry a new-task flag, for this call to start a
        // screen.
        adapter.context.startActivity(intent);
    }
}
