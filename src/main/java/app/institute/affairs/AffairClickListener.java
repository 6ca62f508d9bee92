/*
 * Handles a tap on one current-affairs row. It copies that row's id, heading, description and
 * image into the adapter's public fields, then starts the detail screen with the same four values
 * as intent extras.
 */
package app.institute.affairs;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.SideMenu.MyInstitute.CurrentAffairs.CurrentAffairs_2;

/**
 * Listener for affair item click.
 * Opens CurrentAffairs_2 with the item data.
 */
public class AffairClickListener implements View.OnClickListener {

    public final CurrentAffairsAdapter adapter;
    public final int position;

    public AffairClickListener(CurrentAffairsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Update adapter state
        adapter.id = adapter.items.get(position).getId();
        adapter.heading = adapter.items.get(position).getHeading();
        adapter.description = adapter.items.get(position).getDescription();
        adapter.image = adapter.items.get(position).getImage();

        Log.e("adapter", "onClick: heading: " + adapter.heading + "   des: " + adapter.description);

        // The extras are read back from the adapter fields that were just set, so the detail
        // screen gets the tapped row's data. The stored position must still be a valid index into
        // items when the tap happens.
        Intent intent = new Intent(adapter.context, CurrentAffairs_2.class);
        intent.putExtra("id", adapter.id);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("image", adapter.image);

        adapter.context.startActivity(intent);
        Log.e("TAG", "onClick: ok");
    }
}
