/*
 * Shows the overflow popup for a note row, anchored to its more button, and handles one entry.
 * Choosing menu3 starts ExamPopup with the note id as "con_id" and the fixed type 6. The note id
 * is read when the button is tapped, from the adapter's current list at the bound position.
 */
package app.content;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

public class NoteMenuClickListener implements View.OnClickListener {

    public final NotesAdapter adapter;
    public final int position;
    public final ImageButton moreButton;

    public NoteMenuClickListener(NotesAdapter adapter, int position, ImageButton moreButton) {
        this.adapter = adapter;
        this.position = position;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View v) {
        // Made final so the anonymous menu listener can still use it after onClick has returned.
        final int noteId = adapter.notes.get(position).getNotes_id();
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3){
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id",noteId);
                    intent.putExtra("type",6);
                    adapter.context.startActivity(intent);
                }
                // Returning false tells PopupMenu the click was not consumed, for every item
                // including menu3.
                return false;
            }
        });
        popup.show();
    }
}
