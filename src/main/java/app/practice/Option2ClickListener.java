/*
 * Forwards a click to PracticeAdapter.selectOption2, passing the adapter, question result, view
 * holder and model captured when the listener was built.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;

public class Option2ClickListener implements View.OnClickListener {
    public final PracticeAdapter owner;
    public final PracticeResult result;
    public final ResultData_Model model;
    public final PracticeAdapter.PracticeViewHolder selection;

    public Option2ClickListener(PracticeAdapter owner, PracticeResult result, PracticeAdapter.PracticeViewHolder selection, ResultData_Model model) {
        this.owner = owner;
        this.result = result;
        this.selection = selection;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The fields are final, so each listener stays bound to the exact objects given at
        // construction.
        PracticeAdapter.selectOption2(owner, result, selection, model);
    }
}
