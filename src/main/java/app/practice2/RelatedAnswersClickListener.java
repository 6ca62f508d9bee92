/*
 * Opens the related answers screen for a question, passing the answer text given at construction
 * as the "answer" extra.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final String answer;

    public RelatedAnswersClickListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, RelatedAnswers.class);
        // The answer string is fixed when the listener is created, not read at tap time.
        intent.putExtra("answer", this.answer);
        this.adapter.context.startActivity(intent);
    }
}
