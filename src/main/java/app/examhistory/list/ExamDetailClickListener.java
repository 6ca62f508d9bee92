/*
 * Opens the TodaysExam_History screen for one exam row and passes the exam id under exam_id; a
 * click does nothing when the adapter's exam type is 99.
 */
package app.examhistory.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.TodayExam.TodaysExam_History;
import com.alsavia.career.Model.ExamHistoryDetails_Model;

public class ExamDetailClickListener implements View.OnClickListener {
    public final ExamHistoryDetailsAdapter adapter;
    public final ExamHistoryDetails_Model model ;

    public ExamDetailClickListener(ExamHistoryDetailsAdapter adapter, ExamHistoryDetails_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // Type 99 is the same value for which the details adapter hides the time layouts.
        if(adapter.examType!=99) {
            Intent intent = new Intent(adapter.context, TodaysExam_History.class);
            intent.putExtra("exam_id", model.getExamId());
            adapter.context.startActivity(intent);
        }
    }
}
