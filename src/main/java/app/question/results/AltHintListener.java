/*
 * Opens a HintDialog for one result when its hint area is tapped, passing the hint text, the hint
 * image, whether formula_status is 1, and the adapter's context.
 */
package app.question.results;

import android.view.View;

import com.alsavia.career.Model.Search_Result;

import app.practice.HintDialog;

public class AltHintListener implements View.OnClickListener {

    public final HintResultAdapter adapter;

    public final Search_Result result;

    public AltHintListener(HintResultAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(adapter.context, result.getQus_description(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
