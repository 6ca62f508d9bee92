/*
 * Opens the question popup menu anchored to the more button of a BookmarkedSubjectsAdapter row.
 * The item id is read from the adapter's items at the stored position when tapped, and choosing
 * the menu3 entry starts ExamPopup with that id as "con_id" and type 6; other entries do nothing
 * here.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

//more button click listener
class QuestionMenuClick implements View.OnClickListener {

    private final BookmarkedSubjectsAdapter adapter;
    private final int position;
    private final ImageButton button;

    QuestionMenuClick(BookmarkedSubjectsAdapter adapter, int position, ImageButton button) {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // position is fixed at construction, so it must still index the same item in items when
        // the button is tapped.
        int id = adapter.items.get(position).getId();
        PopupMenu popupMenu = new PopupMenu(adapter.context, button);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu3:
                        Intent exam = new Intent(adapter.context, ExamPopup.class);
                        exam.putExtra("con_id", id);
                        exam.putExtra("type", 6);
                        adapter.context.startActivity(exam);
                        break;
                }
                // Returning false reports the menu item as not consumed by this listener.
                return false;
            }
        });
        popupMenu.show();
    }
}
