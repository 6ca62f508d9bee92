/*
 * Handles a tap on an institute exam row by opening an ExamDialog with two choices. Either choice
 * builds an Intent with the same exam extras, taken from the InstituteExam held by the listener,
 * and starts the matching screen through the adapter's context; the physical-exam choice also sets
 * isOldExam to true. The count and total time strings are parsed to ints only when a choice is
 * picked, not when the row is bound.
 */
package app.institute.exam;

import android.content.Intent;
import android.view.View;

import app.practice.review.ExamDialog;

import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.InstituteExam;
import com.alsavia.career.Model.TodayExamList;

public class ExamStartClickListener implements View.OnClickListener {
    public final InstituteExamAdapter adapter;
    public final InstituteExam exam;

    @Override
    public void onClick(View v) {
        // Show the dialog offering the old exam or the physical exam
        ExamDialog dialog = new ExamDialog(adapter.context, new ExamDialog.ExamDialogListener() {
            @Override
            public void onPracticeSelected(TodayExamList examList) {
                Intent intent = new Intent(adapter.context, OldExam.class);
                intent.putExtra("exam_id", String.valueOf(exam.getId()));
                // The same count fills both total_ques and total_mark, so a count of "20" and a
                // total time of "30" give extras of 20, 20 and a duration of 30. Integer.parseInt
                // throws NumberFormatException if either string is null or not a plain integer,
                // and then the activity is not started.
                intent.putExtra("total_ques", Integer.parseInt(exam.getCount()));
                intent.putExtra("total_mark", Integer.parseInt(exam.getCount()));

                int duration = Integer.parseInt(exam.getTotalTime());
                intent.putExtra("duration", duration);
                intent.putExtra("exam_type", 10);
                int oldExam = 5;
                intent.putExtra("level", oldExam);
                adapter.context.startActivity(intent);

            }

            @Override
            public void onPhysicalExamSelected(TodayExamList examList) {
                Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);
                intent.putExtra("exam_id", String.valueOf(exam.getId()));
                intent.putExtra("total_ques", Integer.parseInt(exam.getCount()));
                intent.putExtra("total_mark", Integer.parseInt(exam.getCount()));

                int duration = Integer.parseInt(exam.getTotalTime());
                intent.putExtra("duration", duration);
                intent.putExtra("exam_type", 10);
                int oldExam = 5;
                intent.putExtra("level", oldExam);
                intent.putExtra("isOldExam", true);
                adapter.context.startActivity(intent);
            }
        }, null);
        dialog.show();
    }

    public ExamStartClickListener(InstituteExamAdapter adapter, InstituteExam exam) {
        this.adapter = adapter;
        this.exam = exam;
    }
}
