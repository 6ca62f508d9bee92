package common.util;

import android.app.Activity;

import app.helpers.network.state.NetworkUtil;

/**
 * Gate before a bookmark category screen is opened: the category lists are loaded from the
 * server, so a screen is launched only while the device is online (otherwise the tap does
 * nothing, like the capsule row of Bookmark_1).
 */
public final class LaunchCheck {
    private LaunchCheck() {
    }

    public static boolean canLaunch(Activity activity) {
        return NetworkUtil.isOnline(activity);
    }
}
