/*
 * Adapter that turns a list of exams into rows of today_exam_item. Each bind writes a one-line
 * summary and the closing time into the holder's cached views and installs a click that passes
 * that row's exam to the listener. The listener decides what opening an exam means, so this class
 * never starts a screen itself.
 */
package app.career.core.practice.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.TodayExamList;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The list of today's exams: one row per exam (questions, marks, minutes, closing time); a tap
 * hands the exam to the listener.
 */
public class SubjectDetailsHandler extends RecyclerView.Adapter<SubjectDetailsHandler.ExamHolder> {

    /**
     * Public and not final so a caller can swap in a new list; the swap must be followed by
     * notifyDataSetChanged or the rows go stale.
     */
    public ArrayList<TodayExamList> exams;
    public final Context context;
    /**
     * Gets every tap; must be non-null, since the click lambda calls it directly.
     */
    public final SubjectDetailsListener listener;

    public SubjectDetailsHandler(ArrayList<TodayExamList> exams, Context context, SubjectDetailsListener listener) {
        this.exams = exams;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are read.
        return new ExamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.today_exam_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHolder holder, int position) {
        TodayExamList exam = exams.get(position);
        // For 40 questions, 100 marks and 60 minutes this reads "40 questions · 100 marks · 60
        // min".
        holder.details.setText(exam.getTotal_ques() + " questions · " + exam.getTotal_mark() + " marks · "
                + exam.getDuration() + " min");
        holder.endTime.setText("Closes " + exam.getEndtime());
        // The lambda captures this exam at bind time, so a recycled holder hands over whichever
        // exam was bound to it last.
        holder.itemView.setOnClickListener(v -> listener.handleExamClick(exam));
    }

    @Override
    public int getItemCount() {
        // exams must not be null, or RecyclerView fails when it asks for the count.
        return exams.size();
    }

    public static class ExamHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding does no findViewById.
         */
        public final TextView details, endTime;

        public ExamHolder(@NonNull View itemView) {
            super(itemView);
            details = itemView.findViewById(R.id.examDetails);
            endTime = itemView.findViewById(R.id.examEndTime);
        }
    }

    public interface SubjectDetailsListener {
        void handleExamClick(TodayExamList exam);
    }
}
