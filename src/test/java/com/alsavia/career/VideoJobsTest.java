/*
 * Robolectric tests drive the class-video screens against the stub server. They open the Class
 * activity with type 1 (recorded) or type 2 (scheduled), wait for the tab's adapter to fill, and
 * lay the list out so its rows exist as views. Then they click rows and read the Intent the screen
 * starts next. openFirstClassVideo carries this through to a VideoPlayer, which the comment test
 * reuses. The scheduled and live-class tests also check paging and that countdown text stops
 * changing once the activity is destroyed.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Class.Class;
import com.alsavia.career.Home.LiveClass.ClassNew;
import com.alsavia.career.Home.Videos.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.schedule.ClassesFragment;
import app.schedule.ScheduledFragment;

/** Jobs 40-42: class videos (recorded and scheduled), the player with comments, today's live class. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends AppTest {

    /** Lays a list (or a pager) out so its rows exist as views. */
    static <T extends ViewGroup> T laidOut(T rv) {
        // An exact 1080 px width and up to 4000 px of height let the few rows in these tests all
        // be bound, so getChildAt(i) can reach each one by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // Layout is the pass that makes a RecyclerView create and attach its row views; after
        // measure alone it has no children.
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Class as Subjects_2 opens it for the parent subject 11 (sub_id, status 1, type 1). */
    private Class openClass(int type) {
        return visibleBeforeReply(classScreen(type));
    }

    private ActivityController<Class> classScreen(int type) {
        // The callers cast the fragment in R.id.frameLayout to ClassesFragment for type 1 and to
        // ScheduledFragment for type 2.
        Intent intent = new Intent(context(), Class.class)
                .putExtra("status", 1).putExtra("sub_id", 11).putExtra("type", type);
        return Robolectric.buildActivity(Class.class, intent);
    }

    /**
     * Sets the screen up while the server is held, so its reply comes after the screen shows (as on
     * a device); the class tabs drop replies that come while they are not visible.
     */
    <T extends Activity> T visibleBeforeReply(ActivityController<T> controller) {
        // The stub server is expected to lock this same store object while it answers, so its
        // reply waits until setup has taken the activity through create, start and resume.
        synchronized (server.store()) {
            return controller.setup().get();
        }
    }

    private VideoPlayer openFirstClassVideo() {
        Class screen = openClass(1);
        ClassesFragment tab = (ClassesFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
        waitUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == 2);
        String rows = visibleText(laidOut(tab.recyclerView));
        assertTrue(rows, rows.contains("Indian Constitution: the Preamble") && rows.contains("Fundamental Rights in 30 minutes"));
        // Clicking the first row, "Indian Constitution: the Preamble", should start the player
        // with that class's video_url.
        tab.recyclerView.getChildAt(0).performClick();
        Intent play = nextStarted(screen);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=preamble01", play.getStringExtra("video_url"));
        // Robolectric records the started Intent but does not launch it, so the player is built
        // from the captured Intent.
        return Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
    }

    @Test
    public void classVideosOpenInThePlayerAndScheduledRowsShowTheirState() {
        signIn(1);
        VideoPlayer player = openFirstClassVideo();
        // youTubeId is taken from the URL's v parameter: "watch?v=preamble01" gives "preamble01".
        assertEquals("preamble01", player.youTubeId);

        Class scheduled = openClass(2);
        ScheduledFragment tab = (ScheduledFragment) scheduled.getFragmentManager().findFragmentById(R.id.frameLayout);
        waitUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == 3);
        String rows = visibleText(laidOut(tab.recyclerView));
        assertTrue(rows, rows.contains("Expired") && rows.contains("Start Time:"));
        // only the live class (started 20 minutes ago) opens the player
        for (int i = 0; i < 3; i++) tab.recyclerView.getChildAt(i).performClick();
        Intent play = nextStarted(scheduled);
        assertEquals("Live: Fundamental Duties", play.getStringExtra("heading"));
        assertEquals(null, nextStarted(scheduled));
    }

    @Test
    public void scheduledClassesPageWithoutRepeats() {
        signIn(1);
        for (int i = 0; i < 25; i++) {
            // This copies row 113 without its id, so insert gives each copy a new one; 3 seeded
            // scheduled rows plus 25 copies make 28.
            Map<String, Object> row = new LinkedHashMap<>(server.store().find("class_videos", "id", 113));
            row.remove("id");
            row.put("heading", "Past class " + i);
            server.store().insert("class_videos", row);
        }
        Class scheduled = openClass(2);
        ScheduledFragment tab = (ScheduledFragment) scheduled.getFragmentManager().findFragmentById(R.id.frameLayout);
        // The first page holds 20 rows, the server's page size.
        waitUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == 20);
        // A fixed 1000 px height makes the list shorter than its content, so the large scrollBy
        // reaches the end and should trigger loading the next page.
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 1080, 1000);
        tab.recyclerView.scrollBy(0, 1_000_000);
        // The test waits for the fragment's loading flag to clear before reading items, so the
        // second page has been appended.
        waitUntil(() -> !tab.loading);
        Set<String> headings = new HashSet<>();
        tab.adapter.items.forEach(c -> headings.add(c.getHeading()));
        // With 28 rows and 28 distinct headings, the second page added exactly the remaining 8
        // rows and repeated none from the first.
        assertEquals(28, tab.adapter.getItemCount());
        assertEquals(28, headings.size());
    }

    /** Closes the screen, then checks that the countdown views keep their text over the next 3 s. */
    static void countdownsStayStill(ActivityController<?> screen, List<TextView> countdowns) {
        // The screen is destroyed first; idling the main looper for 3 s then runs any tick
        // callbacks still posted, and any one still updating a view would change its text.
        screen.pause().stop().destroy();
        List<String> before = new ArrayList<>();
        countdowns.forEach(v -> before.add(v.getText().toString()));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        List<String> after = new ArrayList<>();
        countdowns.forEach(v -> after.add(v.getText().toString()));
        assertEquals(before, after);
    }

    @Test
    public void scheduledCountdownsStopWhenTheScreenCloses() {
        signIn(1);
        ActivityController<Class> controller = classScreen(2);
        ScheduledFragment tab = (ScheduledFragment) visibleBeforeReply(controller).getFragmentManager().findFragmentById(R.id.frameLayout);
        waitUntil(() -> tab.adapter != null && tab.adapter.getItemCount() == 3);
        RecyclerView rv = laidOut(tab.recyclerView);
        List<TextView> countdowns = new ArrayList<>();
        // R.id.time is each row's countdown view, the one showing "Start Time:" text.
        for (int i = 0; i < rv.getChildCount(); i++) countdowns.add(rv.getChildAt(i).findViewById(R.id.time));
        assertTrue(visibleText(rv), visibleText(rv).contains("Start Time:"));
        countdownsStayStill(controller, countdowns);
    }

    @Test
    public void aCommentIsPostedAndListedAndAnEmptyOneIsRefused() {
        signIn(1);
        // The values are committed before the player opens: showOverlay 1 should make blackLyt
        // visible, and 120 should become overlayLyt's height.
        prefs().edit().putInt("showOverlay", 1).putInt("videoOverlayHeight", 120).commit();
        VideoPlayer player = openFirstClassVideo();
        assertEquals(View.VISIBLE, player.findViewById(R.id.blackLyt).getVisibility());
        assertEquals(120, player.findViewById(R.id.overlayLyt).getLayoutParams().height);

        // The method is called with a null View, as a click handler would be, and the sheet is
        // then fetched as the latest dialog.
        player.openCommentsBottomSheet(null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.commentsRV);
        // The store is seeded with one comment on this video for this user.
        waitUntil(() -> player.commentAdapter.getItemCount() == 1);
        assertTrue(visibleText(laidOut(comments)).contains("Is the 42nd amendment in the syllabus?"));

        EditText box = sheet.findViewById(R.id.addCommentET);
        View send = sheet.findViewById(R.id.sendBtn);
        // Empty text hides the send button; clicking it anyway must post nothing, and the store
        // ends with only two comments.
        box.setText("");
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        box.setText("Please share the notes");
        send.performClick();
        waitUntil(() -> player.commentAdapter.getItemCount() == 2);
        String listed = visibleText(laidOut(comments));
        assertTrue(listed, listed.contains("Please share the notes"));
        // After a successful post the box is cleared for the next comment.
        assertEquals("", box.getText().toString());
        assertEquals(2, server.store().rows("video_comments", r -> true).size());
    }

    @Test
    public void todaysLiveClassCountsDownAndJoinOpensTheLink() {
        signIn(1);
        ActivityController<ClassNew> controller = Robolectric.buildActivity(ClassNew.class).setup();
        ClassNew live = controller.get();
        // Two of today's classes are expected, and the "English grammar" class must not appear
        // among them.
        waitUntil(() -> live.adapter.getItemCount() == 2);
        RecyclerView rv = laidOut(live.recyclerView);
        String rows = visibleText(rv);
        assertTrue(rows, rows.contains("Current affairs: December week 2") && rows.contains("Start Now"));
        assertFalse(rows.contains("English grammar"));
        // The first row's status_layout shows "Start Now"; clicking it should start an ACTION_VIEW
        // Intent carrying the class link as its data.
        rv.getChildAt(0).findViewById(R.id.status_layout).performClick();
        Intent join = nextStarted(live);
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://meet.example/ca-dec-w2", join.getDataString());
        // the maths class starts later today: its countdown stops with the screen
        countdownsStayStill(controller, List.of(rv.getChildAt(1).findViewById(R.id.timeLeft)));
    }
}
