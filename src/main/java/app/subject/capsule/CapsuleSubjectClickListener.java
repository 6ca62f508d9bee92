/*
 * Handles a tap on a subject row from CapsuleSubjectAdapter: it records the subject's id, sub flag
 * and name on the adapter, then opens Capsule_2 or Capsule_3 depending on that flag.
 */
package app.subject.capsule;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_2;
import com.alsavia.career.Home.Capsule.Capsule_3;
import com.alsavia.career.Model.SubjectsResult;

public class CapsuleSubjectClickListener implements View.OnClickListener {
    public final CapsuleSubjectAdapter adapter;
    public final SubjectsResult result;

    public CapsuleSubjectClickListener(CapsuleSubjectAdapter adapter, SubjectsResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        adapter.subId = result.getSub_id();
        adapter.subType = result.getSub();
        adapter.subName = result.getSub_name();
        Log.e("in cap_2_Adapter","onClick: sub_id: "+ adapter.subId +"    sub: "+  adapter.subType);
        // A sub flag of 1 opens Capsule_2 with the adapter's type; any other value, such as 0,
        // opens Capsule_3 with status 0 and no type.
        if(adapter.subType == 1) {
            Intent intent = new Intent(adapter.context, Capsule_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.type);
            adapter.context.startActivity(intent);

        } else{
            Intent intent = new Intent(adapter.context, Capsule_3.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            // Only this branch sends a status extra, fixed at 0.
            intent.putExtra("status", 0);
            adapter.context.startActivity(intent);

        }

    }
}
