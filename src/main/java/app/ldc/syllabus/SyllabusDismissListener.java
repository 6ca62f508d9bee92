/*
 * Closes the AlertDialog passed at construction each time the view it listens on is clicked.
 */
package app.ldc.syllabus;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.Home.LDC.LDCSyllabus;

public class SyllabusDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public SyllabusDismissListener(LDCSyllabus syllabus, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
