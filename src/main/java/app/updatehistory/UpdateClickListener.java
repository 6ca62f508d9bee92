/*
 * Opens the update-details screen for one update. The model bound with the row is passed as the
 * "details" extra, which requires WhatsNewModel to be Serializable or Parcelable.
 */
package app.updatehistory;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.career.Model.WhatsNewModel;

public class UpdateClickListener implements View.OnClickListener{
    public final WhatsNewModel model;
    public final WhatsNewAdapter adapter;

    public UpdateClickListener(WhatsNewAdapter adapter, WhatsNewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, UpdateDetails.class);
        intent.putExtra("details", model);
        adapter.context.startActivity(intent);
    }
}
