package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/** Click listener for use with alert dialogs. Finishes the given Activity. */
public final class FinishActivityListener implements DialogInterface.OnClickListener {

    public final Activity mActivity;

    /**
     * Holds the Activity until the dialog is dismissed; the button index is ignored.
     */
    public FinishActivityListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mActivity.finish();
    }
}
