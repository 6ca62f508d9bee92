/*
 * Lists current affairs questions with their answers in current_qna_item rows. QuestionsCallback
 * fills questions with every day's questions in day order, sets results alongside, and then
 * notifies.
 */
package d.k.a.g.currentaffairs;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Current_Afairs_Questions;
import com.alsavia.career.Model.Current_Affairs_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * Questions and their answers both come from the questions list, indexed by the row position.
 */
public class QuestionAdapter extends RecyclerView.Adapter {

    /**
     * Drives both the row count and the bound text, so it must be non-null before the list is laid
     * out.
     */
    public ArrayList<Current_Afairs_Questions> questions;
    public ArrayList<Current_Affairs_Result> results;



    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;
        public TextView answerText;


        public QuestionViewHolder(View view) {
            super(view);

            questionText = view.findViewById(R.id.question);
            answerText = view.findViewById(R.id.answer);



        }

    }

    /**
     * list1 becomes results and list2 becomes questions; both references are kept as given.
     */
    public QuestionAdapter(ArrayList<Current_Affairs_Result> list1, ArrayList<Current_Afairs_Questions> list2) {
        this.results = list1;
        this.questions = list2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.current_qna_item, parent, false);

        return new QuestionViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final QuestionViewHolder mainHolder = (QuestionViewHolder) holder;
        mainHolder.questionText.setText(questions.get(position).getQuestion());

        // For row n the answer is taken from the same question shown in row n.
        mainHolder.answerText.setText(questions.get(position).getAnswer());
        Log.e("TAG", "onBindViewHolder: quest: "+mainHolder.questionText+"answer: "+mainHolder.answerText );



    }

    @Override
    public int getItemCount() {
        // One row per question across all days, so two days of 3 and 4 questions give 7 rows.
        return questions.size();
    }

}
