/*
 * Shows exam-history entries in a RecyclerView, one old_exam_item row per entry. Each row shows
 * the exam name and a date reformatted for display. A click listener on the row opens that exam's
 * marks screen. The exams list and activity fields are public, so code outside the adapter can
 * swap the list and ExamClickListener can launch screens from the activity.
 */
package app.institute.examhistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.ExamViewHolder> {

    /**
     * Read on every bind and by getItemCount, so it must be non-null; after replacing it, call
     * notifyDataSetChanged so the rows match.
     */
    public ArrayList<ExamHistoryDetails_Model> exams;
    public Activity activity;

    public ExamHistoryAdapter(ArrayList<ExamHistoryDetails_Model> exams, Activity activity) {
        this.exams = exams;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_exam_item, parent, false);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
        ExamHistoryDetails_Model exam = exams.get(position);
        // The raw date is set first, so a recycled row never keeps an earlier row's date when
        // parsing fails.
        holder.dateView.setText(exams.get(position).getDate());
        holder.examName.setText(exam.getExam_name());

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM";
        // New formatters are built on each bind with the device's default locale, so month
        // abbreviations follow that locale. Parsing is lenient by default, so 2024-13-05 rolls
        // over into January of the next year instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // Expects text like 2024-03-05, which becomes "05 Mar"; a missing date is handled like
            // one that does not parse.
            date = inputFormat.parse(exam.getDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // keep the raw date text when it could not be parsed
        if (date != null) {
            str = outputFormat.format(date);
            holder.dateView.setText(str);
        }

        // A new listener holding this row's model is attached on each bind, so a recycled view
        // opens the exam it currently shows.
        holder.itemView.setOnClickListener(new ExamClickListener(this, exam));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * Finds the date and name views once per inflated row, so binds skip the lookups.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView examName;

        public ExamViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.date);
            examName = view.findViewById(R.id.examName);
        }
    }
}
