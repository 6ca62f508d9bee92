/*
 * Binds each row to one ExamHistoryDetails_Model. ExamHistoryPresenter appends pages straight into
 * the public exams list and calls notifyDataSetChanged, so the list is shared between it and this
 * adapter. A tap is handled by ExamHistoryClickListener, which gets this adapter and the row's
 * exam.
 */
package d.k.a.g.i0.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The old exams of the institute: date and name; a tap offers to take the exam again
 * (ExamHistoryClickListener).
 */
public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.ViewHolder> {

    /**
     * Changed from outside the adapter; any change must be followed by a notify call or the
     * RecyclerView shows stale rows.
     */
    public ArrayList<ExamHistoryDetails_Model> exams;
    public Context context;
    public int type;

    public ExamHistoryAdapter(ArrayList<ExamHistoryDetails_Model> exams, Context context, int type) {
        this.exams = exams;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_exam_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExamHistoryDetails_Model exam = exams.get(position);
        holder.date.setText(exam.getDate());
        holder.examName.setText(exam.getExam_name());
        // A fresh listener on every bind, because recycled row views would otherwise keep the
        // listener of the exam they showed before.
        holder.itemView.setOnClickListener(new ExamHistoryClickListener(this, exam));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date, examName;

        public ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            examName = view.findViewById(R.id.examName);
        }
    }
}
