package helpers.util;

import android.content.Context;
import android.widget.Toast;

import app.helpers.network.state.NetworkUtil;

/**
 * The gate before practising a past PSC exam (PracticeClickListener): the questions come from the
 * server, so it lets the practice start only with a network connection and says so otherwise.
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
