/*
 * Shows the question popup menu anchored to a video row's more button. Picking the menu3 entry
 * starts ExamPopup with the video's id as "con_id" and type 5, the same flow QuestionMenuClick
 * runs with type 6; any other entry does nothing.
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

class VideoMenuClick implements View.OnClickListener {

    private final VideosAdapter holder;
    private final Bm_List_Result video;
    private final ImageButton button;

    VideoMenuClick(VideosAdapter holder, Bm_List_Result video, ImageButton button) {
        this.holder = holder;
        this.video = video;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the bound video object rather than a position, so it stays tied to
        // that video even if rows shift.
        int id = video.getId();
        PopupMenu popupMenu = new PopupMenu(holder.context, button);
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu3:
                        Intent exam = new Intent(holder.context, ExamPopup.class);
                        exam.putExtra("con_id", id);
                        exam.putExtra("type", 5);
                        holder.context.startActivity(exam);
                        break;
                }
                // Returning false leaves the menu click unconsumed by this listener.
                return false;
            }
        });
        popupMenu.show();
    }
}
