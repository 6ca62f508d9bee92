/*
 * Shows question and answer pairs in a RecyclerView. Each row inflates the current_qna_item
 * layout, its holder caches the question and answer text views, and binding copies both strings
 * from the item at that position. The questions list is public and is read on every bind and
 * count, so a caller can swap in a new list and then notify the adapter to redraw.
 */
package app.qna2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.CA_Quest_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class QnaAdapter extends RecyclerView.Adapter {

    public ArrayList<CA_Quest_Result> questions;

    public QnaAdapter(ArrayList<CA_Quest_Result> questions) {
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = app.base.view.util.LayoutHelper.inflate(parent, R.layout.current_qna_item, parent, false);

        return new QnaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QnaHolder VH = (QnaHolder) holder;

        // The list is read again at bind time, so rows always reflect whatever list is currently
        // assigned.
        VH.questionView.setText(questions.get(position).getQuestion());

        VH.answerView.setText(questions.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    public class QnaHolder extends RecyclerView.ViewHolder {

        public TextView questionView, answerView;

        public QnaHolder(View itemView) {
            super(itemView);

            questionView = itemView.findViewById(R.id.question);
            answerView = itemView.findViewById(R.id.answer);
        }
    }
}
