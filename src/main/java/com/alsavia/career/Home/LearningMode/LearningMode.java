/*
 * Runs a timed, paged multiple-choice quiz screen. onCreate reads the quiz parameters from the
 * launching Intent and the stored user id, then fetchQuestions picks a request by type and hands
 * the reply to a callback that ends in onQuestionsLoaded or onError. Each question gets a
 * 30-second countdown. Choosing an option colours it, reveals the correct option when the choice
 * is wrong, and posts a LearningModeTicker to the shared handler. questionIndex walks the
 * accumulated questions list; stepping past its end fetches another page unless lastPage is set,
 * and otherwise the activity finishes.
 */
package com.alsavia.career.Home.LearningMode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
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
import app.learning.questions.LearningModeTicker;
import app.learning.questions.PqQuestionsFetchCallback;
import app.learning.questions.PqQuestionsLoadCallback;
import app.learning.questions.PqQuestionsLoader;
import app.learning.questions.PqQuestionsRetryCallback;
import app.learning.questions.PqQuestionsStatusCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Receives loaded pages and failures through PqQuestionsLoader.QuestionsCallback, which is how
 * every fetch branch reports back into the screen.
 */
public class LearningMode extends BaseActivity implements PqQuestionsLoader.QuestionsCallback {

    public TextView timerText;
    public ProgressBar timeProgress;
    public CircularProgressBar loadingProgress;
    public TextView questionText, option1Text, option2Text, option3Text, option4Text;

    /**
     * Holds every page loaded so far, so questionIndex counts across pages and page boundaries are
     * invisible to Next/Previous.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public Pq_Questions_Result currentQuestion;

    /**
     * Shared by scheduleAutoAdvance for delayed posts; stopTimer clears everything queued on it.
     */
    public Handler handler;

    public int subId, status, cls, level, type, userId, quamenixType;

    public int qrCode;

    public int examType;

    public String pqDistId, pqExamId, pqYearId, subject, pscType, subjectType;

    /**
     * page starts at 0 here but is overwritten in onCreate from the "page" extra, which then
     * becomes the first page requested.
     */
    public int questionIndex = INITIAL_INDEX, page = 0;
    /**
     * Set once a reply carries fewer than 20 items; after that, running past the end finishes the
     * activity instead of fetching again.
     */
    public boolean lastPage = false;
    public static final int INITIAL_INDEX = 0;

    public CountDownTimer timer;

    /**
     * Set true by manual Next/Previous and reset to false when an option is chosen.
     */
    public boolean navigated = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        subId = getIntent().getIntExtra("sub_id", 0);
        cls = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        page = getIntent().getIntExtra("page", 0);

        pscType = getIntent().getStringExtra("pscType");
        subjectType = getIntent().getStringExtra("subjectType");

        qrCode = getIntent().getIntExtra("qrCode", 0);
        examType = getIntent().getIntExtra("examType", 0);

        // When the extra is absent, quamenixType falls back to 10 rather than 0 like the other ints.
        quamenixType = getIntent().getIntExtra("quamenix_type", 10);

        handler = new Handler();

        // Falls back to 0 when no user id was stored; the value is sent with most of the question
        // requests.
        SharedPreferences shp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = shp.getInt("user_id", 0);

