/*
 * Keeps the adapter and the row's result so that each tap builds a fresh HintDialog from the
 * result's current description, hint image and formula status.
 */
package app.practice;

import android.view.View;

import com.alsavia.career.Model.UnAnswered_Result;

/**
 * Opens a HintDialog for one unanswered question, using the adapter's context.
 */
public class HintClickListener3 implements View.OnClickListener {
    public final UnAnsweredAdapter adapter;
    public final UnAnswered_Result result;

    public HintClickListener3(UnAnsweredAdapter adapter, UnAnswered_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // A formula status of 1 selects math rendering in the dialog; any other value renders
        // Html.
        HintDialog hd = new HintDialog(adapter.context, result.getDescription(), result.getHintImage(),result.getFormula_status()==1);
        // A new dialog is made on every tap, and nothing keeps it after show.
        hd.show();
    }
}
