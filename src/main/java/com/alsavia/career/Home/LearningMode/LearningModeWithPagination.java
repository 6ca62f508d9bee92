/*
 * Runs a timed multiple-choice quiz, loading questions in pages and showing them one at a time.
 * onCreate reads the quiz parameters from the launching Intent and builds one 30-second
 * CountDownTimer, then loadQuestions picks a request by quizType. onQuestionsLoaded appends each
 * page to questionList and shows the question at questionIndex. A tap on an option colours it
 * green or red, highlights the correct option and posts a delayed PaginatedLearningModeTicker on
 * handler. When questionIndex runs past the list, showCurrentQuestion fetches the next page unless
 * a short page has already arrived, and otherwise closes the activity. stopTimers must run before
 * any manual move, because the countdown and the delayed post both share the same index.
 */
package com.alsavia.career.Home.LearningMode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.PqOptions;
import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Questions_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.learning.questions.PaginatedLearningModeTicker;
import app.learning.questions.PqQuestionsDirectCallback;
import app.learning.questions.PqQuestionsLoader;
import app.practice.HintDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;
import retrofit2.Call;

public class LearningModeWithPagination extends BaseActivity implements PqQuestionsLoader.QuestionsCallback {

    //components
    public TextView option1Text, option2Text, option3Text, option4Text, questionText, timerText;
    /**
     * Holds every page loaded so far, in order. questionIndex counts across all pages, so
     * pageIndex only decides which page to request next.
     */
    public ArrayList<Pq_Questions_Result> questionList;
    /**
     * Set only by showCurrentQuestion. The click handlers and isAnswerCorrect read it, and
     * loadQuestions keeps the options disabled while the first page is loading.
     */
    public Pq_Questions_Result currentQuestion;

    public MathView mathQuestionView, mathOption1View, mathOption2View, mathOption3View, mathOption4View;
    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    public View hideLayout1, hideLayout2, hideLayout3, hideLayout4;
    public ImageButton hintButton;
    public ProgressBar timeProgressBar;
    public CircularProgressBar loadingIndicator;

    //models
    public int questionIndex = 0;
    /**
     * Page number sent with each request. It goes up when the loaded list runs out, and onError
     * lowers it by one when a later page fails.
     */
    public int pageIndex = 0;
    /**
     * The countdown length is fixed from this value when the timer is built in onCreate. Later
     * changes only alter the reset text and the progress scale.
     */
    public int timeLimitSeconds = 30;
    /**
     * Set once a page arrives with fewer than 20 questions and never cleared, so after that,
     * running past the list finishes the activity.
     */
    public boolean lastPageReached = false;
    public boolean answerSelected = false;

    /**
     * Created in onCreate on the UI thread. It only carries the delayed step posted after an
     * answer, and stopTimers clears it.
     */
    public Handler handler;
    public CountDownTimer countDownTimer;
    /**
     * Chooses the request branch in loadQuestions: 2, 3, 4, 5 or 6.
     */
    public int quizType;

