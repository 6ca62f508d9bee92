/*
 * Opens the question's popup menu from its more button. Only the item with id menu3 acts: it
 * starts the exam popup screen with the question's id as con_id and a type of 2. Every other item
 * is ignored.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.Model.Bm_List_Result;
import com.alsavia.career.R;

public class QuestionMoreMenuListener implements View.OnClickListener {
    public final QuestionAdapter2 adapter;
    public final Bm_List_Result result;
    public final ImageButton moreButton;

    public QuestionMoreMenuListener(QuestionAdapter2 adapter, Bm_List_Result result, ImageButton moreButton) {
        this.adapter = adapter;
        this.result = result;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the button is clicked, and the menu listener below captures it.
        int id = result.getId();

        PopupMenu popupMenu = new PopupMenu(adapter.context, moreButton);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id);
                    intent.putExtra("type", 2);
                    adapter.context.startActivity(intent);
                    // Both paths return false, so the click is not reported as consumed by this
                    // listener.
                    return false;
                }
                return false;
            }
        });
        popupMenu.show();
    }
}
