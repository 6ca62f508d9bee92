/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view it is attached
 * to.
 */
package quamenix.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.Home.Preliminary.PreliminarySubjects;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(PreliminarySubjects subjects, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing a dialog that is no longer showing has no effect, so repeated taps change
        // nothing.
        dialog.dismiss();
    }
}
