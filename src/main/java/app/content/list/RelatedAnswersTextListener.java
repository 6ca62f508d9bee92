package app.content.list;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

/**
 * Starts RelatedAnswers with the bound answer text; DalmerixNoteAdapter installs it last on
 * answerView, replacing RelatedAnswersClickListener.
 */
public class RelatedAnswersTextListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final String answer;

    public RelatedAnswersTextListener(DalmerixNoteAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // Start RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent);
    }
}
