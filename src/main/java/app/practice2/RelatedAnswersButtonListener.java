/*
 * Opens the related-answers screen for the answer string given at construction, sending it as the
 * "answer" extra.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersButtonListener implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final String answer;

    public RelatedAnswersButtonListener(QuestionListAdapter questionListAdapter, String answer) {
        adapter = questionListAdapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // From QuestionListAdapter only the context is read, both to build the intent and to start
        // it.
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent);
    }
}
