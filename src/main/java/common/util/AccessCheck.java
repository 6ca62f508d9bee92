package common.util;

import android.content.Context;
import android.widget.Toast;

import app.helpers.network.state.NetworkUtil;

/**
 * The gate before a note's file opens (NoteFileClickListener): Subjects_4 shows the file straight
 * from the server, so the device must be online; otherwise the user is told and nothing opens.
 */
public class AccessCheck {

    public static boolean isAllowed(Context context) {
        if (NetworkUtil.isOnline(context)) {
            return true;
        }
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }
}
