/*
 * Forwards a click to PracticeAdapter.selectOption4, passing the adapter, question result, view
 * holder and model captured at construction.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;

public class Option4AltClickListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final PracticeResult result;
    public final ResultData_Model model;
    public final PracticeAdapter.PracticeViewHolder selection;

    public Option4AltClickListener(PracticeAdapter owner, PracticeResult result, PracticeAdapter.PracticeViewHolder selection, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.selection = selection;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Calls the same selectOption4 as Option4ClickListener, so on click the two listeners
        // behave identically.
        PracticeAdapter.selectOption4(owner, result, selection, model);
    }
}
