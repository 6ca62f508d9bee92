/*
 * Shows a popup menu anchored to a question's menu button and acts on one of its items, which
 * opens ExamPopup for that question. The question id is read when the button is tapped and
 * captured by the menu listener.
 */
package app.practice2;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.R;

public class QuestionMenuListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final Pq_Questions_Result question;
    public final ImageButton menuButton;

    public QuestionMenuListener(QuestionAdapter adapter, Pq_Questions_Result question, ImageButton menuIcon) {
        this.adapter = adapter;
        this.question = question;
        this.menuButton = menuIcon;
    }

    public void onClick(View view) {
        // Read before the popup is built so the anonymous listener below can use it; it goes out
        // as the "con_id" extra.
        int con_id = this.question.getId();
        PopupMenu popup = new PopupMenu(this.adapter.context, this.menuButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu3:
                        Intent myIntent = new Intent(adapter.context,
                                ExamPopup.class);
                        myIntent.putExtra("con_id", con_id);
                        myIntent.putExtra("type", 2);
                        adapter.context.startActivity(myIntent);
                        // Only menu3 does anything; every path returns false, including after
                        // starting ExamPopup with type 2.
                        return false;
                }
                return false;
            }
        });
        popup.show();
    }
}
