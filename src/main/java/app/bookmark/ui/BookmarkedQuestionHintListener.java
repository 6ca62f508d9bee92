/*
 * Opens the hint dialog for one bookmarked question when its view is clicked. On each click it
 * builds the dialog from the result captured at bind time, passing the description, the hint image
 * and whether the formula status is 1.
 */
package app.bookmark.ui;

import android.view.View;

import app.practice.HintDialog;

import com.alsavia.career.Model.Bm_List_Result;

public class BookmarkedQuestionHintListener implements View.OnClickListener {

    public final QuestionAdapter3 adapter;
    public final Bm_List_Result result;

    public BookmarkedQuestionHintListener(QuestionAdapter3 adapter, Bm_List_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        HintDialog hintDialog = new HintDialog(adapter.context,
                result.getDescription(),
                result.getHintImage(),
                result.getFormula_status() == 1);
        hintDialog.show();
    }
}
