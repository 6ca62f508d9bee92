/*
 * Runs a timed practice exam. onCreate requests the questions for either a PSC exam or an exam id,
 * and onQuestionsLoaded fills QuestionResultAdapter, builds one ResultData_Model per question and
 * starts TimerService. Countdown broadcasts reach countdownReceiver, which is registered in
 * onResume and unregistered in onPause; it updates the timer text and elapsedSeconds and submits
 * when the time reaches zero. The quit dialog, back press, done button, time-out and a pending
 * flag all end in submitExam. Online, submitExam opens PracticeSummary with the counts; offline,
 * it saves an Exam record and schedules JobSchedulerService to run once any network is available.
 * Both paths finish the activity.
 */
package com.alsavia.career.Home.SideMenu.OldExamPractice;

import app.helpers.network.state.NetworkUtil;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.TodayExam.TimerService;
import com.alsavia.career.Home.TodayExam.TodayExamPage;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.data.ExamRepository;
import d.k.a.g.i0.practice.ExamQuestionsCallback;
import d.k.a.g.i0.practice.OldExamPresenter;
import d.k.a.g.i0.practice.QuestionResultAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OldExam extends BaseActivity implements OldExamPresenter.OldExamView, QuestionResultAdapter.ExamOwner {

    public OldExamPresenter presenter;
    public QuestionResultAdapter adapter;
    public RecyclerView questionList;
    public CircularProgressBar progressBar;

    /**
     * examId comes from the launching Intent, and examNewId is taken from the question response.
     * Both go into the submitted result.
     */
    public String examId, examNewId;
    public int pscExamId, totalQuestions, totalMarks, userId, durationMinutes, examType;

    /**
     * wrongCount and missedCount are only computed in submitExam. elapsedSeconds counts the
     * countdown broadcasts received, and countdownMillis holds the last remaining time from
     * TimerService.
     */
    public int wrongCount, missedCount;
    public int elapsedSeconds = 0;
    public long countdownMillis;

    public TextView totalQuestionsView, totalMarksView, timerView, countView;

    public JobScheduler jobScheduler;

    /**
     * submitted stops the online path from opening PracticeSummary twice. timedOut makes the
     * receiver ignore broadcasts after the countdown hits zero.
     */
    public boolean timedOut = false, submitted = false;
    public boolean isPsc;

    public ImageButton filterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        timedOut = false;
        submitted = false;
        // The static flag is shared with TodayExamPage. Clearing it here keeps the first onResume
        // from submitting a brand-new attempt straight away.
        TodayExamPage.submitPending = false;
        filterButton=findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        examId = getIntent().getStringExtra("exam_id");
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        totalQuestionsView = findViewById(R.id.total_ques);
        totalMarksView = findViewById(R.id.total_mark);
        totalQuestionsView.setText(String.valueOf(totalQuestions));
        totalMarksView.setText(String.valueOf(totalMarks));
        presenter = new OldExamPresenter();
        // userId is 0 when the preference is missing. It is passed to the adapter, to each result
        // row and to the PSC request.
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // jobScheduler is used only to schedule the offline job in submitExam.
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        adapter = new QuestionResultAdapter(new ArrayList<>(), userId, this);
        elapsedSeconds =0;
        timerView = findViewById(R.id.timerTopTV);
        countView = findViewById(R.id.countTV);
        questionList = findViewById(R.id.practiceRV);
        questionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        questionList.setAdapter(adapter);
        // PSC exams are fetched by pscExamId and userId, and other exams by examId alone. Both
        // responses go through the same ExamQuestionsCallback and presenter.
        if (isPsc) ApiClient.getClient().create(CareerApi.class).getPscExamPractice("YOUR_API_KEY", pscExamId, userId)
                .enqueue(new ExamQuestionsCallback(presenter, this));
        else ApiClient.getClient().create(CareerApi.class).getTodayExamPractice("YOUR_API_KEY", examId)
                .enqueue(new ExamQuestionsCallback(presenter, this));
    }

    /**
     * Shows the same quit dialog as onBackPressed. "Submit & Exit" submits, and "No" only closes
     * the dialog.
     */
    public void onClickPractice(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM");
        builder.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        builder.setNegativeButton("No", null);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitExam();
            }
        };
        builder.setPositiveButton("Submit & Exit", clickListener);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM");
        builder.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        builder.setNegativeButton("No", null);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitExam();
            }
        };
        builder.setPositiveButton("Submit & Exit", clickListener);
        builder.show();
    }

    @Override
    public void onQuestionsLoaded(List<TExamQuestResult> questions, TExamQuestResponse res) {
        // A null list ends this screen and opens PageNotFound in its place.
        if (questions!= null){
            String newExamId = examNewId = res.getExamId();
            QuestionResultAdapter resultAdapter = adapter;
            // The cast needs the callback to deliver an ArrayList. The adapter keeps that same
            // list, and the adapter's elapsedSeconds is reset to zero.
            ArrayList<TExamQuestResult> questionData = resultAdapter.questions = (ArrayList<TExamQuestResult>) questions;
            resultAdapter.notifyDataSetChanged();
            resultAdapter.elapsedSeconds = 0L;
            // Each question gets a starting result row holding fixed default values, the
            // response's exam id, the question text and its four options. The rows are appended to
            // adapter.results, which submitExam later sends or stores.
            for (TExamQuestResult result : questionData) {
                ResultData_Model model = new ResultData_Model(result.getQuestion_id(), result.getSub_id(),
                        result.getTop_parent(), 0L, 2, "null", null, 1, result.getQ_type(), userId, newExamId,
                        result.getQuestion(), result.getDescription(), result.getOptions().getOption1(),
                        result.getOptions().getOption2(), result.getOptions().getOption3(),
                        result.getOptions().getOption4(), result.getAnswer());
                resultAdapter.results.add(model);
            }
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").setLenient(false);
            // TimerService receives the full duration in milliseconds, for example 60 minutes
            // becomes 3,600,000, plus this class under "className".
            long totalDurationInMillis = TimeUnit.MINUTES.toMillis(durationMinutes);
            Intent intent = new Intent(OldExam.this, TimerService.class);
            intent.putExtra("duration", totalDurationInMillis);
            intent.putExtra("className", OldExam.class);
            startService(intent);
        }
        else{
            finish();
            startActivity(new Intent(OldExam.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // submitPending is only cleared in this activity, so a true value here was set elsewhere.
        // In that case the exam is submitted instead of the countdown receiver being registered
        // again. Registering here pairs with the unregister in onPause.
        if (TodayExamPage.submitPending) {
            submitExam();
        }
        else registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
    }


    /**
     * Online, a second call skips the summary but still finishes. The offline branch runs in full
     * on every call.
     */
    public final void submitExam() {
        if (NetworkUtil.isOnline(OldExam.this)) {
            if (!submitted) {
                submitted = true;
                int examDuration = (int) (TimeUnit.MINUTES.toSeconds(durationMinutes));
                long examEndTime = TimeUnit.MILLISECONDS.toSeconds(countdownMillis);
                // Example: 50 questions, 30 answered and 20 correct give 20 missed and 10 wrong.
                // The extras below clamp the counts so that attend and correct never exceed the
                // total, and missed and wrong never drop below zero.
                int attended = adapter.answeredCount;
                missedCount = totalQuestions - attended;
                wrongCount = attended - adapter.correctCount;
                ArrayList<ResultData_Model> userData = adapter.results;
                Intent intent = new Intent(this, PracticeSummary.class);
                intent.putExtra("seconds", elapsedSeconds);
                intent.putExtra("attend", Math.min(adapter.answeredCount, totalQuestions));
                intent.putExtra("correct_ans", Math.min(adapter.correctCount, totalQuestions));
                intent.putExtra("missed", Math.max(missedCount, 0));
                intent.putExtra("wrong", Math.max(wrongCount, 0));
                // The whole adapter.results list, with a row for every question, goes to
                // PracticeSummary along with both exam ids.
                intent.putExtra("result", userData);
                intent.putExtra("exam_id", examId);
                intent.putExtra("exam_new_id", examNewId);
                intent.putExtra("type", examType);
                intent.putExtra("isToday", true);
                startActivity(intent);
            }
        } else {
            // Offline: store the result locally and let a job upload it once a network is available.
            submitted = true;
            int examDuration = (int) (TimeUnit.MINUTES.toSeconds(durationMinutes));
            long examEndTime = TimeUnit.MILLISECONDS.toSeconds(countdownMillis);
            int attended = adapter.answeredCount;
            missedCount = totalQuestions - attended;
            wrongCount = attended - adapter.correctCount;
            // The offline record keeps the unclamped counts and stores the results as a Gson JSON
            // string.
            Exam examRecord = new Exam(
                    userId,
                    elapsedSeconds,
                    adapter.answeredCount,
                    missedCount,
                    adapter.correctCount,
                    wrongCount,
                    new Gson().toJson(adapter.results),
                    examType,
                    String.valueOf(examId),
                    examNewId,
                    "",
                    "",
                    "",
                    0,
                    0,
                    0,
                    false,
                    "");
            // The save runs on a background thread, and the job is scheduled only after the save.
            // The job uses id 1, so a later schedule with the same id replaces a pending one.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    ExamRepository.get(OldExam.this).save(examRecord);
                    JobInfo.Builder builder = new JobInfo.Builder(
                            1,
                            new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });
            // Stops TimerService so no further countdown broadcasts arrive after an offline
            // submit.
            try {
                Intent intent = new Intent(this, TimerService.class);
                stopService(intent);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        }
        finish();
    }
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras, and any that arrive after the time-out, are ignored.
            if (!timedOut && intent.getExtras() != null) {
                long milliSecond = intent.getLongExtra("countdown", 0);
                // elapsedSeconds grows by one per broadcast, so it counts broadcasts rather than
                // measured time.
                elapsedSeconds++;
                // Example: 125,000 ms remaining shows "02 m: 5 s".
                String time = String.format(Locale.getDefault(),
                        "%02d m: %d s",
                        TimeUnit.MILLISECONDS.toMinutes(milliSecond),
                        TimeUnit.MILLISECONDS.toSeconds(milliSecond)%60
                );
                timerView.setText(time);
                countdownMillis = milliSecond;
                // At zero remaining time, timedOut blocks later broadcasts, elapsedSeconds gets
                // one extra count, and the exam is submitted.
                if (milliSecond<=0) {
                    timedOut = true;
                    elapsedSeconds++;
                    timerView.setText("Time Out...!");
                    timerView.setTextColor(Color.RED);
                    submitExam();
                }
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            // onStop repeats this call after onPause, so the second unregister always finds the
            // receiver already removed.
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Stops the countdown service and cancels the adapter's timer so neither outlives the
        // activity. adapter.timer must be set by the time the activity is destroyed.
        stopService(new Intent(this, TimerService.class));
        adapter.timer.cancel();
        super.onDestroy();
    }

    /**
     * Example text: "(12/50)", meaning answered count over totalQuestions.
     */
    public void updateCountView(){
        countView.setText("(" + adapter.answeredCount + "/" + totalQuestions + ")");
    }

    /**
     * menu1 calls setShowAll(true) and menu2 calls setShowAll(false). Either choice scrolls the
     * list back to the top, and every case returns false.
     */
    public void onClickFilter(View view) {
        PopupMenu popup = new PopupMenu(OldExam.this, filterButton);
        popup.inflate(R.menu.pop_up_filter);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu1:
                        adapter.setShowAll(true);
                        break;
                    case R.id.menu2:
                        adapter.setShowAll(false);
                        break;
                    default:
                        return false;
                }
                questionList.scrollToPosition(0);
                return false;
            }
        });
        popup.show();
    }

    public void onClickPractice_2Done(View view) {
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener clickListener;
        // Only the title differs between the two branches: "Submit" when something is answered and
        // "No question attended" otherwise. Both confirm into submitExam.
        if (adapter.answeredCount>0) {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Submit");
            builder.setMessage("Are you sure you want to submit this exam ?");
            builder.setNegativeButton("No", null);
            clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitExam();
                }
            };
        }
        else{
            builder = new AlertDialog.Builder(this);
            builder.setTitle("No question attended");
            builder.setMessage("Are you sure you want to submit this exam ?");
            builder.setNegativeButton("No", null);
            clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitExam();
                }
            };
        }
        builder.setPositiveButton("Submit", clickListener);
        builder.show();
    }
}
