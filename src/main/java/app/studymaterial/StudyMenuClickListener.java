/*
 * Shows a popup menu anchored to a study row's more button. The menu is inflated from
 * pop_up_questions, and only the menu3 item is handled: it opens ExamPopup with the material's id
 * as con_id and type 6. The id is captured when the menu is opened, so selecting an item later
 * uses the material that was at this position at that moment.
 */
package app.studymaterial;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

public class StudyMenuClickListener implements View.OnClickListener{
    public final int position;
    public final ImageButton menuButton;
    public final StudyMaterialAdapter adapter;

    public StudyMenuClickListener(StudyMaterialAdapter adapter, int position, ImageButton menuButton) {
        this.adapter = adapter;
        this.position = position;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View view) {
        final int id = adapter.materials.get(position).getId();
        PopupMenu popupMenu = new PopupMenu(adapter.context, menuButton);
        popupMenu.inflate(R.menu.pop_up_questions);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id);
                    intent.putExtra("type", 6);
                    adapter.context.startActivity(intent);
                }
                // Returning false reports the selection as not consumed, and this is returned for
                // every item, including menu3.
                return false;
            }
        });

        popupMenu.show();
    }
}
