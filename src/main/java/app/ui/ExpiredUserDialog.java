/*
 * Wraps one AlertDialog built from string resources; each call to show builds a new dialog.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.R;

/**
 * Told to a user whose session was ended because the account signed in on another device (the
 * single-session rule): Login opens with the extra isExpiredUser and shows this.
 */
public class ExpiredUserDialog {

    public final Activity activity;

    public ExpiredUserDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.session_expired_title)
                .setMessage(R.string.session_expired_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
