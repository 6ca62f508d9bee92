/*
 * Shows a HintDialog for a bookmarked question, built from the question adapter's context and the
 * item's description and hint image. The last argument is true only when formula status is 1, the
 * same test QuestionAdapter uses to pick math rendering.
 */
package app.bookmark.ui;

import android.view.View;

import app.practice.HintDialog;
import com.alsavia.career.Model.Bm_List_Result;

// Description click listener
class DescriptionClick implements View.OnClickListener {

    private final QuestionAdapter adapter;
    private final Bm_List_Result bookmark;

    DescriptionClick(QuestionAdapter adapter, Bm_List_Result bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View view) {
        HintDialog dialog = new HintDialog(adapter.context,
                bookmark.getDescription(),
                bookmark.getHintImage(),
                bookmark.getFormula_status() == 1);
        dialog.show();
    }
}
