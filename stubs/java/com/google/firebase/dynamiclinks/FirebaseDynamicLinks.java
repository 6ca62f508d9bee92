// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: no Firebase service is asked; the
// link is simply the data Uri of the intent the app was launched with (none gives a null result).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        try {
            Uri link = intent == null ? null : intent.getData();
            return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
