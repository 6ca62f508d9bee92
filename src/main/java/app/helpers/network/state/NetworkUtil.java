/*
 * Reads the active network from ConnectivityManager; a missing service and a missing network both
 * count as offline.
 */
package app.helpers.network.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection; the screens check it before a request.
 */
public class NetworkUtil {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting reads as offline.
        return info != null && info.isConnected();
    }
}
