/*
 * Listener set on ResultAdapter rows that, when clicked, shows a HintDialog with the result's hint
 * text, hint image and formula flag, using the adapter's context.
 */
package app.question.results;

import android.view.View;

import com.alsavia.career.Model.Search_Result;

import app.practice.HintDialog;

public class QuestionHintListener implements View.OnClickListener {

    public final ResultAdapter adapter;

    public final Search_Result result;

    public QuestionHintListener(ResultAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {

        new HintDialog(adapter.context, result.getQus_description(), result.getHintImage(), result.getFormula_status() == 1).show();
    }
}
