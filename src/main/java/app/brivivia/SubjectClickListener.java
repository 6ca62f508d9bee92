/*
 * Handles taps the same way as CapSubjectClickListener but for SubjectsAdapter and without the
 * log. It stores the subject's id, sub flag and name in the adapter and, only when sub is 1, opens
 * CgbSubSubjects, also passing the subject's icon name.
 */
package app.brivivia;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.CGB.CgbSubSubjects;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener{
    public final SubjectsAdapter adapter;
    public final SubjectsResult subject;


    public SubjectClickListener(SubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }


    @Override
    public void onClick(View view) {
        adapter.subId = subject.getSub_id();


        adapter.sub = subject.getSub();
        adapter.subName = subject.getSub_name();
        // Read straight from the subject and not stored in the adapter.
        String icon = subject.getIcon();

        if (adapter.sub == 1) {
            Intent intent = new Intent(adapter.context, CgbSubSubjects.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type",adapter.type);
            intent.putExtra("icon",icon);
            adapter.context.startActivity(intent);
        }
    }

}
