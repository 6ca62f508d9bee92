/*
 * Starts the RelatedAnswers screen from the question adapter's context when an answer text is
 * tapped.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

// View click listener
class RelatedAnswersClick implements View.OnClickListener {

    private final QuestionAdapter adapter;

    RelatedAnswersClick(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(adapter.context, RelatedAnswers.class);
        // The cast selects the putExtra(String, String) overload, so the "answer" key is present
        // with a null value.
        intent1.putExtra("answer", (String) null);
        adapter.context.startActivity(intent1);
    }
}
