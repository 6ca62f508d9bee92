/*
 * Shows a popup menu beside a question's more button, building and inflating a new menu on every
 * click. Choosing menu3 opens ExamPopup for this question with "con_id" set to its id and "type"
 * 2. Other items do nothing here.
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

public class QuestionMoreMenuListener implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final Pq_Questions_Result question;
    public final ImageButton moreButton;

    public QuestionMoreMenuListener(QuestionListAdapter adapter, Pq_Questions_Result question, ImageButton moreBtn) {
        this.adapter = adapter;
        this.question = question;
        this.moreButton = moreBtn;
    }

    @Override
    public void onClick(View v) {
        // Final so the anonymous menu listener below can capture it.
        final int questionId = question.getId();
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);
        popup.inflate(R.menu.pop_up_questions);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", questionId);
                    intent.putExtra("type", 2);
                    adapter.context.startActivity(intent);
                }

                // Returning false, even after starting ExamPopup, tells PopupMenu the click was
                // not consumed.
                return false;
            }
        });

        popup.show();
    }
}
