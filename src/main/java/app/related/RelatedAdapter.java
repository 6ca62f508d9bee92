/*
 * Binds a list of related question results into RecyclerView rows, each showing its one-based
 * position, the question, the answer in a fixed colour and a label picked from the result's
 * numeric type. The list is a public field, so another class can put a new list in place and then
 * call notifyDataSetChanged. Each holder looks up its four text views once, and every bind after
 * that reuses them.
 */
package app.related;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Related_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class RelatedAdapter extends RecyclerView.Adapter {

    public ArrayList<Related_Result> results;


    public RelatedAdapter(ArrayList<Related_Result> results) {
        this.results = results;
    }


    @Override
    public int getItemCount() {
        // The count is read from the current list, so results must not be null by the time the
        // list is first laid out.
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_item, viewGroup, false);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        RelatedViewHolder viewHolder = (RelatedViewHolder) holder;
        Related_Result result = results.get(i);

        // Positions are zero-based, so the first row reads 1 and the tenth reads 10.
        viewHolder.questionNoView.setText(String.valueOf(i + 1));

        viewHolder.questionView.setText(result.getQuestion());
        viewHolder.answerView.setText(result.getAnswer());
        viewHolder.answerView.setTextColor(Color.parseColor("#1ba89f"));

        // Codes 1 to 4 each select one of four labels. Any other code leaves the label's text as
        // it was, which for a reused row is the text from whatever it showed before.
        switch (result.getQuestion_type()) {
            case 1:
                viewHolder.typeView.setText("DALMERIX");
                break;
            case 2:
                viewHolder.typeView.setText("Previous Questions");
                break;
            case 3:
                viewHolder.typeView.setText("Questions & Answers");
                break;
            case 4:
                viewHolder.typeView.setText("Current Affairs");
                break;
            default:
        }


    }

    public class RelatedViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNoView;
        public TextView questionView;
        public TextView answerView;
        public TextView typeView;


        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNoView = itemView.findViewById(R.id.question_no);
            questionView = itemView.findViewById(R.id.question);
            answerView = itemView.findViewById(R.id.answer);
            typeView = itemView.findViewById(R.id.type);

        }
    }
}
