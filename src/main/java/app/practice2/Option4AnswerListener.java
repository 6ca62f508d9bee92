/*
 * Opens related answers for the stored answer; QuestionAdapter attaches it to option4Text when the
 * fourth option equals the answer.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class Option4AnswerListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final String answer;

    public Option4AnswerListener(QuestionAdapter questionAdapter, String answer) {
        adapter = questionAdapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Only the adapter's context is used, for building the intent and starting the screen.
        Intent intent4 = new Intent(adapter.context, RelatedAnswers.class);
        intent4.putExtra("answer", answer);
        adapter.context.startActivity(intent4);
    }
}
