/*
 * Sends a tap on a subject-list row to the next screen according to the subject's getSub value. A
 * value of 1 opens Subjects_2 and forwards the adapter's type. Any other value opens Class when
 * the adapter's type is 10, and Subjects_3 otherwise. That branch always sends type 1 instead of
 * the adapter's type.
 */
package app.content;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Subjects.Subjects_2;
import com.alsavia.career.Home.Subjects.Subjects_3;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectsListClickListener implements View.OnClickListener {

    public final SubjectsResult subject;
    public final SubjectsListAdapter adapter;

    public SubjectsListClickListener(SubjectsListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Copied onto the adapter before navigating, so the adapter's fields always hold the last
        // tapped subject.
        adapter.subjectId = subject.getSub_id();
        adapter.subjectType = subject.getSub();
        adapter.subjectName = subject.getSub_name();

        Intent sub = null;

        if (adapter.subjectType == 1) {
            sub = new Intent(adapter.context, Subjects_2.class);
            sub.putExtra("sub_id", adapter.subjectId);
            sub.putExtra("sub_name", adapter.subjectName);
            sub.putExtra("type", adapter.type);
        } else {
            // For example, adapter type 10 with sub 2 opens Class with type 1, while adapter type
            // 3 with sub 2 opens Subjects_3, also with type 1.
            sub = new Intent(adapter.context, adapter.type == 10 ? com.alsavia.career.Home.Class.Class.class : Subjects_3.class);
            sub.putExtra("sub_id", adapter.subjectId);
            sub.putExtra("sub_name", adapter.subjectName);
            sub.putExtra("type", 1);
        }

        adapter.context.startActivity(sub);
    }
}
