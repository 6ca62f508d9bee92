/*
 * Binds a list of exam questions into cards, each with a number, the question, four options and an
 * optional image. Questions whose formula status is 1 are drawn with MathView, and all others are
 * parsed as HTML into TextViews. A background Timer started in the constructor ticks a seconds
 * counter. setQuestions resets that counter and rebuilds results with one record per question. The
 * constructor leaves results empty, so it stays empty until setQuestions has run.
 */
package exam.omr.ui;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PhysicalExamAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount and onBindViewHolder, so it must be non-null whenever the list is laid
     * out; setQuestions replaces it.
     */
    public ArrayList<TExamQuestResult> questions;
    /**
     * Incremented once per tick by the timer task on the Timer's own thread and set back to zero
     * by setQuestions.
     */
    public long elapsedSeconds;
    /**
     * After setQuestions it holds exactly one record per question, in the same order as questions;
     * before that it is empty.
     */
    public final ArrayList<ResultData_Model> results;
    public final int subjectId;
    public final Timer timer;
    /**
     * Decides the status stored in every record built by setQuestions: 7 in review mode, 1
     * otherwise.
     */
    public final boolean isReviewMode;

    public PhysicalExamAdapter(ArrayList<TExamQuestResult> questions, int subjectId, boolean isReviewMode) {
        this.questions = questions;
        new ArrayList<>();
        this.subjectId = subjectId;
        this.elapsedSeconds = 0;
        this.results = new ArrayList<>();

        // counts the seconds since the adapter was created
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        };
        // The first tick comes after 1 ms and then one every 1000 ms, so the count runs about one
        // ahead of whole seconds: ticks at 1, 1001 and 2001 ms give 3 at 2.5 s.
        timer.scheduleAtFixedRate(timerTask, 1, 1000);

        this.isReviewMode = isReviewMode;
    }

    /**
     * Replaces the displayed list, restarts the seconds count from zero and rebuilds results.
     * examId is copied into every record.
     */
    public void setQuestions(ArrayList<TExamQuestResult> questions, String examId) {
        this.questions = questions;
        notifyDataSetChanged();
        this.elapsedSeconds = 0;
        int qStatus, qType;
        if (this.isReviewMode) {
            qType = PracticeSummary.DEFAULT_MODE;
            qStatus = 7;
        } else {
            qType = PracticeSummary.DEFAULT_MODE;
            qStatus = 1;
        }

        // results is cleared first, so it holds one record per question of the current set.
        results.clear();
        // An empty list leaves results empty. Each question must return non-null options, because
        // all four option texts are read.
        for(TExamQuestResult question: questions) {
            // Every record gets the same fixed values 0L, 2, the text "null" and null. The rest
            // comes from the question's ids, type, texts and answer, plus the adapter's subjectId,
            // examId and the status chosen above.
            ResultData_Model result = new ResultData_Model(
                    question.getQuestion_id(),
                    question.getSub_id(),
                    question.getTop_parent(),
                    0L,
                    2,
                    "null",
                    null,
                    qStatus,
                    question.getQ_type(),
                    subjectId,
                    examId,
                    question.getQuestion(),
                    question.getDescription(),
                    question.getOptions().getOption1(),
                    question.getOptions().getOption2(),
                    question.getOptions().getOption3(),
                    question.getOptions().getOption4(),
                    question.getAnswer()
            );
            results.add(result);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.physical_exam_item, viewGroup, false);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExamViewHolder holder = (ExamViewHolder) viewHolder;
        // Positions start at 0, so the first card shows 1.
        holder.questionNumberText.setText(String.valueOf(i+1));

        TExamQuestResult question = questions.get(i);

        // The option texts stay empty in the formula branch. They are written to the option
        // TextViews there so that a recycled holder does not keep text from an earlier HTML
        // question.
        CharSequence questionText = "", option1Text = "", option2Text = "", option3Text = "", option4Text = "";

        // Only the value 1 selects the MathView branch; any other status goes to HTML. Each branch
        // sets every visibility explicitly because a holder may last have shown the other kind of
        // question.
        if(question.getFormula_status()==1) {
            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);

            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);

            holder.mathQuestion.setDisplayText(question.getQuestion());
            holder.mathOption1.setDisplayText(question.getOptions().getOption1());
            holder.mathOption2.setDisplayText(question.getOptions().getOption2());
            holder.mathOption3.setDisplayText(question.getOptions().getOption3());
            holder.mathOption4.setDisplayText(question.getOptions().getOption4());

            holder.option1Text.setText(option1Text);
            holder.option2Text.setText(option2Text);
            holder.option3Text.setText(option3Text);
            holder.option4Text.setText(option4Text);
        } else {
            holder.mathQuestion.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);

            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);

            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N);
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionText = Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT);
                option1Text = Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT);
                option2Text = Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT);
                option3Text = Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT);
                option4Text = Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT);
            } else {
                questionText = Html.fromHtml(question.getQuestion());
                option1Text = Html.fromHtml(question.getOptions().getOption1());
                option2Text = Html.fromHtml(question.getOptions().getOption2());
                option3Text = Html.fromHtml(question.getOptions().getOption3());
                option4Text = Html.fromHtml(question.getOptions().getOption4());
            }

            holder.questionText.setText(questionText);
            holder.option1Text.setText(option1Text);
            holder.option2Text.setText(option2Text);
            holder.option3Text.setText(option3Text);
            holder.option4Text.setText(option4Text);
        }

        // The image is shown only when its name is non-null and non-empty. Every other case hides
        // the view, so a recycled holder never keeps an earlier question's image.
        if(!(question.getImage()==null)) {
            if (question.getImage().length() > 0) {
                holder.questionImage.setVisibility(View.VISIBLE);
                // The stored image value is appended to a fixed base path, so it must be a file
                // name relative to that path.
                String imgUrl = "https://media.example/uploads/question/" + question.getImage();
                // Picasso loads the image asynchronously into the view, and the null argument
                // means no completion callback is used.
                Picasso.get().load(imgUrl).into(holder.questionImage, null);
            } else holder.questionImage.setVisibility(View.GONE);
        }
        else holder.questionImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count comes from questions, not results.
        return questions.size();
    }

    /**
     * Looks up the views of one inflated card once, so binding only sets their content.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberText, questionText, option1Text, option2Text, option3Text, option4Text;
        public ImageView questionImage;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;

        public ExamViewHolder(View itemView) {
            super(itemView);
            questionNumberText = itemView.findViewById(R.id.q_no);
            questionText = itemView.findViewById(R.id.question);
            option1Text = itemView.findViewById(R.id.option1);
            option2Text = itemView.findViewById(R.id.option2);
            option3Text = itemView.findViewById(R.id.option3);
            option4Text = itemView.findViewById(R.id.option4);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);

            LinearLayout option1Lyt = itemView.findViewById(R.id.option1Lyt);
            LinearLayout option2Lyt = itemView.findViewById(R.id.option2Lyt);
            LinearLayout option3Lyt = itemView.findViewById(R.id.option3Lyt);
            LinearLayout option4Lyt = itemView.findViewById(R.id.option4Lyt);

            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);

            TextView option4Overlay = itemView.findViewById(R.id.mathOpt4Overlay);
            TextView option3Overlay = itemView.findViewById(R.id.mathOpt3Overlay);
            TextView option2Overlay = itemView.findViewById(R.id.mathOpt2Overlay);
            TextView option1Overlay = itemView.findViewById(R.id.mathOpt1Overlay);
        }
    }
}
