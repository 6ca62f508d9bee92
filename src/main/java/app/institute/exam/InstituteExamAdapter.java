/*
 * Binds a list of InstituteExam items to rows of the insti_exam_item layout, showing each exam's
 * name and count. Each row gets an ExamStartClickListener for its exam. The list is kept by
 * reference, so a change made to it shows only after a notify call.
 */
package app.institute.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.InstituteExam;
import com.alsavia.career.R;

import java.util.ArrayList;

public class InstituteExamAdapter extends RecyclerView.Adapter<InstituteExamAdapter.ExamViewHolder> {

    public Context context;
    public ArrayList<InstituteExam> exams;

    public InstituteExamAdapter(ArrayList<InstituteExam> exams, Context context) {
        this.exams = exams;
        this.context = context;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExamViewHolder viewHolder=new ExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_exam_item,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        // Each bind also replaces the row's click listener with one for this exam, so a recycled
        // view launches the exam now at its position.
        InstituteExam exam = exams.get(position);
        // getCount returns a String here, so this uses the text overload of setText, not the
        // resource-id one.
        holder.countView.setText(exam.getCount());
        holder.titleView.setText(exam.getName());

        // Handle item click
        holder.itemView.setOnClickListener(new ExamStartClickListener(this, exam));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView countView, titleView;
        public ExamViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            countView = itemView.findViewById(R.id.count);
        }
    }
}
