/*
 * Drives the side-menu and information screens end to end under Robolectric against the test
 * server. Each test signs a user in, goes from the splash screen to home, clicks a side-menu row
 * and builds the activity named by the intent home started. It then checks what that screen shows,
 * loads or stores on the server. nextStarted reads the intent a screen started, and waitUntil
 * polls for background loads to finish. Server rows live in server.store(): tests edit them before
 * home loads and read them after a submit.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Help.Help;
import com.alsavia.career.Home.SideMenu.ContactUs;
import com.alsavia.career.Home.SideMenu.ReportAnIssue;
import com.alsavia.career.Home.SideMenu.Subscriptions;
import com.alsavia.career.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.career.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.career.Home.SideMenu.UpdateHistory.UpdateHistory;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.PaymentAlertDialog;

/** Jobs 58-60 and the side-menu rows ContactUs / ReportAnIssue, each reached from home's side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InfoPagesJobsTest extends AppTest {

    /** Splash -> home, then a side-menu row (app.sidemenu.SubjectDetailsHandler starts its screen). */
    private <T extends android.app.Activity> T fromSideMenu(int row, Class<T> type) {
        // The splash activity is built first and home is built from the intent splash starts, so
        // home gets the same extras as on a real launch rather than a bare intent.
        BriviVia home = Robolectric.buildActivity(BriviVia.class,
                nextStarted(Robolectric.buildActivity(com.alsavia.career.Launcher.Splash.class).setup().get())).setup().get();
        // Rows are clicked only once home's response has arrived, so the click does not race
        // home's background load.
        waitUntil(() -> home.homeResponse != null);
        home.findViewById(row).performClick();
        Intent intent = nextStarted(home);
        // A wrong target fails here, at the navigation step, rather than later when the screen is
        // built or cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private UpdateHistory openUpdateHistory() {
        UpdateHistory screen = fromSideMenu(R.id.side_update_history, UpdateHistory.class);
        // Both conditions are needed: rows can be present while a page request is still running,
        // and the paging test scrolls next, relying on loading being false.
        waitUntil(() -> screen.adapter.getItemCount() > 0 && !screen.loading);
        return screen;
    }

    @Test
    public void updateHistoryListOpensDetails() {
        signIn(1);
        UpdateHistory screen = openUpdateHistory();
        RecyclerView rv = screen.findViewById(R.id.updatesRV);
        // The list must begin with the newest version's title and summary, which shows the order
        // is newest first.
        assertTrue(visibleText(rv).startsWith("Version 1.22\nUpdate history and what's new\n")); // newest first

        // Opening the first row must start UpdateDetails carrying that row's data, which is
        // checked through the text the details screen shows.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(screen);
        assertEquals(UpdateDetails.class.getName(), intent.getComponent().getClassName());
        UpdateDetails details = Robolectric.buildActivity(UpdateDetails.class, intent).setup().get();
        String shown = visibleText(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 1.22"));
        assertTrue(shown, shown.contains("Update history and what's new\nReport an issue from the side menu"));
    }

    @Test
    public void updateHistoryLoadsTheNextPageAtTheBottom() {
        signIn(1);
        UpdateHistory screen = openUpdateHistory();
        // The first request returns a full page of 20, so lastPage stays false and a further page
        // may still be asked for.
        assertEquals(20, screen.adapter.getItemCount()); // one page of 20
        assertFalse(screen.lastPage);

        RecyclerView rv = screen.findViewById(R.id.updatesRV);
        // Scrolling to index 19, the last of the 20 rows, reaches the bottom and triggers the next
        // page; the server holds 22 updates, so 2 more arrive.
        rv.scrollToPosition(19);
        waitUntil(() -> screen.adapter.getItemCount() == 22 && !screen.loading);
        // A page shorter than 20 (2 here) marks the end of the list.
        assertTrue(screen.lastPage); // 2 < 20: no page after this one
        // Index 21 is the last of the 22 rows, which is the oldest version.
        assertEquals("Version 1.1", screen.adapter.updates.get(21).getTitle());
    }

    @Test
    public void helpAndTermsShowTheirPagesAndAcceptGoesHome() {
        signIn(1);
        Help help = fromSideMenu(R.id.side_help, Help.class);
        WebView web = help.findViewById(R.id.webView);
        // The Robolectric WebView shadow records the last URL passed to loadUrl, so the chosen
        // address is checked without fetching anything.
        assertEquals("https://institute-portal.example/help", shadowOf(web).getLastLoadedUrl());

        TermsAndPrivacy terms = fromSideMenu(R.id.side_terms, TermsAndPrivacy.class);
        assertTrue(visibleText(terms.getWindow().getDecorView()).contains("Terms and Privacy"));
        web = terms.findViewById(R.id.webView);
        assertEquals("https://app.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        // Accepting the terms must start home again.
        terms.findViewById(R.id.acceptBtn).performClick();
        assertEquals(BriviVia.class.getName(), nextStarted(terms).getComponent().getClassName());
    }

    @Test
    public void subscriptionsOpensAndTheTrialDialogDialsTheInstitute() {
        signIn(1);
        Subscriptions screen = fromSideMenu(R.id.side_mysubscriptions, Subscriptions.class);
        assertFalse(screen.isFinishing());

        // the paid-content gates show this dialog to an unpaid user (payment_status 0)
        assertEquals(0, prefs().getInt("payment_status", -1));
        // The dialog is shown directly on the subscriptions screen with the institute number
        // stored in prefs.
        new PaymentAlertDialog(screen, prefs().getString("insti_number", null)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(dialog.getWindow().getDecorView()).contains("free trial"));
        // The call button must start ACTION_DIAL with the stored number as a tel: URI.
        dialog.findViewById(R.id.callBtn).performClick();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9400000001", dial.getData().toString());
    }

    @Test
    public void contactUsShowsTheInstituteAndDials() {
        signIn(1);
        ContactUs screen = fromSideMenu(R.id.side_contactus, ContactUs.class);
        String shown = visibleText(screen.getWindow().getDecorView());
        // The institute's name and number must sit on consecutive lines, in that order.
        assertTrue(shown, shown.contains("Alsavia Career Academy\n9400000001"));
        screen.findViewById(R.id.callBtn).performClick();
        assertEquals("tel:9400000001", nextStarted(screen).getData().toString());
    }

    @Test
    public void reportAnIssueRefusesAnEmptyDescriptionThenSendsOne() {
        signIn(1);
        ReportAnIssue screen = fromSideMenu(R.id.side_report, ReportAnIssue.class);
        EditText issue = screen.findViewById(R.id.issueET);
        // An empty description must set an error on the field and leave the screen open.
        screen.findViewById(R.id.submitBtn).performClick();
        assertNotNull(issue.getError());
        assertFalse(screen.isFinishing());

        issue.setText("The timer skips a second");
        screen.findViewById(R.id.submitBtn).performClick();
        // The screen finishes only after the send, so the stored row is read after this wait.
        waitUntil(screen::isFinishing);
        Map<String, Object> stored = server.store().find("issue_reports", "user_id", 1);
        assertEquals("The timer skips a second", stored.get("description"));
    }
    @Test
    public void homeShowsWhatsNewOnceAndTheExpiryReminderInTheLastWeek() {
        signIn(1);
        // The expiry is set three days ahead (3 × 24 × 60 × 60 × 1000 = 259,200,000 ms) in
        // dd-MM-yyyy form, which falls inside the last week, so home must show the reminder with
        // that exact date.
        String expiry = new java.text.SimpleDateFormat("dd-MM-yyyy")
                .format(new java.util.Date(System.currentTimeMillis() + 3L * 24 * 60 * 60 * 1000));
        // The user row is changed on the server before home is built, so home's first load carries
        // the new expiry.
        server.store().find("users", "id", 1).put("exp_date", expiry);
        // Home is built from a bare intent here, because only its load and its dialogs are
        // checked.
        BriviVia home = Robolectric.buildActivity(BriviVia.class).setup().get();
        waitUntil(() -> home.homeResponse != null);
        StringBuilder shown = new StringBuilder();
        // The text of every shown dialog is joined, because what's-new and the reminder are
        // separate dialogs and their order is not checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.append(visibleText(dialog.getWindow().getDecorView()));
        }
        assertTrue(shown.toString(), shown.toString().contains("Version 1.22"));
        assertTrue(shown.toString(), shown.toString().contains(expiry));

        // the server sends what is new to each user once
        BriviVia again = Robolectric.buildActivity(BriviVia.class).setup().get();
        waitUntil(() -> again.homeResponse != null);
        // A second home load must carry no what's-new entry, because the first load already
        // delivered it.
        assertEquals(null, again.homeResponse.getWhatsNew());
    }
}
