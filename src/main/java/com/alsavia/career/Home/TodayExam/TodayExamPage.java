/*
 * Runs a timed exam: it loads the questions, shows them in a list, counts down, and submits the
 * answers once. onCreate reads the exam details from the launch intent and asks
 * ExamQuestRepository for either PSC questions or today's exam questions. The timer service starts
 * only after onQuestionsLoaded has filled the adapter. Each broadcast tick updates the timer text,
 * and a tick at zero calls submitExam. submitExam sends the answers online, or stores an Exam row
 * and schedules a JobScheduler job when offline or when the PSC upload fails. The submitted and
 * timedOut flags stop a second submission from the online and timer paths.
 */
package com.alsavia.career.Home.TodayExam;

import app.helpers.network.state.NetworkUtil;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.career.core.data.ExamRepository;
import app.practice.review.ExamQuestRepository;
import app.career.core.ui.exam.ExamResultDialog;
import app.practice.review.PracticeQuestionAdapter;
import app.practice.PracticeRepository2;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One screen of the exam; isPsc, read from the intent, picks both the question loader and how
 * submitExam reports the result.
 */
public class TodayExamPage extends BaseActivity implements ExamQuestRepository.ExamQuestLoadListener, PracticeQuestionAdapter.PracticeListener, PracticeRepository2.PracticeCallback, Serializable {

    public CircularProgressBar progressBar;
    public ImageButton filterButton;
    public int userId, instituteId;
    public TextView totalQuesText , totalMarkText,countText,titleText,timerText;
    public int missedCount, wrongCount, totalQuestions, totalMarks, durationMinutes,districtId;
    public PracticeQuestionAdapter adapter;

    public RecyclerView recyclerView;

    public ExamQuestRepository presenter;

    public String endTime;
    /**
     * Static, so its value outlives this instance; onCreate clears it, and onResume submits
     * instead of re-registering the timer receiver when it is set.
     */
    public static boolean submitPending = false;
    public JobScheduler jobScheduler;
    public boolean isPsc;

