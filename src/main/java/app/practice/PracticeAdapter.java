/*
 * Drives a practice quiz list in which each row shows one question as HTML text or as MathView
 * formulas, four options and an optional image, and the learner may pick one option once. Answers
 * live in resultModels, indexed in parallel with results, where q_status 2 marks unanswered, 1
 * correct and 0 wrong. The static selectOptionN methods paint the choice through showAnswer,
 * update the counters, store the seconds counted by the timer since the previous answer and ask
 * the Practice_2 screen to refresh its counts. setShowAll switches between all questions and a
 * snapshot of the unanswered ones.
 */
package app.practice;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Model.Options;
import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeAdapter extends RecyclerView.Adapter{
    /**
     * Master question list; resultModels is read at the same index, both in onBindViewHolder and
     * in setShowAll, so the two lists must stay aligned and resultModels must be at least as long.
     */
    public ArrayList<PracticeResult> results;
    public final int totalQuestions;
    /**
     * Each selectOptionN adds one here for every answered question, right or wrong, while
     * correctCount grows only when the picked text equals the answer.
     */
    public int answeredCount;
    public int correctCount;
    public final PracticeListener listener;
    public final ArrayList<ResultData_Model> resultModels;
    /**
     * Seconds since the last recorded answer, or since construction for the first one; the timer
     * thread increments it, and each selectOptionN copies it into the answer record and sets it
     * back to 0.
     */
    public long elapsedSeconds;
    public final Timer timer;
    public boolean showAll = true;// indicate whether to show all questions or unanswered questions
    /**
     * Snapshot of the questions whose record had status 2 when setShowAll(false) last ran;
     * answering one of them does not remove it until setShowAll is called again.
     */
    public final ArrayList<PracticeResult> filteredResults;
    public final int variant;

    /**
     * The timer starts inside the constructor, so time spent before the first row is bound already
     * counts toward the first answer.
     */
    public PracticeAdapter(ArrayList<PracticeResult> results, int totalQuestions, final PracticeListener listener, boolean isSmall, boolean isLarge) {
        this.results = results;
        this.filteredResults = new ArrayList<>();
        this.totalQuestions = totalQuestions;
        this.listener = listener;
        this.answeredCount = 0;
        this.correctCount = 0;
        elapsedSeconds = 0;// record the time taken by a student
        resultModels = new ArrayList<>();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;// increment the time taken by 1 second (1000ms)
            }
        };// start the timer task to assign time taken to each question
        // Ticks once a second after a 1 ms delay, until Practice_2 cancels the timer when it is
        // destroyed.
        timer.scheduleAtFixedRate(task,1,1000);
        
         int defaultCount = PracticeSummary.DEFAULT_MODE;
                // isSmall wins over isLarge: isSmall true gives 11 whatever isLarge is, isLarge
                // alone gives 13, and neither gives 4.
                variant = isSmall ? 11 : (isLarge ? 13 : 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.practice_item,parent,false);
        return new PracticeViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PracticeViewHolder viewHolder = (PracticeViewHolder) holder;
        // In filtered mode the adapter position indexes filteredResults, so it is mapped back to
        // the question's index in results; the number shown and the answer record then follow the
        // original order. Example: with filteredResults holding the 3rd and 7th questions,
        // position 1 becomes index 6 and the row shows 7.
        if (!showAll){//case only unanswered questions are shown
            PracticeResult result = filteredResults.get(position);
            position = results.indexOf(result);
        }

        viewHolder.questionNumber.setText(String.valueOf(position + 1));
        PracticeResult result = results.get(position);
        ResultData_Model model = resultModels.get(position);

        //set all options' text color to black and not selected

        viewHolder.option1Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option2Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option3Radio.setTextColor(Color.parseColor("#000000"));
        viewHolder.option4Radio.setTextColor(Color.parseColor("#000000"));

        viewHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
        viewHolder.mathOption4.setTextColor(Color.parseColor("#000000"));

        viewHolder.option1Radio.setChecked(false);
        viewHolder.option2Radio.setChecked(false);
        viewHolder.option3Radio.setChecked(false);
        viewHolder.option4Radio.setChecked(false);

        // Set the status of answered option

        if (model.getQ_status() != 2){
            String selected = model.getSelected();
            Options options = result.getOptions();
            int showOption = 0;
            if (selected.equals(options.getOption1())) showOption = 1;
            else if (selected.equals(options.getOption2())) showOption = 2;
            else if (selected.equals(options.getOption3())) showOption = 3;
            else if (selected.equals(options.getOption4())) showOption = 4;
            showAnswer(viewHolder, showOption);
        }else {// Make options clickable if not answered
            // Turns clicks back on, since showAnswer may have switched them off when this holder
            // last showed an answered question.
            viewHolder.option1Layout.setClickable(true);
            viewHolder.option2Layout.setClickable(true);
            viewHolder.option3Layout.setClickable(true);
            viewHolder.option4Layout.setClickable(true);

            viewHolder.mathOpt1Overlay.setClickable(true);
            viewHolder.mathOpt2Overlay.setClickable(true);
            viewHolder.mathOpt3Overlay.setClickable(true);
            viewHolder.mathOpt4Overlay.setClickable(true);

            viewHolder.option1Radio.setEnabled(true);
            viewHolder.option2Radio.setEnabled(true);
            viewHolder.option3Radio.setEnabled(true);
            viewHolder.option4Radio.setEnabled(true);
        }

        //set the question and options
        if (result.getFormula_status() == 1){//question has a formula
            //set up the mathview
            viewHolder.mathQuestion.setVisibility(View.VISIBLE);
            viewHolder.questionText.setVisibility(View.GONE);

            viewHolder.mathOption1.setVisibility(View.VISIBLE);
            viewHolder.mathOption2.setVisibility(View.VISIBLE);
            viewHolder.mathOption3.setVisibility(View.VISIBLE);
            viewHolder.mathOption4.setVisibility(View.VISIBLE);

            viewHolder.mathQuestion.setDisplayText(result.getQuestion());
            viewHolder.mathOption1.setDisplayText(result.getOptions().getOption1());
            viewHolder.mathOption2.setDisplayText(result.getOptions().getOption2());
            viewHolder.mathOption3.setDisplayText(result.getOptions().getOption3());
            viewHolder.mathOption4.setDisplayText(result.getOptions().getOption4());

            //remove all the radio button texts
            viewHolder.option1Radio.setText("");
            viewHolder.option2Radio.setText("");
            viewHolder.option3Radio.setText("");
            viewHolder.option4Radio.setText("");
        }else {
            viewHolder.mathQuestion.setVisibility(View.GONE);
            viewHolder.questionText.setVisibility(View.VISIBLE);

            viewHolder.mathOption1.setVisibility(View.GONE);
            viewHolder.mathOption2.setVisibility(View.GONE);
            viewHolder.mathOption3.setVisibility(View.GONE);
            viewHolder.mathOption4.setVisibility(View.GONE);

            // The two-argument Html.fromHtml exists from API 24 (N); older devices fall back to
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion(),Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_MODE_LEGACY));
                viewHolder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT| Html.FROM_HTML_MODE_LEGACY));
                viewHolder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT| Html.FROM_HTML_MODE_LEGACY));
                viewHolder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT| Html.FROM_HTML_MODE_LEGACY));
                viewHolder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT| Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.questionText.setText(Html.fromHtml(result.getQuestion()));
                viewHolder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1()));
                viewHolder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2()));
                viewHolder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3()));
                viewHolder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4()));
            }
        }

        //show an image
        if (result.getImage() != null && result.getImage().length() > 0){
            viewHolder.questionImage.setVisibility(View.VISIBLE);
            String url = "https://media.example/uploads/question/" + result.getImage();
            Picasso.get()
                    .load(url)
                    .into(viewHolder.questionImage, null);
        }else {
            viewHolder.questionImage.setVisibility(View.GONE);
        }

        //set options listener
        if (model.getQ_status() == 2){
          viewHolder.option1Layout.setOnClickListener(new OptionClickListener(this, result, viewHolder, model));
          viewHolder.mathOpt1Overlay.setOnClickListener(new Option1ClickListener(this, result, viewHolder, model));
          viewHolder.option2Layout.setOnClickListener(new Option2ClickListener(this, result, viewHolder, model));
          viewHolder.mathOpt2Overlay.setOnClickListener(new Option2AltClickListener(this, result, viewHolder, model));
          viewHolder.option3Layout.setOnClickListener(new Option3ClickListener(this, result, viewHolder, model));
          viewHolder.mathOpt3Overlay.setOnClickListener(new Option3AltClickListener(this, result, viewHolder, model));
          viewHolder.option4Layout.setOnClickListener(new Option4ClickListener(this, result, viewHolder, model));
          viewHolder.mathOpt4Overlay.setOnClickListener(new Option4AltClickListener(this, result, viewHolder, model));
        }

    }

    // Record option 1 as the answer of a not yet answered question
    public static void selectOption1(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder holder, ResultData_Model model) {
        // Guards against repeated clicks: once q_status has left 2 the method returns without
        // touching counts, timing or the view.
        if (model.getQ_status() == 2) {
            String selectedOption = result.getOptions().getOption1();
            adapter.showAnswer(holder, 1);
            model.setSelected(selectedOption);
            // An exact string match against the answer decides the outcome; a correct pick sets
            // status 1, a wrong one 0, and both add one to answeredCount.
            if (selectedOption.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                model.setQ_status(1);
            } else {
                adapter.answeredCount++;
                model.setQ_status(0);
            }
            model.setTime_taken(adapter.elapsedSeconds);
            // Restarting the counter makes the next answer measure only its own time. Example:
            // answering after 42 ticks stores 42 and sets the count back to 0; the listener must
            // be a Practice_2, as it is cast to that type to refresh the count text.
            adapter.elapsedSeconds = 0;
            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    // Record option 2 as the answer of a not yet answered question
    public static void selectOption2(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder holder, ResultData_Model model) {
        // Same steps as selectOption1, using the second option's text and showAnswer index 2.
        if (model.getQ_status() == 2) {
            String selectedOption = result.getOptions().getOption2();
            adapter.showAnswer(holder, 2);
            model.setSelected(selectedOption);
            if (selectedOption.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                model.setQ_status(1);
            } else {
                adapter.answeredCount++;
                model.setQ_status(0);
            }
            model.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    // Record option 3 as the answer of a not yet answered question
    public static void selectOption3(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder holder, ResultData_Model model) {
        // Same steps as selectOption1, using the third option's text and showAnswer index 3.
        if (model.getQ_status() == 2) {
            String selectedOption = result.getOptions().getOption3();
            adapter.showAnswer(holder, 3);
            model.setSelected(selectedOption);
            if (selectedOption.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                model.setQ_status(1);
            } else {
                adapter.answeredCount++;
                model.setQ_status(0);
            }
            model.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    // Record option 4 as the answer of a not yet answered question
    public static void selectOption4(PracticeAdapter adapter, PracticeResult result, PracticeViewHolder holder, ResultData_Model model) {
        // Same steps as selectOption1, using the fourth option's text and showAnswer index 4.
        if (model.getQ_status() == 2) {
            String selectedOption = result.getOptions().getOption4();
            adapter.showAnswer(holder, 4);
            model.setSelected(selectedOption);
            if (selectedOption.equals(result.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                model.setQ_status(1);
            } else {
                adapter.answeredCount++;
                model.setQ_status(0);
            }
            model.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((Practice_2) adapter.listener).updateCountText();
        }
    }

    /**
     * Locks every option of the row and highlights the chosen one: all option layouts and formula
     * overlays become non-clickable, the chosen radio is checked, colored and left enabled, and
     * the other three radios are disabled. An optionNumber outside 1 to 4, such as the 0 from an
     * unmatched stored answer, performs only the locking.
     */
    public final void showAnswer(PracticeViewHolder holder, int optionNumber) {
        holder.option1Layout.setClickable(false);// disable the parent layout of the question click listener
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);

        holder.mathOpt1Overlay.setClickable(false);
        holder.mathOpt2Overlay.setClickable(false);
        holder.mathOpt3Overlay.setClickable(false);
        holder.mathOpt4Overlay.setClickable(false);

        switch (optionNumber){
            case 1:
                holder.option1Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Radio.setChecked(true);
                holder.option1Radio.setEnabled(true);

                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                break;
            case 2:
                holder.option2Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Radio.setChecked(true);
                holder.option2Radio.setEnabled(true);

                holder.option4Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            case 3:
                holder.option3Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Radio.setChecked(true);
                holder.option3Radio.setEnabled(true);

                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;
            case 4:
                holder.option4Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Radio.setChecked(true);
                holder.option4Radio.setEnabled(true);

                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);
                break;

        }
    }

    /**
     * Rebuilds the filter from each record's current status and redraws the whole list. Example:
     * with five questions where records 2 and 4 are still unanswered, setShowAll(false) leaves two
     * rows, numbered 2 and 4; calling it with true only empties the filter.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        filteredResults.clear();// clear the filter results
        if (!showAll){
            for (int i = 0; i < results.size(); i++){
                ResultData_Model model = resultModels.get(i);
                if (model.getQ_status() == 2){
                    filteredResults.add(results.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count must match the list that onBindViewHolder reads in the same mode, or positions
        // would fall outside filteredResults.
        if (showAll) return results.size();
        else return filteredResults.size();
    }

    /**
     * Looks up every view of practice_item once per holder; each option has a radio, a layout, a
     * MathView and an overlay text view, and the layout and overlay are the views that receive
     * click listeners.
     */
    public class PracticeViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber, questionText;
        public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
        public ImageView questionImage;
        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
        public TextView mathOpt1Overlay, mathOpt2Overlay, mathOpt3Overlay, mathOpt4Overlay;

        public PracticeViewHolder(View practice) {
            super(practice);
            questionNumber = practice.findViewById(R.id.q_no);
            questionText = practice.findViewById(R.id.question);
            option1Radio = practice.findViewById(R.id.option1);
            option2Radio = practice.findViewById(R.id.option2);
            option3Radio = practice.findViewById(R.id.option3);
            option4Radio = practice.findViewById(R.id.option4);
            mathQuestion = practice.findViewById(R.id.mathQuestion);
            questionImage = practice.findViewById(R.id.qnImage);

            option1Layout = practice.findViewById(R.id.option1Lyt);
            option2Layout = practice.findViewById(R.id.option2Lyt);
            option3Layout = practice.findViewById(R.id.option3Lyt);
            option4Layout = practice.findViewById(R.id.option4Lyt);

            mathOption1 = practice.findViewById(R.id.mathOption1);
            mathOption2 = practice.findViewById(R.id.mathOption2);
            mathOption3 = practice.findViewById(R.id.mathOption3);
            mathOption4 = practice.findViewById(R.id.mathOption4);

            mathOpt4Overlay = practice.findViewById(R.id.mathOpt4Overlay);
            mathOpt3Overlay = practice.findViewById(R.id.mathOpt3Overlay);
            mathOpt2Overlay = practice.findViewById(R.id.mathOpt2Overlay);
            mathOpt1Overlay = practice.findViewById(R.id.mathOpt1Overlay);
        }
    }

    /**
     * Marker interface with no methods; the adapter casts its listener to Practice_2 to call
     * updateCountText.
     */
    public interface PracticeListener {

    }
}
