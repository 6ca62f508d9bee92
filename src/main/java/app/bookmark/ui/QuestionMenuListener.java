/*
 * Opens a popup menu anchored to a row's more button. When the menu3 item is picked, it starts the
 * ExamPopup screen for the item at the stored position, passing that item's id as con_id and a
 * type of 1. The position is fixed when the listener is created, so the menu acts on whatever
 * entry sits at that index in the adapter's items when it is used.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.R;

public class QuestionMenuListener implements View.OnClickListener {
    public final ImageButton moreButton;
    public final int position;
    public final QuestionAdapter adapter;

    public QuestionMenuListener(QuestionAdapter adapter,ImageButton moreButton, int position) {
        this.adapter=adapter;
        this.moreButton=moreButton;
        this.position=position;

    }

    @Override
    public void onClick(View v) {

        // A new popup is built on each click, anchored to the button passed in at construction.
        final PopupMenu popupMenu = new PopupMenu(adapter.context,moreButton);

        popupMenu.inflate(R.menu.pop_up_questions);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu3:
                        int conceptId=adapter.items.get(position).getId();
                        Intent intent=new Intent(adapter.context, ExamPopup.class);
                        intent.putExtra("con_id",conceptId);
                        intent.putExtra("type",1);

                        adapter.context.startActivity(intent);
                }
                // Returning false for every item, menu3 included, reports the click as not
                // consumed.
                return false;
            }
        });
        popupMenu.show();
    }
}
