/*
 * Handles a tap on one exam-history row, but only while the device is online; offline taps do
 * nothing. A mark status of 1 opens OfflineMarkDetails, and any other status opens AddMarkDetails
 * with isEdit false. Both screens get the same exam extras and are started for a result through
 * the adapter's activity.
 */
package app.institute.examhistory;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.SideMenu.OfflineMarks.AddMark.AddMarkDetails;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineMarkDetails.OfflineMarkDetails;
import com.alsavia.career.Model.ExamHistoryDetails_Model;


public class ExamClickListener implements View.OnClickListener {

    /**
     * Supplies the activity used both for the online check and to launch the next screen.
     */
    public final ExamHistoryAdapter adapter;
    public final ExamHistoryDetails_Model exam;

    public ExamClickListener(ExamHistoryAdapter adapter, ExamHistoryDetails_Model exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.isOnline(adapter.activity)) {
            Intent intent;
            // Only the value 1 picks the details screen; 0, negatives and any other number all go
            // to AddMarkDetails.
            if (exam.getMarkStatus() == 1) {
                intent = new Intent(adapter.activity, OfflineMarkDetails.class);
                intent.putExtra("exam_id", exam.getId());
                intent.putExtra("exam_name", exam.getExam_name());
                intent.putExtra("exam_date", exam.getDate());
                // totalQuest must be integer text such as "25"; any other text makes parseInt
                // throw NumberFormatException out of onClick.
                intent.putExtra("totalQuest", Integer.parseInt(exam.getTotalQuest()));
            } else {
                intent = new Intent(adapter.activity, AddMarkDetails.class);
                intent.putExtra("exam_id", exam.getId());
                intent.putExtra("exam_name", exam.getExam_name());
                intent.putExtra("exam_date", exam.getDate());
                intent.putExtra("totalQuest", Integer.parseInt(exam.getTotalQuest()));
                intent.putExtra("isEdit", false);
            }
            // Request code 100 lets the launching activity recognise this result in
            // onActivityResult.
            adapter.activity.startActivityForResult(intent,100);
        }
    }
}
