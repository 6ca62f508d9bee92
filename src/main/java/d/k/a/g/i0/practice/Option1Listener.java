/*
 * Click listener for the first option row of a question result item. It keeps the adapter,
 * question, row views and answer record, and hands them all to
 * QuestionResultAdapter.chooseOption1, which ignores the click once the question is answered.
 */
package d.k.a.g.i0.practice;

import android.view.View;

import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;

public class Option1Listener implements View.OnClickListener {

	public final QuestionResultAdapter adapter;
	public final TExamQuestResult question;
	public final QuestionResultAdapter.ViewHolder viewHolder;
	public final ResultData_Model model;

	public Option1Listener(QuestionResultAdapter adapter, TExamQuestResult question, QuestionResultAdapter.ViewHolder viewHolder, ResultData_Model result) {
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
