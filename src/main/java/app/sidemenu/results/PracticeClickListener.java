/*
 * Starts a practice run of an old exam result, but only when NetworkUtil reports the device
 * online; offline, a tap does nothing. Online, a tap shows an ExamDialog whose callback picks the
 * target. The practice choice opens OldExam, and the physical-exam choice opens
 * PhysicalExamInstructions with isOldExam added. Both intents carry the result id, the question
 * count under total_ques and total_mark, the duration, and the same fixed exam_type, level and
 * isPsc values.
 */
package app.sidemenu.results;

import android.content.Intent;
import android.view.View;

import app.practice.review.ExamDialog;

import app.helpers.network.state.NetworkUtil;

import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.AllKeralaExamResult;
import com.alsavia.career.Model.TodayExamList;

public class PracticeClickListener implements View.OnClickListener {
    public final ExamResultAdapter adapter;
    public final AllKeralaExamResult result;

    public PracticeClickListener(ExamResultAdapter adapter, AllKeralaExamResult allKeralaExamResult) {
        this.adapter = adapter;
        this.result = allKeralaExamResult;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (NetworkUtil.isOnline(this.adapter.context)) {
            // The callbacks are anonymous inner methods so they can read this listener's result
            // and adapter when the user makes a choice, after onClick has returned.
            new ExamDialog(this.adapter.context, new ExamDialog.ExamDialogListener() {

                @Override // app.practice.review.ExamDialog.ExamDialogListener
                public void onPracticeSelected(TodayExamList dateList) {
                    Intent intent = new Intent(PracticeClickListener.this.adapter.context, OldExam.class);
                    intent.putExtra("psc_exam_id", PracticeClickListener.this.result.getId());
                    // getTotalQuest and getTotalTime are parsed here. A null or non-numeric value
                    // makes Integer.parseInt throw NumberFormatException, which nothing here
                    // catches.
                    intent.putExtra("total_ques", Integer.parseInt(PracticeClickListener.this.result.getTotalQuest()));
                    intent.putExtra("total_mark", Integer.parseInt(PracticeClickListener.this.result.getTotalQuest()));
                    intent.putExtra("duration", Integer.parseInt(PracticeClickListener.this.result.getTotalTime()));
                    int unused = PracticeSummary.DEFAULT_MODE;
                    intent.putExtra("exam_type", 10);
                    intent.putExtra("level", 5);
                    intent.putExtra("isPsc", true);
                    PracticeClickListener.this.adapter.context.startActivity(intent);
                }

                @Override // app.practice.review.ExamDialog.ExamDialogListener
                public void onPhysicalExamSelected(TodayExamList dateList) {
                    Intent intent = new Intent(PracticeClickListener.this.adapter.context, PhysicalExamInstructions.class);
                    intent.putExtra("psc_exam_id", PracticeClickListener.this.result.getId());
                    intent.putExtra("total_ques", Integer.parseInt(PracticeClickListener.this.result.getTotalQuest()));
                    intent.putExtra("total_mark", Integer.parseInt(PracticeClickListener.this.result.getTotalQuest()));
                    intent.putExtra("duration", Integer.parseInt(PracticeClickListener.this.result.getTotalTime()));
                    int unused = PracticeSummary.DEFAULT_MODE;
                    intent.putExtra("exam_type", 10);
                    intent.putExtra("level", 5);
                    intent.putExtra("isPsc", true);
                    // Only the physical-exam path adds isOldExam; otherwise its extras match the
                    // practice path.
                    intent.putExtra("isOldExam", true);
                    PracticeClickListener.this.adapter.context.startActivity(intent);
                }
            }, null).show();
        }
    }
}
