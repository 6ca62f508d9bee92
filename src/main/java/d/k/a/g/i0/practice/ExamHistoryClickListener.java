/*
 * Click handler for one exam history entry. It reads the Context from the adapter and the exam
 * data from the history model. When the device is online it shows an ExamDialog with two choices.
 * Both choices start a screen with the same extras taken from the history: one opens OldExam for
 * practice, the other opens PhysicalExamInstructions flagged as an old exam.
 */
package d.k.a.g.i0.practice;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import app.practice.review.ExamDialog;

import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.Model.TodayExamList;

public class ExamHistoryClickListener implements View.OnClickListener {

	public final ExamHistoryAdapter screen;
	public final ExamHistoryDetails_Model history;

	public ExamHistoryClickListener(final ExamHistoryAdapter _screen, final ExamHistoryDetails_Model data) {
		this.screen = _screen;
		this.history = data;
	}

	@Override
	public void onClick(View v) {
		// A tap while offline does nothing; no dialog or message is shown.
		if (NetworkUtil.isOnline(screen.context)) {
			final ExamDialog dialog = new ExamDialog(screen.context, new ExamDialog.ExamDialogListener() {
				@Override
				public void onPracticeSelected(TodayExamList list) {
					final Intent intent = new Intent(screen.context, OldExam.class);
					intent.putExtra("exam_id", history.getExamId());
					// The count and time arrive as strings, so Integer.parseInt throws
					// NumberFormatException on non-numeric text. total_mark is filled from the
					// question count, so a 50-question entry sends 50 for both.
					intent.putExtra("total_ques", Integer.parseInt(history.getTotalQuest()));
					intent.putExtra("total_mark", Integer.parseInt(history.getTotalQuest()));
					intent.putExtra("duration", Integer.parseInt(history.getTotalTime()));
					intent.putExtra("exam_type", 10);
					intent.putExtra("level", 5);
					screen.context.startActivity(intent);
				}

				@Override
				public void onPhysicalExamSelected(TodayExamList list) {
					final Intent intent = new Intent(screen.context, PhysicalExamInstructions.class);
					intent.putExtra("exam_id", history.getExamId());
					intent.putExtra("total_ques", Integer.parseInt(history.getTotalQuest()));
					intent.putExtra("total_mark", Integer.parseInt(history.getTotalQuest()));
					intent.putExtra("duration", Integer.parseInt(history.getTotalTime()));
					intent.putExtra("exam_type", 10);
					intent.putExtra("level", 5);
					// Only the physical-exam path adds isOldExam; the practice path leaves it out.
					intent.putExtra("isOldExam", true);
					screen.context.startActivity(intent);
				}
			}, null);
			dialog.show();
		}
	}
}