    public int subjectId;
    public int classId;
    public int statusCode;
    public int levelId;
    public String distId;
    public String examId;
    public String yearId;
    public String subjectName;
    /**
     * Fallback for every int extra read in onCreate except quamenix_type.
     */
    public final static int DEFAULT_INT = 0;
    public int userId;
    public int quamenixType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);

        //get values from previous Activity
        subjectId = getIntent().getIntExtra("sub_id", DEFAULT_INT);
        // Each extra that is missing falls back to 0, and each missing String extra is null; all
        // of these pass straight into the page requests.
        classId = getIntent().getIntExtra("cls", DEFAULT_INT);
        statusCode = getIntent().getIntExtra("status", DEFAULT_INT);
        levelId = getIntent().getIntExtra("level", DEFAULT_INT);

        quizType = getIntent().getIntExtra("type", DEFAULT_INT);
        distId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        subjectName = getIntent().getStringExtra("subject");
        // quamenix_type defaults to 10 when not passed and is used only by quiz type 6.
        quamenixType = getIntent().getIntExtra("quamenix_type", 10);

        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread, so posted work can touch views.
        handler = new Handler();

        //get USER_ID from preferences
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);

        timerText = findViewById(R.id.timerTV);
        timeProgressBar = findViewById(R.id.timeProgress);
        loadingIndicator = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        mathQuestionView = findViewById(R.id.mathQuestion);
        hintButton = findViewById(R.id.hint_icon);

        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);

        optionLayout1 = findViewById(R.id.mathOption1Lyt);
        optionLayout2 = findViewById(R.id.mathOption2Lyt);
        optionLayout3 = findViewById(R.id.mathOption3Lyt);
        optionLayout4 = findViewById(R.id.mathOption4Lyt);

        mathOption1View = findViewById(R.id.mathOption1);
        mathOption2View = findViewById(R.id.mathOption2);
        mathOption3View = findViewById(R.id.mathOption3);
        mathOption4View = findViewById(R.id.mathOption4);

        hideLayout1 = findViewById(R.id.mathHideLyt1);
        hideLayout2 = findViewById(R.id.mathHideLyt2);
        hideLayout3 = findViewById(R.id.mathHideLyt3);
        hideLayout4 = findViewById(R.id.mathHideLyt4);

        //the first MathView option does not take clicks or focus itself
        mathOption1View.setClickable(false);
        mathOption1View.setFocusable(false);
        // Must exist before loadQuestions, because the callbacks append to it and check its size.
        questionList = new ArrayList<>();

        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);
        optionLayout1.setOnClickListener(optionClickListener);
        optionLayout2.setOnClickListener(optionClickListener);
        optionLayout3.setOnClickListener(optionClickListener);
        optionLayout4.setOnClickListener(optionClickListener);
        hideLayout1.setOnClickListener(optionClickListener);
        hideLayout2.setOnClickListener(optionClickListener);
        hideLayout3.setOnClickListener(optionClickListener);
        hideLayout4.setOnClickListener(optionClickListener);

        //CountDownTimer is started on every question we show. Please refer countDownTimer.start() below
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeLimitSeconds), 1000) {
            @Override
            public void onTick(long millis) {
                // Shows the whole seconds left, rounded down; for example, 14 600 ms left shows
                // 14.
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millis)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Converts the remaining time to a percent of the limit using integer maths.
                    // With 15 000 ms left this gives 15 * 100 / 30 = 50. API 24 and later animate
                    // the change.
                    timeProgressBar.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millis) * 100 / timeLimitSeconds, true);
                } else {
                    timeProgressBar.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millis) * 100 / timeLimitSeconds);
                }
            }

            @Override
            public void onFinish() {
                // Runs only when no answer stopped the countdown, because stopTimers cancels it on
                // every tap.
                timerText.setText("");
                /* onFinish is automatically called when question time ends and the countdown reaches 0 */

                //no option is selected and we automatically go to next question
                questionIndex++;
                // Redraws with the next index. If that index passes the list, showCurrentQuestion
                // asks for another page or finishes.
                resetOptionsAndShow();
            }
        };

        loadQuestions();

    }

    /**
     * One listener serves all twelve option views; the tapped view's id chooses which option text
     * to check. Disabling the options and stopping the timers first blocks a second tap and the
     * timeout from also moving on.
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            //disable options and stop the timers if the user selects an option
            setOptionsEnabled(false);

            stopTimers();
            answerSelected = false;

            switch (view.getId()) {

                // Text options, used when formula_status is not 1. isAnswerCorrect runs before the
                // background is set, so when the tap is wrong the correct option is already green
                // and the tapped one turns red.
                case R.id.option1:
                    //is correct ?
                    option1Text.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option1Text.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.option2:
                    //is correct ?
                    option2Text.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option2Text.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.option3:
                    //is correct ?
                    option3Text.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option3Text.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.option4:
                    //is correct ?
                    option4Text.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option4Text.setTextColor(getResources().getColor(R.color.white));
                    break;

                // Math options: the outer layout and its overlay map to the same option, so
                // tapping either gives the same result.
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                    //is correct ?
                    optionLayout1.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption1View.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                    //is correct ?
                    optionLayout2.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption2View.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.mathOption3Lyt:
                case R.id.mathHideLyt3:
                    //is correct ?
                    optionLayout3.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption3View.setTextColor(getResources().getColor(R.color.white));
                    break;
                case R.id.mathOption4Lyt:
                case R.id.mathHideLyt4:
                    //is correct ?
                    optionLayout4.setBackgroundResource(isAnswerCorrect(currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption4View.setTextColor(getResources().getColor(R.color.white));
                    break;

                // An id outside the twelve handled cases returns without scheduling the advance.
                default:
                    return;
            }
            // The ticker is posted 10 seconds later. A Next or Previous tap before then cancels it
            // through stopTimers.
            scheduleNextQuestion();
        }
    };

    /**
     * The index only goes up while it is below the list size, so its highest value equals the
     * size. With 20 questions loaded and index 19, it becomes 20, and showCurrentQuestion then
     * requests the next page or finishes.
     */
    public void onNextClick(View v) {
        stopTimers();
        // Does nothing to the question while the list is empty, which happens while the first page
        // loads.
        if (questionList.size() > 0) {

            answerSelected = true;
            if (questionIndex < questionList.size()) {
                questionIndex++;
            }
            resetOptionsAndShow();
        }
    }

    /**
     * Only redraws when there is an earlier question; at index 0 the timers are still stopped.
     */
    public void onPreviousClick(View v) {
        stopTimers();
        if (questionList.size() > 0) {

            answerSelected = true;
            if (questionIndex > 0) {
                --questionIndex;
                resetOptionsAndShow();
            }
        }
    }

    /**
     * Shows the loading indicator and disables the options until onQuestionsLoaded or onError
     * replies. Every branch passes this activity as the callback.
     */
    public final void loadQuestions() {
        loadingIndicator.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);

        // the request depends on the quiz type passed in
        if (quizType == 3) {
            new PqQuestionsLoader().fetchPqQuestions(this, examId, yearId, distId, pageIndex, userId);
        } else if (quizType == 4) {
            new PqQuestionsLoader().fetchPqQuestionsWithSubject(this, examId, yearId, distId, subjectName, pageIndex, userId);
        } else if (quizType == 5) {
            new PqQuestionsLoader().fetchPqQuestionsByRange(this, subjectId, levelId, pageIndex, statusCode);
        } else if (quizType == 2) {
            new PqQuestionsLoader().fetchPqQuestionsByLevel(this, subjectId, classId, pageIndex, statusCode);
        } else if (quizType == 6) {
            // Quiz type 6 builds its Retrofit call here instead of through a loader method.
            // PqQuestionsDirectCallback wraps a loader and this activity so the reply reaches the
            // same callbacks.
            PqQuestionsLoader pqQuestionsLoader = new PqQuestionsLoader();
            CareerApi apiService = ApiClient.getRetrofit().create(CareerApi.class);
            Call<Pq_Questions_Response> resultCall = apiService.getPreliminaryByType("YOUR_API_KEY", subjectId, pageIndex, userId, quamenixType);
            resultCall.enqueue(new PqQuestionsDirectCallback(pqQuestionsLoader, this));
        }
    }

    /**
     * Returns true only when the tapped option's text exactly equals the answer. When it doesn't,
     * it also paints the first option whose text equals the answer green, in both its text view
     * and its math layout, and then returns false. Example: the answer is "B", the user taps
     * option 1 "A", and option 2 reads "B"; option 2 turns green here and the caller paints option
     * 1 red.
     */
    public boolean isAnswerCorrect(String mathOptionText) {

        if (currentQuestion.getAnswer().equals(mathOptionText)) return true;

        // We check for Formula and normal text. In both case, we highlight the answer
        PqOptions pqOptions = currentQuestion.getPqOptions();
        // Checks options in order 1 to 4, so when two options hold the same text as the answer,
        // only the first is highlighted.
        if (pqOptions.getOption1().equals(currentQuestion.getAnswer())) {

            //  correct answer is option1
            option1Text.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
            option1Text.setTextColor(getResources().getColor(R.color.white));
                optionLayout1.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mathOption1View.setTextColor(getResources().getColor(R.color.white));

        } else if (pqOptions.getOption2().equals(currentQuestion.getAnswer())) {
            option2Text.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
            option2Text.setTextColor(getResources().getColor(R.color.white));

                optionLayout2.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mathOption2View.setTextColor(getResources().getColor(R.color.white));

        } else if (pqOptions.getOption3().equals(currentQuestion.getAnswer())) {
            option3Text.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
            option3Text.setTextColor(getResources().getColor(R.color.white));

                optionLayout3.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mathOption3View.setTextColor(getResources().getColor(R.color.white));

        } else if (pqOptions.getOption4().equals(currentQuestion.getAnswer())) {
            option4Text.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
            option4Text.setTextColor(getResources().getColor(R.color.white));
                optionLayout4.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mathOption4View.setTextColor(getResources().getColor(R.color.white));

        }
        return false;
    }

    /**
     * While questionIndex is inside the list, resets the timer display to full, restarts the
     * countdown and renders that question. Past the end, it either requests another page or closes
     * the activity.
     */
    public final void showCurrentQuestion() {

        if (questionList.size() > questionIndex) {

            timerText.setText(String.valueOf(timeLimitSeconds));
            timeProgressBar.setProgress(100);
            countDownTimer.start();
            currentQuestion = questionList.get(questionIndex);

            // A formula_status of 1 shows the question and options through MathView. Any other
            // value hides those views and shows HTML-parsed text in the TextViews instead.
            if (currentQuestion.getFormula_status() == 1) {
                mathQuestionView.setVisibility(View.VISIBLE);
                optionLayout1.setVisibility(View.VISIBLE);
                optionLayout2.setVisibility(View.VISIBLE);
                optionLayout3.setVisibility(View.VISIBLE);
                optionLayout4.setVisibility(View.VISIBLE);

                questionText.setVisibility(View.GONE);
                option1Text.setVisibility(View.GONE);
                option2Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
                option4Text.setVisibility(View.GONE);

                mathQuestionView.setDisplayText(currentQuestion.getQuestion());
                mathQuestionView.setTextColor(getResources().getColor(R.color.white));
                mathOption1View.setDisplayText(currentQuestion.getPqOptions().getOption1());
                mathOption2View.setDisplayText(currentQuestion.getPqOptions().getOption2());
                mathOption3View.setDisplayText(currentQuestion.getPqOptions().getOption3());
                mathOption4View.setDisplayText(currentQuestion.getPqOptions().getOption4());

            } else {
                mathQuestionView.setVisibility(View.GONE);
                optionLayout1.setVisibility(View.GONE);
                optionLayout2.setVisibility(View.GONE);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);

                questionText.setVisibility(View.VISIBLE);
                option1Text.setVisibility(View.VISIBLE);
                option2Text.setVisibility(View.VISIBLE);
                option3Text.setVisibility(View.VISIBLE);
                option4Text.setVisibility(View.VISIBLE);

                // Html.fromHtml with a flags argument exists only from API 24, so older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                }
            }

            // The hint button shows only when the description is non-null and non-empty.
            hintButton.setVisibility(currentQuestion.getDescription() != null && currentQuestion.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
            // Set again for each question; currentQuestion is read when the button is tapped, not
            // when the listener is set.
            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HintDialog hintDialog = new HintDialog(LearningModeWithPagination.this, currentQuestion.getDescription(), currentQuestion.getHintImage(), currentQuestion.getFormula_status() == 1);
                    hintDialog.show();
                }
            });

        } else {

            //No more questions to show. Check if pagination required
            if (!lastPageReached) {
                // questionIndex is already equal to the list size, so after the new page is
                // appended it points at that page's first question.
                pageIndex++;
                loadQuestions();

            } else {
                //no more questions to show
                finish();
            }
        }
    }

    /**
     * Turns all twelve clickable option views on or off together, so text and math options follow
     * the same state.
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);
        optionLayout1.setEnabled(enabled);
        optionLayout2.setEnabled(enabled);
        optionLayout3.setEnabled(enabled);
        optionLayout4.setEnabled(enabled);
        hideLayout1.setEnabled(enabled);
        hideLayout2.setEnabled(enabled);
        hideLayout3.setEnabled(enabled);
        hideLayout4.setEnabled(enabled);
    }

    /**
     * Clears the previous answer's green and red colours before rendering, so no colour carries
     * over to the next question.
     */
    public final void resetOptionsAndShow() {
        option1Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        option1Text.setTextColor(getResources().getColor(R.color.black));
        option2Text.setTextColor(getResources().getColor(R.color.black));
        option3Text.setTextColor(getResources().getColor(R.color.black));
        option4Text.setTextColor(getResources().getColor(R.color.black));

        optionLayout1.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout2.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout3.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout4.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        mathOption1View.setTextColor(getResources().getColor(R.color.black));
        mathOption2View.setTextColor(getResources().getColor(R.color.black));
        mathOption3View.setTextColor(getResources().getColor(R.color.black));
        mathOption4View.setTextColor(getResources().getColor(R.color.black));

        showCurrentQuestion();
        setOptionsEnabled(true);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on handler, including the delayed
     * step from scheduleNextQuestion.
     */
    public final void stopTimers() {
        countDownTimer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response apiResponse) {
        loadingIndicator.setVisibility(View.GONE);

        if (questions != null) {
            // Handle valid response... it may be null
            if (questions.size() > 0) {
                // The page size is 20. A page of 13 marks the last page, so after those 13 the
                // next run past the end finishes. A full page of 20 leads to another request, and
                // if that comes back empty the activity finishes.
                if (questions.size() < 20) {
                    //pagination limit is 20
                    lastPageReached = true; //last page reached when response size < 20
                }
                setOptionsEnabled(true);
                // New questions are appended, so questionIndex keeps pointing at the right place
                // across pages.
                questionList.addAll(questions);
                showCurrentQuestion();
            } else {
                stopTimers();
                finish();
            }
        } else {
            //no questions returned. Stop the timers and close
            stopTimers();
            // The size is taken before finish so that PageNotFound opens only when no page had
            // loaded at all.
            int currentSize = questionList.size();
            finish();
            if (currentSize <= 0) {
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
    }

    @Override
    public void onError(String error) {
        // Handle error case
        loadingIndicator.setVisibility(View.GONE);
        stopTimers();
        if (questionList.size() > 0) {

            if (pageIndex > 0) {
                --pageIndex;
            }
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    /**
     * Posts the ticker 10 000 ms ahead; if handler were null, nothing would be scheduled.
     */
    public void scheduleNextQuestion() {
        if (handler != null) {
            handler.postDelayed(new PaginatedLearningModeTicker(this), 10000);
        }
    }

    /**
     * Closes the quiz at once; pending timers are cleared in onDestroy.
     */
    public void onClickBack(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and the pending delayed post so neither fires after the activity
        // is gone.
        stopTimers();
        super.onDestroy();
    }
}
