/*
 * Builds a non-cancelable AlertDialog whose only button sends the user to the store, then ends
 * every activity of the task, so the app cannot be used past this dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.R;

/**
 * Shown by the home screen when this version can no longer be used (the server reports a newer
 * version, or the home data keeps failing): it cannot be dismissed; "Update" opens the app's store
 * page and closes the app.
 */
public class ForceUpdateDialog {

    public final Activity activity;

    public ForceUpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store page is chosen by this app's package name.
                        String pkg = activity.getPackageName();
                        try {
                            // The market scheme needs a store app; without one,
                            // ActivityNotFoundException makes the code open the web store page
                            // instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                        }
                        // Runs after the store is started, closing this activity and those below
                        // it in the same task.
                        activity.finishAffinity();
                    }
                })
                .show();
    }
}
