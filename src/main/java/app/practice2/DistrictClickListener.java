/*
 * Handles a tap on a district row while the device is online, recording the district on the
 * adapter and opening the next screen. In practice mode an ExamDialog lets the user choose between
 * a practice screen and physical exam instructions; otherwise the previous-questions screen opens
 * directly. Year, exam and district travel as string extras taken from the adapter.
 */
package app.practice2;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import app.practice.review.ExamDialog;

import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.Pq_Districts_Result;
import com.alsavia.career.Model.TodayExamList;

public class DistrictClickListener implements View.OnClickListener {
    public final PqDistrictAdapter adapter;
    public final Pq_Districts_Result district;

    public DistrictClickListener(PqDistrictAdapter adapter, Pq_Districts_Result district) {
        this.adapter = adapter;
        this.district = district;
    }

    @Override
    public void onClick(View v) {
        // Offline taps do nothing: no field changes and no screen opens.
        if (NetworkUtil.isOnline(adapter.context)) {
            // Stored on the adapter before the dialog opens; the dialog callbacks read
            // adapter.selectedDistrict when the user chooses, so they send whichever district was
            // stored last.
            adapter.selectedDistrict = String.valueOf(district.getPqdist_id());
            if (this.adapter.isPractice) {
                ExamDialog getExam = new ExamDialog(adapter.context,
                        new ExamDialog.ExamDialogListener() {
                            @Override
                            public void onPracticeSelected(TodayExamList examResult) {
                                adapter.context.startActivity(
                                        (new Intent(adapter.context, Practice_2.class))
                                                .putExtra("is_pq",
                                                        true)
                                                .putExtra("year", adapter.year)
                                                .putExtra("exam", adapter.exam)
                                                .putExtra("district", adapter.selectedDistrict));
                            }

                            @Override
                            public void onPhysicalExamSelected(TodayExamList examResult) {
                                // Unlike the practice choice, this one also adds "isPractice" set
                                // to true.
                                Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);
                                intent.putExtra("isPractice", true)
                                        .putExtra("is_pq", true)
                                        .putExtra("year", adapter.year)
                                        .putExtra("exam", adapter.exam)
                                        .putExtra("district", adapter.selectedDistrict);
                                adapter.context.startActivity(intent);
                            }
                        }, null);

                getExam.show();
            } else {
                // This branch carries the same three values under different keys: pqdist_id,
                // pqyear_id and pqexam_id.
                Intent q = new Intent(adapter.context, PreviousQuestions_5.class);
                q.putExtra("mode", 0);
                q.putExtra("pqdist_id", adapter.selectedDistrict);
                q.putExtra("pqyear_id", adapter.year);
                q.putExtra("pqexam_id", adapter.exam);
                q.putExtra("mode", 1);
                adapter.context.startActivity(q);
            }
        }
    }
}