        timerText = findViewById(R.id.timerTV);
        timeProgress = findViewById(R.id.timeProgress);
        loadingProgress = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);

        questions = new ArrayList<>();

        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);

        // A single 30-second countdown ticking once per second, restarted by showCurrentQuestion
        // for every question.
        timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(1)) {
            // This the method to show how much seconds left, change the format if needed.
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Converts the seconds left into a percentage of 30, e.g. 15 s left gives 15 *
                    // 100 / 30 = 50; from API 24 the change is animated.
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / 30, true);
                } else {
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / 30);
                }
            }

            @Override
            public void onFinish() {
                timerText.setText("");
                // Show the next questions.
                questionIndex++;
                showNextQuestion();
            }
        };

        fetchQuestions();
    }

    // Loading the questions from server
    public final void fetchQuestions() {
        // The spinner stays visible and the options stay disabled until onQuestionsLoaded or
        // onError runs.
        loadingProgress.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);


        // type selects the endpoint. Types 8, 6, 7 and 28 build a Retrofit call here, each wrapped
        // in its own callback class; types 3, 4, 5 and 2 go through loader methods. Any other type
        // sends no request and leaves the spinner showing.
        if (type == 8) {
            PqQuestionsLoader loader = new PqQuestionsLoader();
            ApiClient.getRetrofit().create(CareerApi.class).getBookQuestionsPq(
                    "API_KEY",
                    this.subId,
                    page,
                    this.qrCode
            ).enqueue(new PqQuestionsStatusCallback(loader, this));
        } else if (type == 3)
            new PqQuestionsLoader().fetchPqQuestions(this, pqExamId, pqYearId, pqDistId, page, userId);
        else if (type == 4)
            new PqQuestionsLoader().fetchPqQuestionsWithSubject(this, pqExamId, pqYearId, pqDistId, subject, page, userId);
        else if (type == 5)
            new PqQuestionsLoader().fetchPqQuestionsByRange(this, subId, level, page, status);
        else if (type == 2) {
            new PqQuestionsLoader().fetchPqQuestionsByLevel(this, subId, cls, page, status);
        } else if (type == 6) {
            PqQuestionsLoader loader = new PqQuestionsLoader();
            ApiClient.getRetrofit().create(CareerApi.class).getLearningQuestionsBySubType(
                    "API_KEY",
                    this.subId,
                    page,
                    this.userId,
                    this.quamenixType,
                    this.status,
                    this.subjectType
            ).enqueue(new PqQuestionsRetryCallback(loader, this));
        } else if (type == 7) {
            PqQuestionsLoader loader = new PqQuestionsLoader();
            // For type 7, examType 1 selects the preliminary endpoint and any other value the
            // LDC-by-type endpoint; both take the same arguments.
            CareerApi careerApi = ApiClient.getRetrofit().create(CareerApi.class);
            (this.examType == 1
                    ? careerApi.getPreliminary(
                            "API_KEY",
                            this.subId,
                            page,
                            this.userId,
                            this.pscType,
                            this.status
                    )
                    : careerApi.getLdcQuestionsByType(
                            "API_KEY",
                            this.subId,
                            page,
                            this.userId,
                            this.pscType,
                            this.status
                    )).enqueue(new PqQuestionsFetchCallback(loader, this));
        } else if (type == 28) {
            PqQuestionsLoader loader = new PqQuestionsLoader();
            // This endpoint takes userId before page, unlike the other calls.
            ApiClient.getRetrofit().create(CareerApi.class).getInstituteQuestionsPq(
                    "API_KEY",
                    this.subId,
                    this.userId,
                    this.page
            ).enqueue(new PqQuestionsLoadCallback(loader, this));
        }

    }


    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Options are disabled and the countdown and pending posts are cleared first, so a
            // second tap or an expiring timer cannot grade or advance the same question again.
            setOptionsEnabled(false);
            stopTimer();
            navigated = false;

            switch (view.getId()) {
                case R.id.option1:
                    // isCorrectAnswer may paint the correct option green as a side effect before
                    // this line sets the chosen option's green or red background.
                    option1Text.setBackgroundResource(isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option1Text.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                case R.id.option2:
                    option2Text.setBackgroundResource(isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option2Text.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                case R.id.option3:
                    option3Text.setBackgroundResource(isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option3Text.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                case R.id.option4:
                    option4Text.setBackgroundResource(isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option4Text.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
            }
        }
    };

    /**
     * Posts a LearningModeTicker with a 10-second delay; nothing is posted when the handler is
     * null.
     */
    public static void scheduleAutoAdvance(LearningMode mode) {
        if (mode.handler != null) {
            mode.handler.postDelayed(new LearningModeTicker(mode), 10000);
        }
    }


    // On a wrong selection, highlights the option holding the correct answer.
    public static boolean isCorrectAnswer(LearningMode mode, String selectedOption) {
        // Matching is exact string equality between the stored answer and the option text. On a
        // miss, options are checked in order 1 to 4 and only the first match is highlighted; if
        // none matches, nothing is highlighted and false is still returned.
        if (mode.currentQuestion.getAnswer().equals(selectedOption)) {
            return true;
        } else {
            PqOptions options = mode.currentQuestion.getPqOptions();

            if (options.getOption1().equals(mode.currentQuestion.getAnswer())) {
                mode.option1Text.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option1Text.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption2().equals(mode.currentQuestion.getAnswer())) {
                mode.option2Text.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option2Text.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption3().equals(mode.currentQuestion.getAnswer())) {
                mode.option3Text.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option3Text.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption4().equals(mode.currentQuestion.getAnswer())) {
                mode.option4Text.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option4Text.setTextColor(mode.getResources().getColor(R.color.white));
            }
            return false;
        }
    }

    // Navigate the questions
    public void onNextClick(View view) {
        // Cancels the countdown and any pending post so the old question cannot advance after the
        // user moves.
        stopTimer();
        if (questions.size() > 0) {
            navigated = true;
            // The index may reach questions.size(), one past the last item, e.g. 20 loaded with
            // index 19 becomes 20, so showCurrentQuestion fetches the next page or finishes.
            if (questionIndex < questions.size()) {
                questionIndex++;
            }
            showNextQuestion();
        }
    }

    public void onPreviousClick(View view) {
        stopTimer();
        if (questions.size() > 0) {
            navigated = true;
            // At index 0 nothing is re-shown, so the countdown stays stopped and the options keep
            // their current state.
            if (questionIndex > 0) {
                questionIndex--;
                showNextQuestion();
            }
        }
    }

    // Show the current questions
    public final void showCurrentQuestion() {

        // There are three outcomes: show the question at questionIndex, fetch the next page when
        // the index is past the end and more pages may exist, or finish.
        if (questions.size() > questionIndex) {
            // Resets the display to a full 30 seconds before restarting the same countdown object.
            timerText.setText(String.valueOf(30));
            timeProgress.setProgress(100);
            timer.start();
            currentQuestion = questions.get(questionIndex);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Question and option text is rendered as HTML; the compact mode flag only exists
                // from API 24.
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
        } else if (!lastPage) {
            // page is advanced before the request; onError moves it back so a failed page can be
            // requested again.
            page++;
            fetchQuestions();
        } else {
            // Questions completed.
            finish();
        }
    }

    public final void setOptionsEnabled(boolean enabled) {
        option1Text.setEnabled(enabled);
        option2Text.setEnabled(enabled);
        option3Text.setEnabled(enabled);
        option4Text.setEnabled(enabled);

    }

    public final void showNextQuestion() {
        // Clears the green or red grading from the previous question before the next one is shown.
        option1Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        option1Text.setTextColor(getResources().getColor(R.color.black));
        option2Text.setTextColor(getResources().getColor(R.color.black));
        option3Text.setTextColor(getResources().getColor(R.color.black));
        option4Text.setTextColor(getResources().getColor(R.color.black));

        showCurrentQuestion();

        // Runs after showCurrentQuestion, so the options are enabled after the new text is in
        // place.
        setOptionsEnabled(true);
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> list, Pq_Questions_Response questions_response) {
        // Reached for every reply, so the spinner is hidden whatever the outcome.
        loadingProgress.setVisibility(View.GONE);
        if (list != null) {
            if (list.size() > 0) {
                // A page of 20 is treated as full. If the final page has exactly 20 items, one
                // more request returns an empty list, which finishes the activity below.
                if (list.size() < 20) {
                    lastPage = true;
                }
                setOptionsEnabled(true);
                questions.addAll(list);
                // questionIndex already points just past the old items, so it now falls on the
                // first question of the new page.
                showCurrentQuestion();
            } else {
                stopTimer();
                finish();
            }
        } else {
            // A null list ends the screen; PageNotFound opens only when no questions were ever
            // loaded.
            stopTimer();
            int length = questions.size();
            finish();
            if (length <= 0) {
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
    }

    @Override
    public void onError(String error) {
        loadingProgress.setVisibility(View.GONE);
        stopTimer();
        // With questions already loaded, the screen stays open and only a toast reports the
        // failure; page is stepped back, never below 0.
        if (questions.size() > 0) {
            if (page > 0)
                page--;
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing loaded yet, so the quiz is replaced by ConnectionFail.
            finish();
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every callback and message queued on the
     * handler, including all pending auto-advance posts.
     */
    public final void stopTimer() {
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping before teardown keeps the countdown and any delayed post from running against a
        // destroyed activity.
        stopTimer();
        super.onDestroy();
    }
}
