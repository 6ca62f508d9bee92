/*
 * Shows a HintDialog for a question row, built from its description and hint image. It also passes
 * whether formula_status is 1, the same test the adapter uses to choose MathView rendering.
 */
package app.content.list;

import android.view.View;

import com.alsavia.career.Model.DALMERIXResult;

import app.practice.HintDialog;

// ClickListener for hint button in DalmerixNoteAdapter
public class HintClickListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final DALMERIXResult dalmerixResult;

    public HintClickListener(DalmerixNoteAdapter adapter, DALMERIXResult dalmerixResult) {
        this.adapter = adapter;
        this.dalmerixResult = dalmerixResult;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, so it reflects the result's values at that moment.
        HintDialog dialog = new HintDialog(adapter.context,
                dalmerixResult.getDescription(),
                dalmerixResult.getHintImage(),
                dalmerixResult.getFormula_status() == 1);
        dialog.show();
    }
}
