/*
 * Shows the pop_up_questions menu anchored to a question row's more button. Choosing menu3 opens
 * ExamPopup with the row's question id as "con_id" and a "type" of 1. Other menu items have no
 * effect.
 */
package app.content.list;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

// Click listener for more options button in DalmerixNoteAdapter
public class MoreMenuClickListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final ImageButton moreButton;
    public final int position;

    public MoreMenuClickListener(DalmerixNoteAdapter adapter, ImageButton moreButton, int position) {
        this.adapter = adapter;
        this.moreButton = moreButton;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popUp = new PopupMenu(adapter.context, moreButton);
        popUp.inflate(R.menu.pop_up_questions);
        popUp.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    // The id is read when the item is chosen, from adapter.results at the position
                    // captured at bind time, not from the result bound then.
                    int qid = adapter.results.get(position).getId();
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", qid);
                    intent.putExtra("type", 1);
                    adapter.context.startActivity(intent);
                }
                // Returns false, which reports the click as not consumed to PopupMenu, even after
                // ExamPopup has been started.
                return false;
            }
        });
        popUp.show();
    }
}
