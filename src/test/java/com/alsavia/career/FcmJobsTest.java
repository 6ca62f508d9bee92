/*
 * Plays the Firebase side against PscFirebaseMessagingService by calling its callbacks with
 * hand-built data messages. The test then inspects what the service left behind. That includes
 * notifications in the shadow NotificationManager, the count in the notif preferences and
 * broadcasts to a LocalBroadcastManager receiver. It also checks whether the open screen was
 * replaced by Login. The main looper is idled after each delivery so that posted work runs before
 * the assertions. The token test polls the stub server's fcm_tokens table, because the upload
 * finishes after onNewToken returns.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.FCM.PscFirebaseMessagingService;
import com.alsavia.career.Home.Notifications.Notifications;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 9 and 5: the push service (a test plays Firebase's part) and the single session. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FcmJobsTest extends AppTest {

    private PscFirebaseMessagingService service() {
        // Each call creates a new service instance, so anything kept between messages must live
        // outside the service, for example in preferences or the notification manager.
        return Robolectric.buildService(PscFirebaseMessagingService.class).create().get();
    }

    /**
     * Only data fields are set, so every message goes through onMessageReceived's data handling;
     * the token is added under the key tocken only when one is given.
     */
    private static RemoteMessage message(String id, String type, String title, String text, String token) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type);
        data.put("title", title);
        data.put("message", text);
        data.put("author", "Office");
        if (token != null) data.put("tocken", token);
        return new RemoteMessage(data);
    }

    @Test
    public void type4MessageNotifiesCountsAndBroadcasts() {
        signIn(1);
        List<Intent> tasks = new ArrayList<>();
        // The receiver stores every task broadcast so the test can check their number and order
        // later.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                tasks.add(i);
            }
        }, new IntentFilter("task"));

        service().onMessageReceived(message("4", "2", "Exam date", "The exam moves to May.", null));
        service().onMessageReceived(message("5", "4", "Results published", "See the rank list.", null));
        // Idling delivers the queued local broadcasts and any posted notification work before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Two messages arrive but the count is 1, so only the second one was counted.
        assertEquals(1, context().getSharedPreferences("notif", Context.MODE_PRIVATE).getInt("count", 0));
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Results published", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BriviVia.class.getName(), opens.getComponent().getClassName());
        // The notification's intent must carry the type 4 message's own extras, not those of the
        // type 2 message before it.
        assertEquals(4, opens.getIntExtra("type", 0)); // not the earlier news item's intent
        // Both messages were broadcast, in the order they arrived.
        assertEquals(2, tasks.size());
        assertEquals(4, tasks.get(1).getIntExtra("type", 0));
    }

    @Test
    public void type9WithAnotherSessionsTokenLogsTheOpenScreenOut() {
        signIn(1);
        Notifications screen = Robolectric.buildActivity(Notifications.class).setup().get();
        // The Notifications screen is opened and loaded so there is a live activity for the logout
        // to replace.
        waitUntil(() -> screen.adapter.getItemCount() > 0);
        // Issuing a new session token for user 1 makes the token this device holds stale.
        String newToken = server.store().newToken(1); // signed in on another device

        service().onMessageReceived(message("6", "9", "", "", newToken));
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = nextStarted(screen);
        assertEquals("com.alsavia.career.Login.Login", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isExpiredUser", false));
        // The logout must also clear the stored user id.
        assertEquals(0, prefs().getInt("user_id", 0));
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty()); // type 9 only carries the token
    }

    @Test
    public void newTokenReachesTheServer() {
        signIn(1);
        service().onNewToken("fcm-token-of-this-device");
        waitUntil(() -> {
            // Locking the store keeps this read from overlapping the stub server's own access
            // while it handles the upload.
            synchronized (server.store()) {
                Map<String, Object> row = server.store().find("fcm_tokens", "user_id", 1);
                return row != null && "fcm-token-of-this-device".equals(row.get("fcm"));
            }
        });
    }
}
