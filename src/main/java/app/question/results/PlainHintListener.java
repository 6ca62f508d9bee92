/*
 * Click handler for a result row's hint area that builds and shows a HintDialog from the result's
 * hint text and hint image, with formula display when formula_status is 1.
 */
package app.question.results;

import android.view.View;

import com.alsavia.career.Model.Search_Result;

import app.practice.HintDialog;

public class PlainHintListener implements View.OnClickListener {

    public final PlainResultAdapter adapter;

    public final Search_Result result;

    public PlainHintListener(PlainResultAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        new HintDialog(adapter.context, result.getQus_description(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
