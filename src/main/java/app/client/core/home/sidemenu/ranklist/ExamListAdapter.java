/*
 * Adapter for the exams that have rank lists. Each row shows the exam's name and date, and a tap
 * starts RankList with the exam's id as the "exam_id" extra. ExamListCallback fills it by swapping
 * in a new list and notifying the adapter.
 */
package app.client.core.home.sidemenu.ranklist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.SideMenu.RankList.RankList;
import com.alsavia.career.Model.ExamListResult;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The exams that have a rank list: name and date; a tap opens the exam's rank list.
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {

    /**
     * Public and reassignable; ExamListCallback sets a fresh copy here and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<ExamListResult> exams;
    /**
     * Context used to start RankList; it must be able to start activities, which an Activity can.
     */
    public Context context;

    public ExamListAdapter(ArrayList<ExamListResult> exams, Context context) {
        this.exams = exams;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_exam_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the anonymous click listener can capture this row's exam.
        final ExamListResult exam = exams.get(position);
        holder.name.setText(exam.getName());
        holder.date.setText(exam.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankList.class);
                // RankList receives the id under the key "exam_id".
                intent.putExtra("exam_id", exam.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // exams must not be null when RecyclerView asks for the count.
        return exams.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
        }
    }
}
