/*
 * RecyclerView adapter that shows practice results as numbered questions with four options and an
 * optional image. Each row is drawn in one of two modes chosen by the result's formula status:
 * math views for formula questions, HTML-rendered text views otherwise. The constructor also
 * starts a Timer whose task adds one to elapsedSeconds each tick, so the count tracks roughly the
 * seconds since the adapter was made, and it derives rowType from the exam flags.
 */
package physicalexam.adapter;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeResultAdapter extends RecyclerView.Adapter {

    public final int resultMode;
    public final int rowType;
    public final ArrayList<ResultData_Model> pendingItems;
    /**
     * Runs its task on its own background thread, so elapsedSeconds is written off the UI thread.
     */
    public final Timer timer;

    public List<PracticeResult> results;
    /**
     * Starts at 0 in the constructor and grows by 1 per timer tick, so after about a minute it
     * reads 60.
     */
    public long elapsedSeconds;

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.physical_exam_item, parent, false);

        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder viewHolder = (ResultViewHolder)holder;
        // The shown number is the adapter position plus one, so the first row reads 1.
        viewHolder.questionNumber.setText(String.valueOf(position + 1));
        PracticeResult result = results.get(position);
        // Option 4's text is produced in both branches and set once after them.
        CharSequence option4;

        // Only a formula status of exactly 1 uses the math views; any other value, including 0,
        // takes the HTML path.
        if (result.getFormula_status() == 1) {
            // Every visibility is set in both branches because holders are recycled: a row that
            // showed a formula could otherwise keep its math views over plain text, or the
            // reverse.
            viewHolder.mathQuestion.setVisibility(View.VISIBLE);
            viewHolder.question.setVisibility(View.GONE);

            viewHolder.mathOption1.setVisibility(View.VISIBLE);
            viewHolder.mathOption2.setVisibility(View.VISIBLE);
            viewHolder.mathOption3.setVisibility(View.VISIBLE);
            viewHolder.mathOption4.setVisibility(View.VISIBLE);

            viewHolder.mathQuestion.setDisplayText(result.getQuestion());
            viewHolder.mathOption1.setDisplayText(result.getOptions().getOption1());
            viewHolder.mathOption2.setDisplayText(result.getOptions().getOption2());
            viewHolder.mathOption3.setDisplayText(result.getOptions().getOption3());
            viewHolder.mathOption4.setDisplayText(result.getOptions().getOption4());

            // These text views are never hidden, so they are emptied to stop a recycled row
            // showing the old question's options beside the math.
            viewHolder.option1.setText("");
            viewHolder.option2.setText("");
            viewHolder.option3.setText("");

            option4 = "";
        } else {
            viewHolder.mathQuestion.setVisibility(View.GONE);
            viewHolder.question.setVisibility(View.VISIBLE);

            viewHolder.mathOption1.setVisibility(View.GONE);
            viewHolder.mathOption2.setVisibility(View.GONE);
            viewHolder.mathOption3.setVisibility(View.GONE);
            viewHolder.mathOption4.setVisibility(View.GONE);

            // API 24 added the flags overload of Html.fromHtml; older devices use the one-argument
            // form. Compact mode separates block elements with single line breaks instead of blank
            // lines.
            if (Build.VERSION.SDK_INT >= 24) {
                viewHolder.question.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option1.setText(Html.fromHtml(result.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option2.setText(Html.fromHtml(result.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                viewHolder.option3.setText(Html.fromHtml(result.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                option4 = Html.fromHtml(result.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT);
            } else {
                viewHolder.question.setText(Html.fromHtml(result.getQuestion()));
                viewHolder.option1.setText(Html.fromHtml(result.getOptions().getOption1()));
                viewHolder.option2.setText(Html.fromHtml(result.getOptions().getOption2()));
                viewHolder.option3.setText(Html.fromHtml(result.getOptions().getOption3()));
                option4 = Html.fromHtml(result.getOptions().getOption4());
            }
        }



        viewHolder.option4.setText(option4);

        // An image is shown only for a non-null, non-empty name; otherwise the view is hidden so a
        // recycled row drops the previous image.
        if (result.getImage() != null && result.getImage().length() > 0) {
            viewHolder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load(new StringBuilder().append("https://media.example/uploads/question/").append(result.getImage()).toString()).into(viewHolder.questionImage, null);
        } else
            viewHolder.questionImage.setVisibility(View.GONE);

    }

    public PracticeResultAdapter(List<PracticeResult> results, int resultMode, boolean isPhysicalExam, String examName) {
        this.results = results;
        new ArrayList<>();
        this.resultMode = resultMode;
        this.elapsedSeconds = 0;
        this.pendingItems = new ArrayList<>();
        timer = new Timer();

        // The timer starts after 1 ms and then ticks every 1000 ms until the screen that made this
        // adapter cancels it when it is destroyed.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        }, 1L, 1000L);

        // Physical exams give 13 when examName is exactly "ldc" and 14 for any other name;
        // non-physical exams give 4 and ignore examName. For example, (true, "LDC") gives 14
        // because equals is case-sensitive. examName must be non-null when isPhysicalExam is true.
        rowType = isPhysicalExam ? (examName.equals("ldc") ? 13 : 14) : 4;
    }

    /**
     * Looks up every view of one physical_exam_item row once, so binding only sets content and
     * visibility.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber;
        public TextView question;
        public TextView option1;
        public TextView option2;
        public TextView option3;
        public TextView option4;

        public MathView mathQuestion;
        public ImageView questionImage;

        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;


        public ResultViewHolder(View v) {
            super(v);

            questionNumber = v.findViewById(R.id.q_no);
            question = v.findViewById(R.id.question);

            option1 = v.findViewById(R.id.option1);
            option2 = v.findViewById(R.id.option2);
            option3 = v.findViewById(R.id.option3);
            option4 = v.findViewById(R.id.option4);

            mathQuestion = v.findViewById(R.id.mathQuestion);
            questionImage = v.findViewById(R.id.qnImage);

            LinearLayout option1Layout = v.findViewById(R.id.option1Lyt);
            LinearLayout option2Layout = v.findViewById(R.id.option2Lyt);
            LinearLayout option3Layout = v.findViewById(R.id.option3Lyt);
            LinearLayout option4Layout = v.findViewById(R.id.option4Lyt);

            mathOption1 = v.findViewById(R.id.mathOption1);
            mathOption2 = v.findViewById(R.id.mathOption2);
            mathOption3 = v.findViewById(R.id.mathOption3);
            mathOption4 = v.findViewById(R.id.mathOption4);

            TextView mathOpt4Overlay = v.findViewById(R.id.mathOpt4Overlay);
            TextView mathOpt3Overlay = v.findViewById(R.id.mathOpt3Overlay);
            TextView mathOpt2Overlay = v.findViewById(R.id.mathOpt2Overlay);
            TextView mathOpt1Overlay = v.findViewById(R.id.mathOpt1Overlay);
        }
    }
}
