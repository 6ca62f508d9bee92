/*
 * Dialog button handler that finishes the given activity, whichever button was pressed and
 * whichever dialog called it.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class CloseActivityListener implements DialogInterface.OnClickListener {

    public final Activity mActivity;

    public CloseActivityListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mActivity.finish();
    }
}
