/*
 * Opens the rank-type choice for one exam result. A click builds an ExamTypeDialog from the
 * adapter's context, passing the result's id and its institute, district and all-Kerala attended
 * counts, then shows it.
 */
package app.sidemenu.results;

import android.view.View;

import com.alsavia.career.Model.AllKeralaExamResult;

public class AttendedSummaryClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public AttendedSummaryClickListener(ExamResultAdapter adapter, AllKeralaExamResult allKeralaExamResult) {
        this.adapter = adapter;
        this.result = allKeralaExamResult;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        new ExamTypeDialog(this.adapter.context, this.result.getId(), this.result.getInstitute_count(), this.result.getDistrict_count(), this.result.getAllkerala_count()).show();
    }
}
