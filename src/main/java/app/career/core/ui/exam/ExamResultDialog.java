/*
 * Blocking dialog shown after an online submission; the answer is a single OK button that closes
 * the owner activity.
 */
package app.career.core.ui.exam;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Told after a live (PSC) exam was submitted online: the answers are in, and OK closes the exam
 * screen (the owner).
 */
public class ExamResultDialog {

    /**
     * Context the dialog is built on; it may be the same activity as owner.
     */
    public final Activity activity;
    /**
     * Finished when OK is pressed.
     */
    public final Activity owner;

    public ExamResultDialog(Activity activity, Activity owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public void show() {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // OK is the only way out and the owner always finishes.
        new AlertDialog.Builder(activity)
                .setTitle("Exam submitted")
                .setMessage("Your answers have been submitted. The result will be published once the exam is over.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> owner.finish())
                .show();
    }
}
