/*
 * Lists one day's questions, with each current_qna_item row showing a question and its answer.
 */
package d.k.a.g.currentaffairs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Current_Afairs_Questions;
import com.alsavia.career.R;

import java.util.ArrayList;

public class QnaAdapter extends RecyclerView.Adapter {

    /**
     * The pager adapter replaces this directly before notifying. It must not be null, since
     * getItemCount reads its size.
     */
    public ArrayList<Current_Afairs_Questions> questions;

    public class QnaViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;
        public TextView answerText;

        public QnaViewHolder(View view) {
            super(view);

            questionText = view.findViewById(R.id.question);
            answerText = view.findViewById(R.id.answer);
            RelativeLayout relativeLayout = view.findViewById(R.id.main);

        }

    }

    /**
     * The list is kept, not copied, so later changes to it show after a notify.
     */
    public QnaAdapter(ArrayList<Current_Afairs_Questions> list) {
        questions = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.current_qna_item, parent, false);

        return new QnaViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both texts come from the element at this row's position, so each question stays paired
        // with its answer.
        final QnaViewHolder mainHolder = (QnaViewHolder) holder;
        mainHolder.questionText.setText(questions.get(position).getQuestion());

        mainHolder.answerText.setText(questions.get(position).getAnswer());

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

}
