/*
 * Handles a tap on one subject. It copies the subject's id, sub value and name into the adapter's
 * shared fields, logs them with the adapter's type, and picks the next screen from the sub value.
 * A sub value of 1 opens Myinsti_Capsule_2 with "sub_id", "sub_name" and "type". Any other value
 * opens Myinsti_Capsule_3 with only "sub_id" and "sub_name".
 */
package app.institute.capsule;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_2;
import com.alsavia.career.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.career.Model.SubjectsResult;

/**
 * Listener for subject item click.
 * Handles navigation based on subject type.
 */
public class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {
        // Update adapter state
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();

        Log.e("capsule_adapter", "onClick: " +
                "sub_id: " + adapter.subId +
                "    sub: " + adapter.subType +
                "   subname: " + adapter.subName +
                "   type: " + adapter.type);

        Intent intent;
        // For example, a subject with sub 2 falls to the else branch, and Myinsti_Capsule_3
        // receives no "type" extra.
        if (adapter.subType == 1) {
            intent = new Intent(adapter.context, Myinsti_Capsule_2.class);

            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.type);
        } else {
            intent = new Intent(adapter.context, Myinsti_Capsule_3.class);

            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
        }

        adapter.context.startActivity(intent);
    }
}
