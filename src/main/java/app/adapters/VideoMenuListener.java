/*
 * Shows a popup menu anchored at a video row's more button. Choosing menu3 opens ExamPopup with
 * the video's id as con_id and the fixed type 5. Other items take no action here.
 */
package app.adapters;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.career.ExamPopup;
import com.alsavia.career.Model.VideosResult;
import com.alsavia.career.R;

public class VideoMenuListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult video;
    public final ImageButton moreButton;

    public VideoMenuListener(VideosAdapter adapter, VideosResult video, ImageButton moreButton) {
        this.adapter = adapter;
        this.video = video;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(final View v) {
        // Read once and kept final so the anonymous menu listener can use it after onClick
        // returns.
        final int videoId = video.getId();
        PopupMenu popupMenu = new PopupMenu(adapter.context, moreButton);
        // The menu resource must contain an item with id menu3 for the exam entry to do anything.
        popupMenu.inflate(R.menu.pop_up_questions);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", videoId);
                    intent.putExtra("type", 5);
                    adapter.context.startActivity(intent);
                }
                // Returning false tells PopupMenu the click was not consumed, even when ExamPopup
                // was started.
                return false;
            }
        });
        popupMenu.show();
    }
}
