/*
 * Opens the related-answers screen with the stored answer; QuestionAdapter attaches it to
 * mathOption2 when the second option equals the answer.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class MathOption2AnswerListener  implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final String answer;

    public MathOption2AnswerListener(QuestionAdapter questionAdapter, String answer) {
        this.adapter = questionAdapter;
        this.answer= answer;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is read at click time to build and start this intent.
        Intent intent2 = new Intent(adapter.context, RelatedAnswers.class);
        intent2.putExtra("answer", answer);
        adapter.context.startActivity(intent2);
    }
}
