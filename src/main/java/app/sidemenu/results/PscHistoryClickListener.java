/*
 * Opens the exam history screen for one result. A click starts TodaysExam_History from the
 * adapter's context, passing the result's id as psc_exam_id with isPsc set to true. The adapter
 * attaches this listener only to the summary area of attended rows.
 */
package app.sidemenu.results;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.TodayExam.TodaysExam_History;
import com.alsavia.career.Model.AllKeralaExamResult;

public class PscHistoryClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public PscHistoryClickListener(ExamResultAdapter adapter, AllKeralaExamResult allKeralaExamResult) {
        this.adapter = adapter;
        this.result = allKeralaExamResult;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, TodaysExam_History.class);
        intent.putExtra("psc_exam_id", this.result.getId());
        intent.putExtra("isPsc", true);
        this.adapter.context.startActivity(intent);
    }
}
