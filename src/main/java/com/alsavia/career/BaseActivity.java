/*
 * Base for the app's activities; its one addition is a logout that wipes the stored session and
 * opens Login.
 */
package com.alsavia.career;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.career.Login.Login;

/**
 * Superclass of the app's screens. It holds the single-session rule: when a screen finds that the
 * stored session token no longer matches its own, it calls {@link #logout(boolean)}.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Ends this session: the stored user data is cleared, Login opens (flagged as an expired user
     * when {@code expired} is set) and every activity of this task is closed.
     */
    public void logout(boolean expired) {
        // clear() removes every key in this prefs file, so user_id, institute_id and everything
        // the home load wrote are gone before Login opens.
        getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit().clear().apply();
        Intent loginIntent = new Intent(this, Login.class);
        loginIntent.putExtra("isExpiredUser", expired);
        startActivity(loginIntent);
        finishAffinity();
    }
}
