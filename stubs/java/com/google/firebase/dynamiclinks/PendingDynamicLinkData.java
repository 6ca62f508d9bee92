// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: holds the deep link read from the
// launch intent's data Uri.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
