/*
 * Opens a popup menu anchored to a capsule row's more button; choosing menu3 starts ExamPopup for
 * that capsule with type 3.
 */
package app.subject.capsule;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

public class CapsuleMenuClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;
    public final ImageButton button;

    public CapsuleMenuClickListener(CapsuleAdapter adapter, int position, ImageButton button) {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the button is tapped, not when the menu item is picked, and is
        // captured by the menu listener below.
        int capsulesId = adapter.capsules.get(position).getCapsules_id();
        PopupMenu popup = new PopupMenu(adapter.context, button);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", capsulesId);
                    intent.putExtra("type", 3);
                    adapter.context.startActivity(intent);

                }
                // Returning false reports the item as not consumed by this listener; any item
                // other than menu3 does nothing here.
                return false;
            }

        });
        popup.show();
    }
}
