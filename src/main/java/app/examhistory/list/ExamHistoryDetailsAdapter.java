/*
 * Binds one attempt summary per row: exam name, question count, allotted time, score, correct,
 * wrong, skipped, time taken, date and a score bar. The examType given at construction changes the
 * layout of every row (4 hides the name; 99 hides the time blocks and relabels the question
 * count), and ExamDetailClickListener reads it to decide whether a click opens the exam's history
 * screen. String fields are parsed with fallbacks, so malformed values show defaults instead of
 * stopping the bind. ExamHistoryDetailsLoader appends each arriving page to the exams list.
 */
package app.examhistory.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamHistoryDetailsAdapter extends RecyclerView.Adapter<ExamHistoryDetailsAdapter.ExamHistoryDetailsViewHolder> {
    /**
     * Grown in place by the loader's addAll and not copied here.
     */
    public ArrayList<ExamHistoryDetails_Model> exams;
    public Context context;
    /**
     * One value for all rows, also read by ExamDetailClickListener.
     */
    public int examType;

    public ExamHistoryDetailsAdapter(ArrayList<ExamHistoryDetails_Model> exams, Context context,int type) {

        this.exams = exams;
        this.context=context;
        examType=type;
    }

    public class ExamHistoryDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText,examNameText,totalQuestText,totalTimeText,scoreText,correctText,wrongText,skippedText,timeTakenText,questionText;
        public RelativeLayout totalTimeLayout;
        public LinearLayout timeTakenLayout;
        public ProgressBar progressBar;
        public View divider;

        public ExamHistoryDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
            examNameText = itemView.findViewById(R.id.examName);
            totalQuestText = itemView.findViewById(R.id.totalQuest);
            totalTimeText = itemView.findViewById(R.id.totalTime);
            scoreText = itemView.findViewById(R.id.score);
            correctText = itemView.findViewById(R.id.correct);
            wrongText = itemView.findViewById(R.id.wrong);
            skippedText = itemView.findViewById(R.id.skipped);
            timeTakenText = itemView.findViewById(R.id.timeTaken);

            LinearLayout relativeLayout =itemView.findViewById(R.id.background);
            progressBar = itemView.findViewById(R.id.progressbar_timer);
            timeTakenLayout=itemView.findViewById(R.id.timeTakenLyt);
            totalTimeLayout = itemView.findViewById(R.id.totalTimeLyt);
            divider=itemView.findViewById(R.id.divider);
            questionText=itemView.findViewById(R.id.question);
        }
    }

    @NonNull
    @Override
    public ExamHistoryDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_history_details_item,parent,false);
        return new ExamHistoryDetailsViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull ExamHistoryDetailsViewHolder holder, int position) {

        ExamHistoryDetails_Model model = exams.get(position);

        // Nothing here sets these views back to visible or resets the label, so the layout relies
        // on examType being the same for every row this adapter binds.
        if (examType == 4) {
            holder.examNameText.setVisibility(View.GONE);
        } else if (examType == 99) {
            holder.totalTimeLayout.setVisibility(View.GONE);
            holder.timeTakenLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.questionText.setText("Total Questions");
        }

        holder.examNameText.setText(model.getExam_name());
        holder.totalQuestText.setText(model.getTotalQuest());
        // The allotted time is shown with an M suffix, so a value of 30 appears as 30M.
        holder.totalTimeText.setText(model.getTotalTime()+"M");

        holder.scoreText.setText(model.getScore());
        holder.correctText.setText(model.getCorrect());
        holder.wrongText.setText(model.getWrong());
        holder.skippedText.setText(model.getSkipped());

        int timeTaken = 0;

        // A missing or non-numeric time taken falls back to 0 seconds.
        try {
            timeTaken = Integer.parseInt(model.getTimeTaken());

        }catch (NumberFormatException  e)
        {
         timeTaken = 0;
        }

        String timeText;

        // Times of a minute or more are split into minutes and seconds: 125 gives 2M 5S and
        // exactly 60 gives 1M 0S, while 45 stays 45S.
        if(timeTaken>=60)
        {
            timeText = timeTaken/60 + "M " + timeTaken%60 + "S";
        }
        else
        {
            timeText = timeTaken + "S";
        }


        holder.timeTakenText.setText(timeText);

        String date = model.getDate();

        // The date is read as yyyy-MM-dd and shown as a two-digit day and short month name in the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM");

        Date d = null;
        try {
            // A date that is missing or not in yyyy-MM-dd leaves d null, and the row then shows no date.
            d = sdf.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        String dateText = d != null ? sdf2.format(d) : "";

        holder.dateText.setText(dateText);

        // Defaults used when parsing fails: a score of 0 and a maximum of 100.
        float score =0;
        int totalQuest=100;

        try{
            score = Float.parseFloat(model.getScore());
        }catch (Exception e)
        {

        }

        try{
            totalQuest = Integer.parseInt(model.getTotalQuest());
        }catch (Exception e)
        {

        }

        // the maximum goes first so the progress is not clamped to the old maximum
        holder.progressBar.setMax(totalQuest);
        // The score is cast to int, which drops any fraction, so a score of 12.75 out of 20 fills
        // 12 of 20 units.
        holder.progressBar.setProgress((int) score);
        // A listener made per bind captures this row's model for its exam id.
        holder.itemView.setOnClickListener(new ExamDetailClickListener(this,model));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }
}
