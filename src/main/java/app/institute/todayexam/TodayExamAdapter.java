/*
 * Shows four-option questions in a RecyclerView, copying each QuestionItem's six strings into the
 * matching text views of a myinsti_todayexam_4_item row. The rows have no click handling. The
 * adapter only displays the list it was given.
 */
package app.institute.todayexam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.R;

import java.util.ArrayList;

public class TodayExamAdapter extends RecyclerView.Adapter<TodayExamAdapter.QuestionViewHolder> {

    /**
     * Public and read on every bind and by getItemCount, so it must be non-null, and the adapter
     * must be notified after the list changes.
     */
    public ArrayList<QuestionItem> questions;

    public TodayExamAdapter(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_todayexam_4_item,parent,false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // All six views are set on every bind, so a recycled row never shows an earlier question;
        // a null string shows as empty text.
        holder.questionNo.setText(questions.get(position).questionNo);
        holder.question.setText(questions.get(position).question);
        holder.option1.setText(questions.get(position).option1);
        holder.option2.setText(questions.get(position).option2);
        holder.option3.setText(questions.get(position).option3);
        holder.option4.setText(questions.get(position).option4);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNo, question, option1, option2, option3, option4;

        /**
         * Finds all six text views once per inflated row, so binds only set text.
         */
        public QuestionViewHolder(View view) {
            super(view);

            questionNo = view.findViewById(R.id.q_no);
            question = view.findViewById(R.id.question);

            option1 = view.findViewById(R.id.option1);
            option2 = view.findViewById(R.id.option2);
            option3 = view.findViewById(R.id.option3);
            option4 = view.findViewById(R.id.option4);
        }
    }
}
