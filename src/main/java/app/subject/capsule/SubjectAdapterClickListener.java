/*
 * Reacts to a tap on a SubjectAdapter row by storing the subject's id, sub flag and name on the
 * adapter and opening the next screen for it.
 */
package app.subject.capsule;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_2;
import com.alsavia.career.Home.Capsule.Capsule_3;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectAdapterClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final SubjectsResult result;

    public SubjectAdapterClickListener(SubjectAdapter adapter, SubjectsResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        adapter.subId = result.getSub_id();
        adapter.subType = result.getSub();
        adapter.subName = result.getSub_name();
        // Read here because only the Capsule_2 branch forwards it.
        String icon = result.getIcon();
        Log.e("capsule_adapter","onClick: sub_id: "+ adapter.subId +"    sub: "+  adapter.subType + "   subname: " + adapter.subName + "   type: " + adapter.type);
        // Flag 1 goes to Capsule_2 with sub_id, sub_name, the adapter's type and the icon file
        // name; any other flag goes to Capsule_3 with only sub_id and sub_name.
        if(adapter.subType == 1) {
            Intent intent = new Intent(adapter.context, Capsule_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.type);
            intent.putExtra("icon", icon);
            adapter.context.startActivity(intent);
        } else{
            Intent intent = new Intent(adapter.context, Capsule_3.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            adapter.context.startActivity(intent);

        }

    }
}
