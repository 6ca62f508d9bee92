/*
 * Opens the RelatedAnswers screen for a question's answer text, passed as the "answer" extra and
 * started from the adapter's context. The adapter is kept only to reach that context when the
 * click happens.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswerClickListener implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final String answer;

    public RelatedAnswerClickListener(QuestionListAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent);
    }
}