    // Latest countdown value received from the timer
    public long countdownMillis;
    /**
     * Set once on the first tick at or below zero; later ticks are then ignored.
     */
    public boolean timedOut = false;
    /**
     * The online branch of submitExam returns early when this is already true, so repeated dialog
     * confirmations or a timeout after a manual submit do not submit twice.
     */
    public boolean submitted = false;
    // Number of timer ticks received
    public int tickCount = 0;
    public int examId,examType;
    /**
     * Holds the same list object as adapter.results at submit time and is passed to the summary
     * screen.
     */
    public ArrayList<ResultData_Model> resultList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);

        // Reset state
        timedOut = false;
        submitted = false;
        // This flag is static, so it must be cleared here or a flag left by an earlier exam would
        // make onResume submit the new exam at once.
        submitPending = false;

        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        titleText =  findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);

        // A missing extra gives 0, so a launch without exam_id or duration loads exam 0 and gets a
        // zero-minute timer.
        examId = getIntent().getIntExtra("exam_id",0);
        totalQuestions = getIntent().getIntExtra("total_ques",0);
        totalMarks = getIntent().getIntExtra("total_mark",0);
        examType = getIntent().getIntExtra("exam_type",0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        // May be null; startTimerService treats a null or unparsable value as having no window
        // end.
        endTime = getIntent().getStringExtra("end_time");
        districtId = getIntent().getIntExtra("district_id", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        if(isPsc){
            titleText.setText(getIntent().getStringExtra("exam_name"));
        }

        totalQuesText = findViewById(R.id.total_ques);
        totalMarkText = findViewById(R.id.total_mark);

        totalQuesText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMarks));

        presenter = new ExamQuestRepository();

        // The ids default to 0 when no user has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        // Initialize adapter
        adapter = new PracticeQuestionAdapter(new ArrayList<>(), userId, this,isPsc);

        // Reset tick count
        tickCount = 0;


        timerText = findViewById(R.id.timerTopTV);

        countText = findViewById(R.id.countTV);
        recyclerView = findViewById(R.id.practiceRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // PSC exams load through loadQuestions with district, institute and an "online" mode;
        // other exams load by exam id only. Both answer through onQuestionsLoaded or onLoadFailed.
        if(isPsc){
            presenter.loadQuestions(this, examId, districtId, userId, instituteId, "online");
        }else{
            presenter.fetchTodayExamQuestions(this, examId);

        }
    }


    // Receives timer ticks from the timer service
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // timedOut is checked first, so ticks that arrive after the timeout neither redraw the
            // text nor submit again.
            if (timedOut) return; // Don't process ticks after timeout

            // An intent without extras does not count as a tick; with extras, a missing
            // "countdown" value reads as 0 and so triggers the timeout.
            if (intent.getExtras() != null) {
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                tickCount++;

                // Hours are not wrapped, only minutes and seconds. For example, 3,725,000 ms gives
                // 3725 s and shows as "01 h: 02 m: 5 s".
                String timeFormat = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

                timerText.setText(timeFormat);

                // Store current countdown value
                countdownMillis = millisUntilFinished;

                // Check for timeout
                if (millisUntilFinished <= 0 && !timedOut) {
                    // The flag is set before submitExam runs, so a tick delivered during
                    // submission returns at the top; the final tick is counted a second time here.
                    timedOut = true;
                    tickCount++;

                    timerText.setText("Time Out...!");
                    timerText.setTextColor(Color.RED);

                    // Submit the exam
                    submitExam();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so Back never leaves the exam directly; only confirming the dialog
        // submits and exits.
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? " +
                        "Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", (dialogInterface, i) -> submitExam())
                .show();
    }


    /**
     * menu1 shows every question and menu2 sets the adapter's filtered view; the list is then
     * scrolled to the top so the new set starts from its first item.
     */
    public void onClickFilter(View view) {
        PopupMenu popup = new PopupMenu(this, filterButton);
        popup.inflate(R.menu.pop_up_filter);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu1:
                        adapter.setShowAllQuestions(true);
                        break;

                    case R.id.menu2:
                        adapter.setShowAllQuestions(false);
                        break;

                    default:
                        return false;
                }
                recyclerView.scrollToPosition(0);
                return false;
    }
        });
        popup.show();
    }

    public void onClickPractice(View view) {
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? " +
                        "Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", (dialogInterface, i) -> submitExam())
                .show();
    }

    /**
     * Both dialogs submit on confirm; they differ only in the title, which warns when no question
     * has been answered.
     */
    public void onClickPractice_2Done(View view) {
        if (adapter.answeredCount > 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Submit")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", (dialogInterface, i) -> submitExam())
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("No question attended")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", (dialogInterface, i) -> submitExam())
                    .show();
        }
    }

    // Submits the exam online, or saves it for later upload when offline
    public final void submitExam() {
        // The network is checked at submit time, so the same call either uploads the exam or
        // stores it locally.
        if (NetworkUtil.isOnline(this)) {

            if (submitted)
                return; // ignore repeated invocation

            // The flag is set before any work so that a timer tick arriving during upload cannot
            // start a second submission.
            submitted = true;
            // Duration and remaining time in seconds (not used further)
            int secondsRequired = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int secondsRemaining = (int) TimeUnit.MILLISECONDS.toSeconds(countdownMillis);

            // Calculate missed questions and wrong answers
            missedCount = totalQuestions - adapter.answeredCount;
            // For example, 50 questions with 30 answered and 22 correct give missed 20 and wrong
            // 8.
            wrongCount = adapter.answeredCount - adapter.correctCount;

            // Keep the answered results
            resultList = adapter.results;

            // Create intent for summary
            Intent intent = new Intent(this, PracticeSummary.class);

            // Use tickCount instead of calculated seconds
            intent.putExtra("seconds", tickCount);

            // Add safety checks for negative values
            intent.putExtra("attend", Math.min(adapter.answeredCount, totalQuestions));
            // The clamping keeps the summary within range even if the adapter counts exceed
            // totalQuestions.
            intent.putExtra("correct_ans", Math.min(adapter.correctCount, totalQuestions));
            intent.putExtra("missed", Math.max(missedCount, 0));
            intent.putExtra("wrong", Math.max(wrongCount, 0));
            // examId is sent under both today_exam_id and psc_exam_id, so the summary screen can
            // read it under either key.
            intent.putExtra("result", resultList);
            intent.putExtra("today_exam_id", examId);
            intent.putExtra("type", examType);
            intent.putExtra("isToday", true);

            intent.putExtra("isPsc", isPsc);
            intent.putExtra("district_id", districtId);
            intent.putExtra("psc_exam_id", examId);

            // Online submission
            if (isPsc) {
                // For PSC exams the summary intent is not started here; the page stays open behind
                // the spinner until submitPractice calls onSummaryLoaded on success or onError on
                // failure.
                progressBar.setVisibility(View.VISIBLE);
                PracticeRepository2 practiceRepository = new PracticeRepository2();
                Gson gson2 = new Gson();
                String result = gson2.toJson(adapter.results);
                // The answers travel as a JSON string built by Gson from adapter.results, with
                // tickCount as the time taken.
                practiceRepository.submitPractice(this, userId, tickCount, adapter.answeredCount, missedCount, adapter.correctCount, wrongCount, result, examType, examId, isPsc,districtId, instituteId);
            } else {
                // finish is called before startActivity, so the summary replaces this page and
                // Back cannot return to the exam.
                finish();
                startActivity(intent);
            }
        } else {
            // The offline branch does not test the flag before saving; it sets it so that a later
            // online attempt returns early.
            submitted = true;
            // Duration and remaining time in seconds (not used further)
            int secondsRequired = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int secondsRemaining = (int) TimeUnit.MILLISECONDS.toSeconds(countdownMillis);

            // Calculate missed questions and wrong answers
            missedCount = totalQuestions - adapter.answeredCount;
            wrongCount = adapter.answeredCount - adapter.correctCount;



            Gson gson2 = new Gson();
            String result = gson2.toJson(adapter.results);
            // Stores the same counts and JSON answers as an online submit, with empty strings and
            // zero for the remaining constructor fields.
            Exam exam = new Exam(userId,tickCount,adapter.answeredCount, missedCount, adapter.correctCount, wrongCount, result,examType, String.valueOf(examId), "", "", "", "", 0,districtId,instituteId,false,"");
            // The database write and job scheduling run off the main thread; finish below does not
            // wait for them.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {


                    ExamRepository repository = ExamRepository.get(TodayExamPage.this);
                    repository.save(exam);

                    // Job id 1 is used here and in onError, so scheduling again replaces any
                    // pending job with that id instead of adding a second one.
                    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(1);

                    jobScheduler.schedule(builder.build());

                }
            });


            try {
                // The timer service is stopped so that no further countdown broadcasts fire after
                // the exam is saved; any failure is only logged.
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }

            Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();

            // This path shows no summary; the page simply closes after the toast.
            finish();

        }

    }

    /**
     * Shows progress as answered over total, for example "(12/50)".
     */
    public void updateCountText() {
        countText.setText("(" + adapter.answeredCount + "/" + totalQuestions + ")");
    }

    // Start timer once questions are loaded
    public final void startTimerService() {
        long milliSeconds;
        String date_time = endTime;
        long futureTimeInMillis = 0;

        // Non-lenient parsing rejects out-of-range fields such as minute 75 instead of rolling
        // them into the next hour.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        dateFormat.setLenient(false);

        try {
            // A null end_time reaches parse and ends in the NullPointerException branch, as does a
            // malformed one in the ParseException branch.
            Date futureDate = dateFormat.parse(date_time);
            futureTimeInMillis = futureDate.getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            // Without a readable end, the exam window does not cap the timer.
            futureTimeInMillis = Long.MAX_VALUE;
        }

        long currentTimeInMillis = System.currentTimeMillis();
        milliSeconds = TimeUnit.MINUTES.toMillis(durationMinutes);

        // The exam window's end caps the timer. For example, a 60-minute exam opened 20 minutes
        // before end_time runs for 20 minutes rather than 60. If end_time does not parse, the full
        // duration is used.
        if ((currentTimeInMillis + milliSeconds) > futureTimeInMillis) {

            // If end_time has already passed, this makes the duration zero or negative.
            milliSeconds = futureTimeInMillis - currentTimeInMillis;
        }


        // Start timer service
        Intent timerIntent = new Intent(this, TimerService.class);
        // The duration is sent in milliseconds, along with this activity's class.
        timerIntent.putExtra("duration", milliSeconds);
        timerIntent.putExtra("className", TodayExamPage.class); // Pass the activity class
        // Called only from onQuestionsLoaded, so the countdown never starts before questions are
        // shown.
        startService(timerIntent);

    }

    @Override
    public void onQuestionsLoaded(List<TExamQuestResult> questions, TExamQuestResponse response) {
        // The cast below requires the loader to supply an ArrayList; any other List type would
        // throw here.
        if (questions != null) {
            // Initialize adapter with questions
            adapter.setQuestions((ArrayList<TExamQuestResult>) questions, examId);
            startTimerService();
        } else {
            // With no questions but a server message, the page stays open with only the toast and
            // no timer.
            if (response.getMessage() != null) {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                //data null
                finish();
                // With neither questions nor a message, the page is replaced by PageNotFound.
                startActivity(new Intent(this, PageNotFound.class));
            }
        }

        // Runs on every branch, so the spinner is hidden even when the page is finishing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSummaryLoaded(List<PracticeResult_Parentwise> results, List<PracticeSummery_Parent> summaryParents, PracticeSummeryResult summeryResult, PracticeSummeryResponse practiceSummeryResponse) {
        // Called after a successful PSC submitPractice; the spinner shown by submitExam is hidden
        // here.
        progressBar.setVisibility(View.GONE);

        // This runs when the PSC submission succeeds. It stops the timer and shows the
        // result dialog over this page.
        stopService(new Intent(this, TimerService.class));
        // The page is not finished here; the dialog is shown over it.
        new ExamResultDialog(this, this).show();

    }





    @Override
    public void onError(String message, boolean crashed) {
        // Failure is handled like the offline case: the answers are kept locally for later upload.
        progressBar.setVisibility(View.GONE);

        Gson gson = new Gson();
        String result = gson.toJson(adapter.results);
        // Uses the missedCount and wrongCount stored by the last submitExam call; before any
        // submit they are still 0.
        Exam exam = new Exam(userId,tickCount,adapter.answeredCount, missedCount, adapter.correctCount, wrongCount, result,examType, String.valueOf(examId), "", "", "", "", 0,districtId,instituteId,false,"");
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ExamRepository repository = ExamRepository.get(TodayExamPage.this);
                repository.save(exam);

                // Same job id and network requirement as the offline branch of submitExam, so the
                // two paths schedule one shared pending upload job.
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));

                builder.setRequiredNetworkType(1);


                // Looked up again here and checked for null, unlike the jobScheduler field used in
                // submitExam.
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());

                }

            }
        });


        // The same message is shown whatever the failure message or crashed flag was.
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();

        finish();
    }

    @Override
    public void onLoadFailed(String message) {

        // A failed question load replaces this page with ConnectionFail; no timer has started yet.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));

    }


    @Override
    public void onDestroy() {

        // Stopping the service ends the countdown broadcasts when the page closes, whether or not
        // the exam was submitted.
        stopService(new Intent(this, TimerService.class));
        // The adapter's own timer is cancelled as well; adapter is always set in onCreate, so it
        // is non-null here.
        adapter.timer.cancel();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ticks are not received while paused, so the text and tickCount stop updating until
            // onResume registers again.
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // Already unregistered
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, the receiver is not registered again and the exam is submitted
        // straight away.
        if (submitPending) {
            submitExam();
        } else {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(this, countdownReceiver,
                    new IntentFilter("com.alsavia.myinstituter.countdown_br"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onStop() {
        // onPause has usually unregistered the receiver already, so the exception from a second
        // unregister is caught and ignored.
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // Already unregistered
        }
        super.onStop();
    }
}
