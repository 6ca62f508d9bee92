package app.ldc.syllabus;

import android.view.View;

import c.b.c.h_2;

import com.alsavia.career.Home.LDC.LDCSyllabus;

/**
 * Closes the given dialog on click; the syllabus argument is not kept.
 */
public class SyllabusDismissListener implements View.OnClickListener {
    public final h_2 dialog;

    public SyllabusDismissListener(LDCSyllabus syllabus, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
