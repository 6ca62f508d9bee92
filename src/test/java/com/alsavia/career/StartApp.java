/*
 * Drives the app by hand rather than checking anything. It optionally signs a user in, starts the
 * launch screen, then repeatedly builds whichever activity the current screen started. Finally it
 * prints the last screen's class and the text its window shows.
 */
package com.alsavia.career;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.career.Launcher.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README): mvn -B -o test -Dtest=StartApp [-Duser=1]. Brings up the stand-in
 * server, signs user -Duser in as the OTP screen does (none: nobody is signed in), launches Splash
 * under Robolectric, follows the screens it starts and prints the screen reached and its visible
 * text. Not a test of its own: its name keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // A missing or blank property leaves nobody signed in, while a value that is not a number
        // makes parseInt throw before any screen starts.
        String user = System.getProperty("user", "");
        if (!user.trim().isEmpty()) {
            signIn(Integer.parseInt(user.trim()));
        }
        System.out.println("Stand-in server: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        // Five hops at most, so screens that keep starting each other still end. The loop stops
        // early once a screen starts nothing or starts an intent without an explicit component.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = nextStarted(screen);
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The intent's class name is loaded and narrowed to Activity so Robolectric can build
            // that screen with the same intent and its extras.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println(screen.getClass().getSimpleName() + " -> " + type.getSimpleName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            long end = System.currentTimeMillis() + 1500; // let the screen's first calls come back
            waitUntil(() -> System.currentTimeMillis() > end);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("----- visible text -----");
        System.out.println(visibleText(screen.getWindow().getDecorView()));
    }
}
