/*
 * RecyclerView adapter listing exams, each row showing the exam name and an icon from the media
 * server. It keeps the subject id it was built with and the id of the last exam tapped, which
 * PqExamClickListener stores and forwards with the subject id to the subject screen.
 */
package app.practice2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Pq_Exam_Result;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqExamAdapter extends RecyclerView.Adapter {

    public ArrayList<Pq_Exam_Result> exams;
    public Context context;
    public String subjectId;
    /**
     * Null until a row is tapped; PqExamClickListener then sets it to the tapped exam's id as a
     * string.
     */
    public String selectedExamId;

    public PqExamAdapter(ArrayList<Pq_Exam_Result> exams, Context c, String subId) {
        this.exams = exams;
        this.context = c;
        this.subjectId = subId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);

        return new ExamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder examViewHolder = (ExamViewHolder) holder;
        Pq_Exam_Result mylist = exams.get(position);
        examViewHolder.examName.setText(mylist.getPqexam());
        // The icon URL is the pqexam crop folder plus the item's icon name, loaded by Picasso
        // without a callback.
        Picasso.get().load(new StringBuilder().append("https://media.example/uploads/pqexam/crop/").append(mylist.getIcon()).toString()).into(examViewHolder.examIcon, null);

        // Re-created on each bind so a recycled row's tap uses the exam it now shows.
        examViewHolder.itemView.setOnClickListener(new PqExamClickListener(this, mylist));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView examName;
        public ImageView examIcon;

        public ExamViewHolder(View itemView) {
            super(itemView);

            examName = itemView.findViewById(R.id.txtName);
            examIcon = itemView.findViewById(R.id.icon);
        }
    }
}
