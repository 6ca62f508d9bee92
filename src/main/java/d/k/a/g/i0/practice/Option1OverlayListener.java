/*
 * Click listener set on the first option's overlay view. It passes the same adapter, question, row
 * views and answer record to QuestionResultAdapter.chooseOption1, so tapping either the row or the
 * overlay records option one.
 */
package d.k.a.g.i0.practice;

import android.view.View;

import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;

public class Option1OverlayListener implements View.OnClickListener {

	public final QuestionResultAdapter adapter;
	public final TExamQuestResult question;
	public final QuestionResultAdapter.ViewHolder viewHolder;
	public final ResultData_Model model;

	public Option1OverlayListener(final QuestionResultAdapter adapter, final TExamQuestResult question, final QuestionResultAdapter.ViewHolder viewHolder, final ResultData_Model result) {
		this.adapter = adapter;
		this.question = question;
		this.viewHolder = viewHolder;
		this.model = result;
	}

	@Override
	public void onClick(View v) {
		QuestionResultAdapter.chooseOption1(adapter, question, viewHolder, model);
	}
}
