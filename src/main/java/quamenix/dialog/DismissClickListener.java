package quamenix.dialog;

import android.view.View;

import c.b.c.h_2;

import com.alsavia.career.Home.Preliminary.PreliminarySubjects;

/**
 * Closes the given dialog on click; the subjects argument is accepted but not stored.
 */
public class DismissClickListener implements View.OnClickListener {
    public final h_2 dialog;

    public DismissClickListener(PreliminarySubjects subjects, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
