/*
 * Opens a detail screen for a tapped bookmark row, picking the target activity from the model's
 * main type. The activity is the adapter's listener cast to Bookmark_1, and each branch starts the
 * next screen only when NetworkUtil reports the device online; offline, the tap does nothing.
 */
package app.bookmark.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.SideMenu.Bookmark.BookmarkNotes;
import com.alsavia.career.Home.SideMenu.Bookmark.BookmarkQuestions;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_Pq;
import com.alsavia.career.Model.BookmarkModel;

import app.helpers.network.state.NetworkUtil;

// Item click listener
class BookmarkItemClick implements View.OnClickListener {

    private final BookmarkAdapter adapter;
    private final BookmarkModel model;

    BookmarkItemClick(BookmarkAdapter adapter, BookmarkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if the listener given to the adapter is not a Bookmark_1.
        Activity activity = (Bookmark_1) adapter.listener;
        // Open the screen that matches the bookmark's main type
        switch (model.getMainType()) {
            // A null main type throws NullPointerException at the switch, and a type matching no
            // case falls through with no action.
            case "pq": {
                String type = model.getType();
                if (NetworkUtil.isOnline(activity)) {
                    // type goes through Integer.parseInt, so a null or non-numeric type throws
                    // NumberFormatException; for example "3" becomes the int extra 3 under "type".
                    activity.startActivity(new Intent(activity, Bookmark_Pq.class).putExtra("type", Integer.parseInt(type)));
                }
                break;
            }
            // All three main types share one branch that passes the string subtype unparsed, with
            // isLDC set to true.
            case "qa":
            case "ins":
            case "dalmerix": {
                String subType = model.getSubType();
                if (NetworkUtil.isOnline(activity)) {
                    Intent intent = new Intent(activity, BookmarkQuestions.class);
                    intent.putExtra("subType", subType);
                    intent.putExtra("isLDC", true);
                    activity.startActivity(intent);
                }
                break;
            }
            case "pdf": {
                String type = model.getType();
                if (NetworkUtil.isOnline(activity)) {
                    Intent intent = new Intent(activity, BookmarkNotes.class);
                    // Parsed the same way as the "pq" branch, so a non-numeric type throws here
                    // too.
                    intent.putExtra("type", Integer.parseInt(type));
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
