// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: there is no Firebase
// connection here, so nothing arrives by itself; a test or host hands tokens and messages in by
// calling onNewToken / onMessageReceived on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
