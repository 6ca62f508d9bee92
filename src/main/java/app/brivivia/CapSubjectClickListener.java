/*
 * Handles a tap on one CapSubjectsAdapter row by copying the subject's id, sub flag and name into
 * the adapter's public fields. Then, only when the sub flag equals 1, it opens CgbSubSubjects with
 * those values plus the adapter's type.
 */
package app.brivivia;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.CGB.CgbSubSubjects;
import com.alsavia.career.Model.SubjectsResult;

public class CapSubjectClickListener implements View.OnClickListener{
    public final CapSubjectsAdapter adapter;
    public final SubjectsResult subject;

    public CapSubjectClickListener(CapSubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }


    @Override
    public void onClick(View view) {
        // These adapter fields are overwritten on every tap, so they always hold the most recently
        // tapped subject.
        adapter.subId = subject.getSub_id();


        adapter.sub = subject.getSub();
        adapter.subName = subject.getSub_name();

        Log.e("in cap_2_Adapter", "onClick: sub_id: "+adapter.subId+"    sub: "+adapter.sub);

        // For any other sub value, the tap only logs and opens nothing.
        if (adapter.sub == 1) {
            Intent intent = new Intent(adapter.context, CgbSubSubjects.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type",adapter.type);
            adapter.context.startActivity(intent);
        }
    }

}
