/*
 * Opens News_2 for a clicked announcement. onClick re-reads the item at the stored position from
 * the adapter's list and copies its id, title, description, author and image into the adapter's
 * public fields. It then passes those fields as Intent extras and starts the screen from the
 * adapter's context, writing log lines before and after.
 */
package app.announcements;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.News.News_2;
import com.alsavia.career.Model.AnnouncementsResult;

public class AnnouncementClickListener implements View.OnClickListener {

    public final AnnouncementAdapter adapter;
    public final int position;
    public final AnnouncementsResult announcement;

    public AnnouncementClickListener(AnnouncementAdapter adapter,
                                     int position,
                                     AnnouncementsResult item) {
        this.adapter = adapter;
        this.position = position;
        this.announcement = item;
    }

    @Override
    public void onClick(View v) {

        // This runs before the fields are reassigned, so it logs the previous click's title and
        // description, or null before the first click.
        Log.e("adapter", "onClick: heading: "
                + adapter.title + "   des: "
                + adapter.description);

        // These values come from the list at click time. The announcement object captured at bind
        // time is used only in the log line below.
        adapter.id          = adapter.announcements.get(position).getId();
        adapter.title       = adapter.announcements.get(position).getTitle();
        adapter.description = adapter.announcements.get(position).getDescription();
        adapter.author      = adapter.announcements.get(position).getAuthor();
        adapter.image       = adapter.announcements.get(position).getImage();

        Log.e("TAG", "news: image name: " + announcement.getImage());

        Intent intent = new Intent(
                adapter.context, News_2.class);

        // The receiving screen reads these extras under the keys id, title, description, image and
        // author.
        intent.putExtra("id", adapter.id);
        intent.putExtra("title", adapter.title);
        intent.putExtra("description", adapter.description);
        intent.putExtra("image", adapter.image);
        intent.putExtra("author", adapter.author);

        adapter.context.startActivity(intent);

        Log.e("TAG", "onClick: ok");
    }
}
