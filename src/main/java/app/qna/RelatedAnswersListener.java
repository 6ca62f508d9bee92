/*
 * Opens the RelatedAnswers screen on tap, passing one answer string under the extra key "answer".
 * The adapter only supplies the context used to build and start the Intent.
 */
package app.qna;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final String answer;

    public RelatedAnswersListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, RelatedAnswers.class);
        i.putExtra("answer", answer);
        adapter.context.startActivity(i);
    }
}
