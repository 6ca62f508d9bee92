/*
 * Opens a HintDialog for one question on tap, passing its description, its hint image and a flag
 * that is true only when its formula status is 1, the same test the adapter uses for math mode.
 */
package app.qna;

import android.view.View;

import app.practice.HintDialog;

import com.alsavia.career.Model.QnAResult;

public class HintClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final QnAResult result;

    public HintClickListener(QuestionAdapter adapter, QnAResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        HintDialog dialog = new HintDialog(adapter.context,
                result.getDescription(),
                result.getHintImage(),
                result.getFormula_status() == 1);
        dialog.show();
    }
}
