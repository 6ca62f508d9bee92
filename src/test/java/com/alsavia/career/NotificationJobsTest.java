/*
 * Exercises the notification list and its detail page, the single-session logout broadcast, and
 * the news page. openNotifications reaches the list the way a user does, from splash to home to
 * the bell, so the list is built from the intent home sends. Tests then change server rows or send
 * LocalBroadcastManager "task" intents, and check how the open list reloads or signs the user out.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.News.News_2;
import com.alsavia.career.Home.Notifications.NotificationDetails;
import com.alsavia.career.Home.Notifications.Notifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs 5, 10 and 11: the notification list and a notification, the single session, news. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationJobsTest extends AppTest {

    private Notifications openNotifications() {
        // Splash -> home, then the bell (BriviVia.onClickNotifications)
        com.alsavia.career.CGB.BriviVia home = Robolectric.buildActivity(com.alsavia.career.CGB.BriviVia.class,
                nextStarted(Robolectric.buildActivity(com.alsavia.career.Launcher.Splash.class).setup().get())).setup().get();
        // The bell handler is called with a null view, so it must not use its argument.
        home.onClickNotifications(null);
        Intent bell = nextStarted(home);
        assertEquals(Notifications.class.getName(), bell.getComponent().getClassName());
        Notifications screen = Robolectric.buildActivity(Notifications.class, bell).setup().get();
        // Waiting for at least one row means the first load is done before tests read or click
        // rows.
        waitUntil(() -> screen.adapter.getItemCount() > 0);
        return screen;
    }

    private static String rowsText(Notifications screen) {
        RecyclerView rv = screen.findViewById(R.id.notifRV);
        return visibleText(rv);
    }

    @Test
    public void notificationListFromServerOpensDetailsAndClearsCount() {
        signIn(1);
        // A badge count of 3 is stored first, so the check below shows that opening the list
        // resets it to 0.
        context().getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        Notifications screen = openNotifications();

        assertEquals(3, screen.adapter.getItemCount()); // institute 1's two general notices + user 1's own
        String text = rowsText(screen);
        assertTrue(text, text.startsWith("Fee reminder")); // newest first
        assertFalse(text.contains("Other institute notice"));
        // -1 as the default tells a reset to 0 apart from a removed key.
        assertEquals(0, context().getSharedPreferences("notif", Context.MODE_PRIVATE).getInt("count", -1));

        RecyclerView rv = screen.findViewById(R.id.notifRV);
        // Row 1 is the second newest notice.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = nextStarted(screen);
        assertEquals(NotificationDetails.class.getName(), details.getComponent().getClassName());
        NotificationDetails page = Robolectric.buildActivity(NotificationDetails.class, details).setup().get();
        String shown = visibleText(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("New batch for LDC"));
        assertTrue(shown, shown.contains("Admissions to the LDC evening batch"));
    }

    @Test
    public void listReloadsOnTaskBroadcastOfType4() {
        signIn(1);
        Notifications screen = openNotifications();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("institute_id", 1);
        // user_id 0 with institute 1 matches the institute's general notices already listed, so
        // the new row belongs in this user's list.
        row.put("user_id", 0);
        row.put("type", 4);
        row.put("title", "Mock test on Sunday");
        row.put("message", "Full syllabus.");
        row.put("status", 0);
        server.store().insert("notifications", row);

        // A type 4 task broadcast makes the open list fetch again; the inserted row, being newest,
        // then sorts first.
        LocalBroadcastManager.getInstance(context()).sendBroadcast(new Intent("task").putExtra("type", 4));
        waitUntil(() -> screen.adapter.getItemCount() == 4);
        assertTrue(rowsText(screen).startsWith("Mock test on Sunday"));
    }

    @Test
    public void failedLoadOpensConnectionFail() {
        signIn(1);
        // Pointing prefs at user 999 makes the load fail, and the list must then finish and start
        // ConnectionFail.
        prefs().edit().putInt("user_id", 999).commit(); // a user the server does not know
        Notifications screen = Robolectric.buildActivity(Notifications.class).setup().get();
        waitUntil(screen::isFinishing);
        assertEquals(ConnectionFail.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void tokenBroadcastOfAnotherSessionLogsOutToLogin() {
        signIn(1);
        Notifications screen = openNotifications();
        // A fresh token is issued for user 1, so the token this device holds is no longer current.
        String newToken = server.store().newToken(1); // the user signed in on another device

        LocalBroadcastManager.getInstance(context())
                .sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", newToken));
        // LocalBroadcastManager delivers through the main looper, so idling it runs the receiver
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent login = nextStarted(screen);
        assertEquals("com.alsavia.career.Login.Login", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isExpiredUser", false));
        // user_id is cleared to 0 in prefs, so the user stays signed out after the redirect.
        assertEquals(0, prefs().getInt("user_id", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newsItemShowsItsExtras() {
        signIn(1);
        // as app.brivivia.NewsClickListener / AnnouncementClickListener send them
        Intent intent = new Intent(context(), News_2.class)
                .putExtra("id", 7)
                .putExtra("title", "PSC announces LDC exam dates")
                .putExtra("description", "The LDC exams start in March.")
                .putExtra("image", "ldc.png")
                .putExtra("author", "Exam desk");
        News_2 news = Robolectric.buildActivity(News_2.class, intent).setup().get();
        String shown = visibleText(news.getWindow().getDecorView());
        // The title, author and description must appear on consecutive lines, in that order.
        assertTrue(shown, shown.contains("PSC announces LDC exam dates\nExam desk\nThe LDC exams start in March."));
    }
}
