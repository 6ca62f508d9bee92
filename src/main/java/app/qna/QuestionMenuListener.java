/*
 * Shows a popup menu from a question row's menu button. Choosing menu3 opens ExamPopup for that
 * question with type 4.
 */
package app.qna;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

public class QuestionMenuListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final int position;
    public final ImageButton menuButton;

    public QuestionMenuListener(QuestionAdapter adapter, int position, ImageButton menuButton) {
        this.adapter = adapter;
        this.position = position;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View v) {
        // The question id is read at tap time from the list at the stored position, then captured
        // for the menu callback.
        int id = adapter.questions.get(position).getId();
        PopupMenu popupMenu = new PopupMenu(adapter.context, menuButton);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only menu3 is handled; any other item does nothing.
                if (item.getItemId() == R.id.menu3) {
                    Intent i = new Intent(adapter.context, ExamPopup.class);
                    i.putExtra("con_id", id);
                    i.putExtra("type", 4);
                    adapter.context.startActivity(i);
                }
                // Returning false tells PopupMenu the click was not consumed here.
                return false;
            }
        });
        popupMenu.show();
    }
}
