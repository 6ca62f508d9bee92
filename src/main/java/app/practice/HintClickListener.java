/*
 * Opens a HintDialog for one correct-answer result, passing its description, hint image and
 * whether its formula status equals 1; the context is read from the adapter's context field when
 * the click happens.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.CorrectAns_Result;

public class HintClickListener implements View.OnClickListener {


    public final CorrectAnswerAdapter adapter;
    public final CorrectAns_Result result;

    public HintClickListener(CorrectAnswerAdapter adapter, CorrectAns_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // show the hint with its description and image
        new HintDialog(adapter.context, result.getDescription(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
