/*
 * Walks sign-in, registration, the home feed, profile and logout under Robolectric, starting from
 * Splash in each test. A screen is driven by typing into fields or calling its click handlers. The
 * Intent it started is then read, and the next activity is built from that intent by hand. Answers
 * come from the shared server, whose store rows the assertions compare against, while
 * SharedPreferences show what the app kept. The helpers chain in order: splash gives the first
 * intent, login reaches Otp once a code exists, and verify submits a code and returns what Otp
 * started.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.CGB.CgbProfile;
import com.alsavia.career.Details.Details;
import com.alsavia.career.Home.Search.Search;
import com.alsavia.career.Home.SideMenu.Settings;
import com.alsavia.career.Home.Subjects.Subjects;
import com.alsavia.career.Launcher.Splash;
import com.alsavia.career.Login.Login;
import com.alsavia.career.Otp.Otp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.dialog2.PaymentAlertDialog;
import stubserver.StubServer;

/** Jobs 1-4 and 6-8: start, log in with phone and OTP, register, home feed, profile, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartJobsTest extends AppTest {

    /**
     * Fails at once if the intent targets a different screen than the caller expects, then creates
     * and resumes that activity with the intent so its extras reach it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Splash routes on whatever user is stored at call time, so a test signs in or writes prefs
     * before calling this.
     */
    private Intent splash() {
        return nextStarted(Robolectric.buildActivity(Splash.class).setup().get());
    }

    /** Logs in with the phone from Splash; returns the Otp screen. */
    private Otp login(String phone) {
        Login login = open(Login.class, splash());
        ((EditText) login.findViewById(R.id.mobile)).setText(phone);
        login.onClickLogin(null);
        Otp otp = open(Otp.class, nextStarted(login));
        // The code is issued by the server after the request returns, so this waits until the
        // server holds one for this phone and callers can read it with otpFor.
        waitUntil(() -> server.otpFor(phone) != null);
        return otp;
    }

    private Intent verify(Otp otp, String code) {
        // Clearing the message first makes its length a fresh signal. The wait below then ends
        // either when Otp finishes (code accepted) or when it writes a new message (code
        // rejected), whereas a leftover message would end the wait at once.
        otp.messageView.setText("");
        otp.otpField.setText(code);
        otp.findViewById(R.id.verify).performClick();
        waitUntil(() -> otp.isFinishing() || otp.messageView.length() > 0);
        // Null when the code was rejected and Otp started nothing.
        return nextStarted(otp);
    }

    @Test
    public void splashRoutesByTheStoredUser() {
        // A join link with institute=7 and no stored user: Splash should keep 7 as referralCode
        // and send the user to Login.
        Intent link = new Intent(context(), Splash.class).setData(android.net.Uri.parse("https://app.example/join?institute=7"));
        Splash first = Robolectric.buildActivity(Splash.class, link).setup().get();
        // Runs the work Splash posted to the main looper before its started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Login.class.getName(), nextStarted(first).getComponent().getClassName());
        assertEquals(7, prefs().getInt("referralCode", 0));
        // User 5 with institute_id -1, the state newUserRegistersName shows a new user is left in,
        // makes Splash open Details with the id as its extra.
        prefs().edit().putInt("user_id", 5).putInt("institute_id", -1).commit();
        Intent details = splash();
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        assertEquals(5, details.getIntExtra("id", 0));
        signIn(1);
        assertEquals(BriviVia.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void loginWithPhoneAndOtp() {
        Login login = open(Login.class, splash());
        ((EditText) login.findViewById(R.id.mobile)).setText("98765");
        login.onClickLogin(null);
        // Five digits fail the phone check before any request is made: the result is a toast and
        // no next screen.
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));

        Otp otp = login("9876543210");
        String code = server.otpFor("9876543210");
        // A wrong code that is sure to differ from the issued one. If the server issued 1111, then
        // 2222 is tried; otherwise 1111 is tried.
        assertNull(verify(otp, code.equals("1111") ? "2222" : "1111"));
        assertEquals("Invalid OTP", otp.messageView.getText().toString());
        otp.messageView.setText("");
        // callOtp asks for the code by phone call; the message was cleared first so that the wait
        // sees only the new text.
        otp.findViewById(R.id.callOtp).performClick();
        waitUntil(() -> otp.messageView.length() > 0);
        assertEquals("You will receive a call with the OTP", otp.messageView.getText().toString());

        Intent home = verify(otp, code);
        assertEquals(BriviVia.class.getName(), home.getComponent().getClassName());
        // A successful verify stores user 1 of institute 1, together with the token held for that
        // user in the users table.
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(1, prefs().getInt("institute_id", 0));
        assertEquals(server.store().find("users", "id", 1).get("token"), prefs().getString("token", null));
        assertEquals("STU0001", prefs().getString("student_id", null));
        assertEquals("9400000001", prefs().getString("insti_number", null));
    }

    @Test
    public void loginShowsTheFailureWhenTheServerAnswersAnError() {
        Login login = open(Login.class, splash());
        // The Otp screen still starts, because the error answer arrives only afterwards as a
        // toast. The wait is therefore on the toast, not on a screen.
        whileServerAnswersErrors(() -> {
            ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
            login.onClickLogin(null);
            assertEquals(Otp.class.getName(), nextStarted(login).getComponent().getClassName());
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Connection failed", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void newUserRegistersName() {
        // A phone with no user on the server: verifying leaves institute_id at -1 and leads to
        // Details.
        Intent next = verify(login("9123456780"), server.otpFor("9123456780"));
        assertEquals(-1, prefs().getInt("institute_id", 0));
        Details details = open(Details.class, next);
        // An empty name is refused with a toast and the screen stays open.
        details.onClickHome(null);
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());

        details.nameField.setText("Rahul K");
        details.onClickHome(null);
        // Details finishes only after the name has been sent. It then shows in the users table and
        // in prefs, and institute_id becomes 1.
        waitUntil(details::isFinishing);
        assertEquals(BriviVia.class.getName(), nextStarted(details).getComponent().getClassName());
        Map<String, Object> user = server.store().find("users", "phone", "9123456780");
        assertEquals("Rahul K", user.get("name"));
        assertEquals(1, prefs().getInt("institute_id", 0));
        assertEquals("Rahul K", prefs().getString("user_name", null));
    }

    /**
     * Signs in user 1 and waits for the first home response, so every adapter is filled before
     * assertions read it.
     */
    private BriviVia home() {
        signIn(1);
        BriviVia home = open(BriviVia.class, splash());
        waitUntil(() -> home.homeResponse != null);
        return home;
    }

    /**
     * Counts the rows institute 1 should see. A missing institute_id counts as 0 and is therefore
     * included; rows with institute_id 0, 1 and 2 give a count of 2.
     */
    private int forInstitute1(String table) {
        return server.store().rows(table, r -> ((Number) r.getOrDefault("institute_id", 0)).intValue() <= 1).size();
    }

    @Test
    public void homeShowsTheServersDataAndTilesOpenScreens() {
        BriviVia home = home();
        assertEquals("Anu Thomas", ((TextView) home.findViewById(R.id.side_user_name)).getText().toString());
        assertEquals("LDC Weekend 2026", ((TextView) home.findViewById(R.id.sideBatch)).getText().toString());
        assertEquals(forInstitute1("news"), home.newsAdapter.getItemCount());
        assertEquals(server.store().table("news").get(0).get("title"), home.newsAdapter.items.get(0).getTitle());
        // The daily tests list shows at most ten events, however many the table holds.
        assertEquals(Math.min(10, server.store().table("daily_events").size()), home.testAdapter.getItemCount());
        assertEquals(forInstitute1("announcements"), home.announcementsAdapter.getItemCount());
        assertEquals(forInstitute1("achievements"), home.achievementsAdapter.getItemCount());
        assertEquals(forInstitute1("banners"), home.bannerAdapter.getCount());
        // User 1 starts unpaid, and the home response has written that as 0.
        assertEquals(0, prefs().getInt("payment_status", -1));

        RecyclerView grid = home.findViewById(R.id.gridRV);
        // Measuring and laying out the grid by hand makes it create child views, which must exist
        // before one can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        grid.getChildAt(7).performClick(); // Notes
        Intent notes = nextStarted(home);
        assertEquals(Subjects.class.getName(), notes.getComponent().getClassName());
        assertEquals(5, notes.getIntExtra("type", 0));

        home.onClickProfile(null);
        CgbProfile profile = open(CgbProfile.class, nextStarted(home));
        String text = visibleText(profile.getWindow().getDecorView());
        // The whole profile text is the failure message, so a missing field is easy to see.
        assertTrue(text, text.contains("Anu Thomas") && text.contains("9876543210") && text.contains("STU0001"));
    }

    @Test
    public void searchNeedsAPaidUser() {
        BriviVia home = home();
        home.onClickSearch(null);
        // An unpaid user gets the payment dialog instead of the Search screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        assertNull(nextStarted(home));

        // Marking the user paid on the server takes effect only once a home refresh rewrites
        // payment_status in prefs.
        StubServer.setPaid(1, true);
        home.refreshHome(false);
        waitUntil(() -> prefs().getInt("payment_status", 0) == 1);
        home.onClickSearch(null);
        assertEquals(Search.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void logoutFromSettings() {
        BriviVia home = home();
        home.findViewById(R.id.side_settings).performClick();
        Settings settings = open(Settings.class, nextStarted(home));
        assertEquals("2.64", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        settings.findViewById(R.id.logoutLyt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the logout work posted by the dialog finish. Logout clears every preference, not
        // just user_id, and returns to Login.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, prefs().getInt("user_id", 0));
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(Login.class.getName(), nextStarted(settings).getComponent().getClassName());
    }
}
