/*
 * Opens the related-answers screen with the stored answer text; QuestionAdapter sets it on
 * mathOption1 when the first option equals the answer.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class MathOption1AnswerListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final String answer;

    public MathOption1AnswerListener(QuestionAdapter questionAdapter, String answer) {
        this.adapter = questionAdapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Only the adapter's context is used, both to build the intent and to start the screen.
        Intent intent1 = new Intent(adapter.context, RelatedAnswers.class);
        intent1.putExtra("answer", answer);
        adapter.context.startActivity(intent1);
    }
}
