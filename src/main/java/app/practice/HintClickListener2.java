package app.practice;

import android.view.View;

import com.alsavia.career.Model.WrongAns_Result;

// Click listener for showing hint dialog in wrong answer items.

public class HintClickListener2 implements View.OnClickListener {

    public final WrongAnswerAdapter presenter;
    public final WrongAns_Result result;

    public HintClickListener2(WrongAnswerAdapter presenter, WrongAns_Result result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {

        // Show hint dialog with provided details
        HintDialog hintDialog = new HintDialog(
                presenter.context,
                result.getDescription(),
                result.getHintImage(),
                result.getFormula_status() == 1
        );
        hintDialog.show();
    }
}
