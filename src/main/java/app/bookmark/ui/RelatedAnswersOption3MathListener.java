/*
 * When option 3's math view is clicked, opens the related-answers screen from the adapter's
 * context, with the stored answer text as the answer extra. QuestionAdapter2 attaches it only when
 * option 3 matches the answer.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

public class RelatedAnswersOption3MathListener implements View.OnClickListener {
    public final QuestionAdapter2 adapter;
    public final String answer;

    public RelatedAnswersOption3MathListener(QuestionAdapter2 adapter, String answer) {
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
