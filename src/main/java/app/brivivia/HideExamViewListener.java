/*
 * Click handler that hides the home screen's exam popup again after a practice choice has made it
 * visible.
 */
package app.brivivia;

import android.view.View;

import com.alsavia.career.CGB.BriviVia;

public class HideExamViewListener implements View.OnClickListener {
    public final BriviVia home;

    public HideExamViewListener(BriviVia homeRef) {
        this.home = homeRef;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the popup also stops taking up layout space.
        this.home.examPopupLayout.setVisibility(View.GONE);
    }
}
