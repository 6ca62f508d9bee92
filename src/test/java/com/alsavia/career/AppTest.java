/*
 * Each test gets a reset StubServer and a cleared ApiClient.retrofit, so the client is rebuilt for
 * the current "career.api.base" on its next use. The helpers then change that base for a block of
 * steps, write a signed-in user into the prefs, and drive the main looper until a callback has
 * run. Others read back started intents and visible text.
 */
package com.alsavia.career;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests: the stand-in server runs in this JVM (its store reloaded
 * from the seed before each test) and the app's ApiClient points at it.
 */
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() {
        // Picasso.get() takes its context from Picasso's own content provider, which Robolectric
        // does not start by itself
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // reset() reloads the store for every test, so one test's data does not reach the next.
        server = StubServer.shared();
        server.reset();
        // Forces ApiClient to build a new Retrofit on its next use, so a base URL changed by an
        // earlier test does not stick.
        ApiClient.retrofit = null;
    }

    /** Runs the steps while the app's calls reach no server (a closed port), then points it back. */
    protected void whileServerIsDown(Runnable steps) {
        whileApiBaseIs("http://127.0.0.1:9/st/self-api/", steps);
    }

    /** Runs the steps while every call of the app gets an HTTP error status (404, no body). */
    protected void whileServerAnswersErrors(Runnable steps) {
        // Swaps StubServer.PREFIX in the base for "/missing/", so requests still reach the running
        // stub server but at paths it does not serve.
        whileApiBaseIs(System.getProperty("career.api.base").replace(StubServer.PREFIX, "/missing/"), steps);
    }

    private void whileApiBaseIs(String url, Runnable steps) {
        String base = System.getProperty("career.api.base");
        System.setProperty("career.api.base", url);
        ApiClient.retrofit = null;
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing assertion inside the steps does not leave later
            // tests on the changed base URL.
            System.setProperty("career.api.base", base);
            // Cleared again so the client built for the changed base is not reused.
            ApiClient.retrofit = null;
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's prefs, as the OTP screen writes them after a successful sign-in. */
    protected SharedPreferences prefs() {
        return context().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    /** Signs the seeded user in as the OTP screen does: a fresh session token, then the prefs. */
    protected Map<String, Object> signIn(int userId) {
        // The token is read from the user row after newToken, so the prefs get the fresh token
        // rather than the seeded one.
        server.store().newToken(userId);
        Map<String, Object> user = server.store().find("users", "id", userId);
        Map<String, Object> institute = server.store().find("institutes", "id", user.get("institute_id"));
        prefs().edit()
                .putInt("user_id", userId)
                .putInt("institute_id", ((Number) user.get("institute_id")).intValue())
                .putString("token", (String) user.get("token"))
                .putInt("payment_status", ((Number) user.get("payment_status")).intValue())
                .putInt("ad_status", institute == null ? 0 : ((Number) institute.get("ad_status")).intValue())
                .putString("insti_number", institute == null ? "" : String.valueOf(institute.get("phone")))
                .putString("insti_name", institute == null ? "" : String.valueOf(institute.get("name")))
                .putString("student_id", String.valueOf(user.get("student_id")))
                .putString("user_name", String.valueOf(user.get("name")))
                .apply();
        return user;
    }

    /** Runs the main looper (where Retrofit delivers its callbacks) until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the callbacks Retrofit has posted to the main looper; the sleep below
            // gives the HTTP thread time to finish before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition already true returns
            // after a single idle; otherwise the loop fails after about 10 s.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, or null. */
    protected Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so two calls give two successive started
        // activities.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All visible text under a view, one piece per line (for checks and the start command). */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A GONE or INVISIBLE view is skipped with its whole subtree; buttons are TextViews, so
        // their labels are included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked depth-first in layout order, so the lines follow the order of
            // the view tree.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
