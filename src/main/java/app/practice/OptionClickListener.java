/*
 * Click handler for the first option row of a practice question: it keeps the adapter, question,
 * view holder and answer record captured at bind time and passes them to
 * PracticeAdapter.selectOption1, which ignores the click unless that record is still unanswered.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;

public class OptionClickListener implements View.OnClickListener {
    public final PracticeAdapter adapter; // Reference to the adapter
    public final PracticeResult result;
    public final PracticeAdapter.PracticeViewHolder holder;
    public final ResultData_Model model;

    public OptionClickListener(PracticeAdapter adapter, PracticeResult result, PracticeAdapter.PracticeViewHolder holder, ResultData_Model model) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Select the first option of this question
        PracticeAdapter.selectOption1(adapter, result, holder, model);
    }
}
