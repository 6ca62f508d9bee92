/*
 * Drives a RecyclerView of four-option practice questions. It keeps a parallel list of
 * ResultData_Model rows, one per question at the same index, that records each answer.
 * setQuestions rebuilds those rows as unanswered (status 2). onBindViewHolder draws the question
 * as HTML text or as MathView formulas, then either shows the stored answer through revealAnswer
 * or wires eight click listeners that call the static chooseOptionN methods. Those methods score
 * the choice, store the seconds counted by a background Timer, reset that counter and ask the
 * hosting TodayExamPage to refresh its counts.
 */
package app.practice.review;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.TodayExam.TodayExamPage;
import com.alsavia.career.Model.Options;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeQuestionAdapter extends RecyclerView.Adapter {


    /**
     * filteredQuestions is used only while showAllQuestions is false, and only setShowAllQuestions
     * refills it, so answering a question does not remove it from the list.
     */
    public ArrayList<TExamQuestResult> questions, filteredQuestions;
    public boolean showAllQuestions =true;
    /**
     * Only chooseOptionN changes these counters, and each call adds to them; setQuestions does not
     * reset them.
     */
    public int correctCount, answeredCount;
    /**
     * Rises by one each second on the timer. Each answer copies it into time_taken and sets it
     * back to 0, and setQuestions also zeroes it.
     */
    public long elapsedSeconds;
    public int examId;
    /**
     * Must be a TodayExamPage at runtime, because chooseOptionN casts it to call updateCountText.
     */
    public PracticeListener listener;
    public Timer timer;
    /**
     * results.get(i) belongs to questions.get(i); onBindViewHolder and setShowAllQuestions both
     * depend on this index pairing.
     */
    public ArrayList<ResultData_Model> results;
    public boolean isReview;
    /**
     * results starts empty, so setQuestions must run before any bind: getItemCount counts
     * questions, but onBindViewHolder reads results at the same index.
     */
    public PracticeQuestionAdapter(ArrayList<TExamQuestResult> questions, int examId,PracticeListener listener
                ,boolean isReview) {
        this.questions = questions;
        filteredQuestions = new ArrayList<>();
        this.examId = examId;
        this.listener = listener;
        answeredCount = 0;
        correctCount = 0;
        elapsedSeconds = 0;
        results = new ArrayList<>();
        // counts the seconds spent on the current question
        timer = new Timer();
        // The first tick comes after 1 ms and the next ones every 1000 ms, all on the Timer's own
        // background thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        }, 1, 1000);
        this.isReview = isReview;

    }

    /**
     * Shows a loaded exam: one unanswered result row (status 2) per question, in the same order.
     */
    public void setQuestions(ArrayList<TExamQuestResult> questions, int examId) {
        this.questions = questions;
        this.examId = examId;
        results.clear();
        for (TExamQuestResult q : questions) {
            // Status 2 marks the row unanswered; the question's text, four options, answer and the
            // exam id as a string are copied into the row.
            results.add(new ResultData_Model(q.getQuestion_id(), q.getSub_id(), q.getTop_parent(), 0L, 2, "null", null, 1,
                    q.getQ_type(), 0, String.valueOf(examId), q.getQuestion(), q.getDescription(), q.getOptions().getOption1(),
                    q.getOptions().getOption2(), q.getOptions().getOption3(), q.getOptions().getOption4(), q.getAnswer()));
        }
        // Resets the clock so the first answer is timed from when the questions load.
        elapsedSeconds = 0;
        // Applies the current filter again so filteredQuestions matches the new rows and the list
        // redraws.
        setShowAllQuestions(showAllQuestions);
    }

    public void setShowAllQuestions(boolean showAllQuestions) {
        this.showAllQuestions = showAllQuestions;
        filteredQuestions.clear();
        // When all questions are shown, filteredQuestions stays empty because binding then indexes
        // questions directly.
        if (!showAllQuestions) {
            for (int i = 0; i < questions.size(); i++) {
                // Example: statuses [1, 2, 0, 2] put questions at indices 1 and 3 into the
                // filtered list.
                if(this.results.get(i).getQ_status()==2)
                    filteredQuestions.add(questions.get(i));
            }
        }
        // A full redraw is needed because getItemCount may now read a different list.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.practice_item, parent, false);

        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionHolder = (QuestionViewHolder) holder;

        // Maps the filtered position back to the question's index in questions, so the number,
        // question and result row all use the full-list index. With the example above, filtered
        // position 1 becomes index 3 and shows number 4. indexOf returns the first equal element.
        if(!showAllQuestions) {

            TExamQuestResult q = filteredQuestions.get(position);
            position = questions.indexOf(q);
        }

        questionHolder.questionNumber.setText(String.valueOf(position+1));
        TExamQuestResult question = questions.get(position);
        ResultData_Model result = results.get(position);

        //***Reset All the colors***//
        questionHolder.option1Button.setTextColor(Color.parseColor("#000000"));
        questionHolder.option2Button.setTextColor(Color.parseColor("#000000"));
        questionHolder.option3Button.setTextColor(Color.parseColor("#000000"));
        questionHolder.option4Button.setTextColor(Color.parseColor("#000000"));
        questionHolder.mathOption1.setTextColor(Color.parseColor("#000000"));
        questionHolder.mathOption3.setTextColor(Color.parseColor("#000000"));
        questionHolder.mathOption2.setTextColor(Color.parseColor("#000000"));
        questionHolder.mathOption4.setTextColor(Color.parseColor("#000000"));
        questionHolder.option1Button.setChecked(false);
        questionHolder.option2Button.setChecked(false);
        questionHolder.option3Button.setChecked(false);
        questionHolder.option4Button.setChecked(false);

        // A status of 2 means the question is unanswered.
        // Otherwise highlight the option the user chose.
        if (result.getQ_status() != 2) {
            String chosenOption = result.getSelected();
            Options options = question.getOptions();
            int chosenIndex = chosenOption.equals(options.getOption1()) ? 1 :
                    chosenOption.equals(options.getOption2()) ? 2 :
                            chosenOption.equals(options.getOption3()) ? 3 :
                                    chosenOption.equals(options.getOption4()) ? 4 : 0;
            revealAnswer(questionHolder, chosenIndex);
        } else {
            // Make Options Clickable
            questionHolder.option1Layout.setClickable(true);
            questionHolder.option2Layout.setClickable(true);
            questionHolder.option3Layout.setClickable(true);
            questionHolder.option4Layout.setClickable(true);
            questionHolder.option1Overlay.setClickable(true);
            questionHolder.option2Overlay.setClickable(true);
            questionHolder.option3Overlay.setClickable(true);
            questionHolder.option4Overlay.setClickable(true);

            questionHolder.option1Button.setEnabled(true);
            questionHolder.option2Button.setEnabled(true);
            questionHolder.option3Button.setEnabled(true);
            questionHolder.option4Button.setEnabled(true);
        }
        // check if the question is a math question
        if (question.getFormula_status() == 1) {
            questionHolder.mathQuestion.setVisibility(View.VISIBLE);
            questionHolder.questionText.setVisibility(View.GONE);
            questionHolder.mathOption1.setVisibility(View.VISIBLE);
            questionHolder.mathOption2.setVisibility(View.VISIBLE);
            questionHolder.mathOption3.setVisibility(View.VISIBLE);
            questionHolder.mathOption4.setVisibility(View.VISIBLE);

            questionHolder.mathQuestion.setDisplayText(question.getQuestion());
            questionHolder.mathOption1.setDisplayText(question.getOptions().getOption1());
            questionHolder.mathOption2.setDisplayText(question.getOptions().getOption2());
            questionHolder.mathOption3.setDisplayText(question.getOptions().getOption3());
            questionHolder.mathOption4.setDisplayText(question.getOptions().getOption4());

            questionHolder.option1Button.setText("");
            questionHolder.option2Button.setText("");
            questionHolder.option3Button.setText("");
            questionHolder.option4Button.setText("");
        } else {
            questionHolder.mathQuestion.setVisibility(View.GONE);
            questionHolder.questionText.setVisibility(View.VISIBLE);
            questionHolder.mathOption1.setVisibility(View.GONE);
            questionHolder.mathOption2.setVisibility(View.GONE);
            questionHolder.mathOption3.setVisibility(View.GONE);
            questionHolder.mathOption4.setVisibility(View.GONE);


            // The Html.fromHtml form that takes flags exists only from API 24; older devices use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionHolder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                questionHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                questionHolder.questionText.setText(Html.fromHtml(question.getQuestion()));
                questionHolder.option1Button.setText(Html.fromHtml(question.getOptions().getOption1()));
                questionHolder.option2Button.setText(Html.fromHtml(question.getOptions().getOption2()));
                questionHolder.option3Button.setText(Html.fromHtml(question.getOptions().getOption3()));
                questionHolder.option4Button.setText(Html.fromHtml(question.getOptions().getOption4()));
            }
        }

        // With no image name (null or empty), the ImageView is hidden so a reused holder does not
        // show an earlier picture. Otherwise Picasso loads the image asynchronously from the
        // question-upload path.
        if (question.getImage()==null||question.getImage().length()<=0) {
            questionHolder.questionImage.setVisibility(View.GONE);
        } else {
            questionHolder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load("https://media.example/uploads/question/" + question.getImage()).into(questionHolder.questionImage,null);
        }

        // Define click listeners only while the question has not been answered (status 2)
        TExamQuestResult currentQuestion = question;
        ResultData_Model currentResult = result;
        // Answered rows skip this step; revealAnswer has already made their layouts and overlays
        // unclickable.
        if (result.getQ_status()==2) {
            // Each listener captures this question, holder and result row, so a tap updates the
            // row this holder showed when it was bound.
            questionHolder.option1Layout.setOnClickListener(new Option1LayoutClickListener(this, currentQuestion, questionHolder, currentResult));

            questionHolder.option1Overlay.setOnClickListener(new Option1OverlayClickListener(this, currentQuestion, questionHolder, currentResult));

            questionHolder.option2Layout.setOnClickListener(new Option2LayoutClickListener(this, currentQuestion, questionHolder, currentResult));


            questionHolder.option2Overlay.setOnClickListener(new Option2OverlayClickListener(this, currentQuestion, questionHolder, currentResult));


            questionHolder.option3Layout.setOnClickListener(new Option3LayoutClickListener(this, currentQuestion, questionHolder, currentResult));


            questionHolder.option3Overlay.setOnClickListener(new Option3OverlayClickListener(this, currentQuestion, questionHolder, currentResult));


            questionHolder.option4Layout.setOnClickListener(new Option4LayoutClickListener(this, currentQuestion, questionHolder, currentResult));

            questionHolder.option4Overlay.setOnClickListener(new Option4OverlayClickListener(this, currentQuestion, questionHolder, currentResult));

        }
    }

    /**
     * Locks a question after it is answered. It turns off clicks on all rows and overlays. For an
     * indexChosen of 1 to 4 it also colours that option's button and MathView, checks it and
     * disables the other three buttons. Any other value leaves the buttons' enabled states as they
     * were.
     */
    public final void revealAnswer(QuestionViewHolder questionHolder, int indexChosen) {
        // Make all options and overlays non-clickable while showing the result
        questionHolder.option1Layout.setClickable(false);
        questionHolder.option2Layout.setClickable(false);
        questionHolder.option3Layout.setClickable(false);
        questionHolder.option4Layout.setClickable(false);
        questionHolder.option1Overlay.setClickable(false);
        questionHolder.option2Overlay.setClickable(false);
        questionHolder.option3Overlay.setClickable(false);
        questionHolder.option4Overlay.setClickable(false);

        switch (indexChosen) {
            case 1:
                questionHolder.option1Button.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.mathOption1.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.option1Button.setChecked(true);
                questionHolder.option1Button.setEnabled(true);
                questionHolder.option2Button.setEnabled(false);
                questionHolder.option3Button.setEnabled(false);
                questionHolder.option4Button.setEnabled(false);
                break;
            case 2:
                questionHolder.option2Button.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.mathOption2.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.option2Button.setChecked(true);
                questionHolder.option2Button.setEnabled(true);
                questionHolder.option4Button.setEnabled(false);
                questionHolder.option3Button.setEnabled(false);
                questionHolder.option1Button.setEnabled(false);
                break;
            case 3:
                questionHolder.option3Button.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.mathOption3.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.option3Button.setChecked(true);
                questionHolder.option3Button.setEnabled(true);
                questionHolder.option2Button.setEnabled(false);
                questionHolder.option4Button.setEnabled(false);
                questionHolder.option1Button.setEnabled(false);
                break;
            case 4:
                questionHolder.option4Button.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.mathOption4.setTextColor(Color.parseColor("#0dab51"));
                questionHolder.option4Button.setChecked(true);
                questionHolder.option4Button.setEnabled(true);
                questionHolder.option2Button.setEnabled(false);
                questionHolder.option3Button.setEnabled(false);
                questionHolder.option1Button.setEnabled(false);
                break;
        }
    }

    // ViewHolder class to hold the UI components for each item
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber, questionText;
        public RadioButton option1Button, option2Button, option3Button, option4Button;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
        public ImageView questionImage;
        public TextView option1Overlay, option2Overlay, option3Overlay, option4Overlay;
        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNumber = itemView.findViewById(R.id.q_no);
            questionText = itemView.findViewById(R.id.question);

            option1Button = itemView.findViewById(R.id.option1);
            option2Button = itemView.findViewById(R.id.option2);
            option3Button = itemView.findViewById(R.id.option3);
            option4Button = itemView.findViewById(R.id.option4);

            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);

            option1Layout = itemView.findViewById(R.id.option1Lyt);
            option2Layout = itemView.findViewById(R.id.option2Lyt);
            option3Layout = itemView.findViewById(R.id.option3Lyt);
            option4Layout = itemView.findViewById(R.id.option4Lyt);

            // Math Options Initialize
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);

            option4Overlay = itemView.findViewById(R.id.mathOpt4Overlay);
            option3Overlay = itemView.findViewById(R.id.mathOpt3Overlay);
            option2Overlay = itemView.findViewById(R.id.mathOpt2Overlay);
            option1Overlay = itemView.findViewById(R.id.mathOpt1Overlay);

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the active filter; in filtered mode it changes only when
        // setShowAllQuestions is called again.
        return showAllQuestions?questions.size():filteredQuestions.size();
    }

    /**
     * Declares no methods; chooseOptionN casts the listener to TodayExamPage instead.
     */
    public interface PracticeListener{

    }

    /**
     * Scores option 1 once for one question and changes only a row still at status 2. It locks the
     * views and stores the option text. It sets status 1 if that text equals the answer and 0
     * otherwise, and adds one to answeredCount, and to correctCount when right. It then stores the
     * elapsed seconds, restarts the clock and refreshes the host's counts. Example: a correct
     * answer after 17 ticks stores time_taken 17 and status 1, and raises both counters by one.
     */
    public static void chooseOption1(PracticeQuestionAdapter adapter, TExamQuestResult question, QuestionViewHolder holder, ResultData_Model result) {
        if (result.getQ_status() == 2) {
            String chosenOption = question.getOptions().getOption1();

            // The status changes only after revealAnswer, and the status 2 check above is what
            // blocks a second scoring.
            adapter.revealAnswer(holder, 1);
            // now also mark the answer as the chosen option
            result.setSelected(chosenOption);
            // The comparison is exact string equality with the answer text.
            if (chosenOption.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);

            } else {
                adapter.answeredCount++;
                result.setQ_status(0);

            }
            result.setTime_taken(adapter.elapsedSeconds);
            // Zeroing here times the next answer from this moment, not from the load.
            adapter.elapsedSeconds = 0;
            ((TodayExamPage) adapter.listener).updateCountText();
        }
    }
    /**
     * Follows the same steps as chooseOption1 for option 2; the index given to revealAnswer must
     * match the option text taken, or the highlight and the stored choice would differ.
     */
    public static void chooseOption2(PracticeQuestionAdapter adapter, TExamQuestResult question, QuestionViewHolder holder, ResultData_Model result) {
        if (result.getQ_status() == 2) {
            String chosenOption = question.getOptions().getOption2();
            adapter.revealAnswer(holder, 2);
            // now also mark the answer as the chosen option
            result.setSelected(chosenOption);
            if (chosenOption.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);

            } else {
                adapter.answeredCount++;
                result.setQ_status(0);

            }
            // Stores the seconds since the last answer or load, then starts counting again from
            // zero.
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((TodayExamPage) adapter.listener).updateCountText();
        }
    }
    /**
     * Follows the same steps as chooseOption1 for option 3, changing only a row still at status 2.
     */
    public static void chooseOption3(PracticeQuestionAdapter adapter, TExamQuestResult question, QuestionViewHolder holder, ResultData_Model result) {
        if (result.getQ_status() == 2) {

            // perform all this only if question has not been answered
            String chosenOption = question.getOptions().getOption3();
            adapter.revealAnswer(holder, 3);
            // now also mark the answer as the chosen option
            result.setSelected(chosenOption);
            if (chosenOption.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);

            } else {
                adapter.answeredCount++;
                result.setQ_status(0);
            }
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((TodayExamPage) adapter.listener).updateCountText();
        }
    }


    /**
     * Follows the same steps as chooseOption1 for option 4, changing only a row still at status 2.
     */
    public static void chooseOption4(PracticeQuestionAdapter adapter, TExamQuestResult question, QuestionViewHolder holder, ResultData_Model result) {
        if (result.getQ_status() == 2) {
            String chosenOption = question.getOptions().getOption4();
            adapter.revealAnswer(holder, 4);
            // now also mark the answer as the chosen option
            result.setSelected(chosenOption);
            if (chosenOption.equals(question.getAnswer())) {
                adapter.correctCount++;
                adapter.answeredCount++;
                result.setQ_status(1);

            } else {
                adapter.answeredCount++;
                result.setQ_status(0);

            }
            result.setTime_taken(adapter.elapsedSeconds);
            adapter.elapsedSeconds = 0;
            ((TodayExamPage) adapter.listener).updateCountText();
        }
    }
}
