package app.common.base.util;

import android.app.Activity;
import android.widget.Toast;

import app.helpers.network.state.NetworkUtil;

/**
 * The gate before a today's exam starts: the exam's questions are fetched and its answers
 * submitted over the network, so the device must be online; otherwise the user is told and
 * nothing starts.
 */
public class AppChecks {

    public static boolean isReady(Activity activity) {
        if (NetworkUtil.isOnline(activity)) {
            return true;
        }
        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }
}
