/*
 * Backs a RecyclerView of expired exams; each row inflates expired_exam_item, and its holder looks
 * up the name, date and details views once, so binding only sets text. The adapter keeps the list
 * it is given rather than a copy. ExpiredExamCallback appends pages straight into exams and calls
 * notifyDataSetChanged. The size that getItemCount reports is also what that callback checks to
 * tell an empty first page.
 */
package app.core.career.home.sidemenu.expiredexam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.TExamListResult;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The institute's exams whose time is over: name, when it ended, questions and duration.
 */
public class ExpiredExamAdapter extends RecyclerView.Adapter<ExpiredExamAdapter.ViewHolder> {

    /**
     * Held by reference and grown from outside the adapter; it must not be null, as getItemCount
     * reads its size.
     */
    public ArrayList<TExamListResult> exams;
    public Context context;
    public ExpiredExamItemListener listener;

    public ExpiredExamAdapter(ArrayList<TExamListResult> exams, Context context, ExpiredExamItemListener listener) {
        this.exams = exams;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.expired_exam_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TExamListResult exam = exams.get(position);
        holder.name.setText(exam.getName());
        // The end time is joined as getEndtime returns it, with no formatting.
        holder.date.setText("Ended " + exam.getEndtime());
        // For 25 questions and 30 minutes this reads "25 questions, 30 min".
        holder.details.setText(exam.getTotal_ques() + " questions, " + exam.getDuration() + " min");
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date, details;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            details = view.findViewById(R.id.details);
        }
    }

    /**
     * Declares no callbacks; the adapter only keeps the instance it is given.
     */
    public interface ExpiredExamItemListener {
    }
}
