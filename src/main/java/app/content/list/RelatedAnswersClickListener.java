/*
 * Opens RelatedAnswers with a row's answer text in the "answer" extra. The adapter sets this
 * listener on answerView, then overwrites it with RelatedAnswersTextListener, which does the same.
 */
package app.content.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersClickListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final String answer;

    public RelatedAnswersClickListener(DalmerixNoteAdapter adapter, String answer) {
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
