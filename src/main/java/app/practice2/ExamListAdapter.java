/*
 * Shows exam results as rows, each with the exam name and an icon that Picasso loads over the
 * network. Tapping a row hands this adapter and that row's exam to an ExamClickListener. The
 * constructor keeps the caller's list itself rather than a copy, so a caller that changes it must
 * notify the adapter before RecyclerView shows the change.
 */
package app.practice2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Pq_Exam_Result;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {


    /**
     * Backing list indexed by adapter position; getItemCount and onBindViewHolder both read it
     * directly, so it must be non-null before the first layout pass.
     */
    public ArrayList<Pq_Exam_Result> exams;

    public Context context;
    public String selectedId;
    public boolean showIcon;

    public ExamListAdapter(ArrayList<Pq_Exam_Result> exams, int id, Context context, boolean showIcon) {
        this.exams = exams;
        this.showIcon = showIcon;
        this.context = context;
    }


    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.previous_questions_item, parent, false);

        return new ExamViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {

        Pq_Exam_Result exam = exams.get(position);

        holder.nameView.setText(exam.getPqexam());

        // The icon file name is appended to a fixed upload path; with a null callback, load errors
        // are not reported here.
        Picasso.get().load("https://coursehub.example/my/uploads/pqexam/crop/" + exam.getIcon()).into(holder.iconView, null);


        // A new listener is built on every bind, so a recycled row never keeps the previous exam.
        holder.itemView.setOnClickListener(new ExamClickListener(this, exam));
    }


    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);


            // Views are looked up once per holder here, not on each bind.
            nameView = itemView.findViewById(R.id.txtName);
            iconView = itemView.findViewById(R.id.icon);
        }
    }


}
