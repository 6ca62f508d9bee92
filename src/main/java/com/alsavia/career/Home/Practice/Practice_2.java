/*
 * Runs a timed practice exam and hands its answers on for scoring. onCreate reads the intent
 * extras and picks one question source, and onResult fills the PracticeAdapter, builds one
 * ResultData_Model per question and starts TimerService for 75 minutes. While the screen is
 * resumed, countdown broadcasts update the timer, and when the countdown reaches zero the exam is
 * submitted or abandoned. submitExam either opens PracticeSummary with the counts and models, or,
 * when offline, saves an Exam through ExamRepository and schedules a network-bound job. The
 * timedOut, submitted and TodayExamPage.submitPending flags are shared between these paths and are
 * reset at the start of onCreate.
 */
package com.alsavia.career.Home.Practice;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.TodayExam.TimerService;
import com.alsavia.career.Home.TodayExam.TodayExamPage;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.data.ExamRepository;
import app.practice.PracticeAdapter;
import app.practice.PracticeExamCallback;
import app.practice.PracticeRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the callback for the repository's question loading and as the adapter's listener, so
 * results and errors from both arrive here.
 */
public class Practice_2 extends BaseActivity implements PracticeRepository.PracticeCallback, PracticeAdapter.PracticeListener {

    public PracticeAdapter adapter;
    public TextView totalMarkText;
    public TextView totalQuesText;
    public PracticeRepository presenter;
    /**
     * Counts countdown broadcasts (one per tick, plus one extra at timeout), and is reported as
     * the exam duration both online and offline.
     */
    public int elapsedSeconds = 0;
    /**
     * Stays 100 unless PQ mode replaces it with the number of loaded questions, and is the base
     * for the missed count and the count text.
     */
    public int totalQuestions = 100;
    public int userId;
    public int instituteId;
    /**
     * Floor used when clamping the missed and wrong counts so they are never sent below zero.
     */
    public static final int zeroValue = 0;
    public int missedCount;
    public int wrongCount;
    public String examName;
    public int examType;
    public String district;
    public String year;
    public String pscType;
    public int examLevel;
    public boolean isPq;
    public TextView timerText;
    public TextView countText;
    public int districtId;
    public String examId;
    public String examTitle;
    /**
     * Set once the countdown reaches zero so that later broadcasts change nothing.
     */
    public boolean timedOut = false;
    public CircularProgressBar progressBar;
    public RecyclerView recyclerView;
    public ImageButton filterButton;
    public boolean isPreliminary;
    public boolean isLdc;
    public InterstitialAd interstitialAd;
    public JobScheduler jobScheduler;
    /**
     * Guards the online branch of submitExam so PracticeSummary is started at most once.
     */
    public boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);

        // An interstitial is requested only when payment_status is not 1 and ad_status is 1, and
        // it is shown as soon as it loads.
        SharedPreferences preferences = this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        if (paymentStatus != 1)
            if (adStatus == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                Practice_2.this.interstitialAd = interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(Practice_2.this);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // This assigns the activity's field, because the anonymous
                                // callback declares no field of that name.
                                interstitialAd = null;
                            }
                        });
            }

        // Clears the shared submitPending flag, so a value left by an earlier screen does not make
        // onResume submit or close this exam at once.
        timedOut = false;
        submitted = false;
        TodayExamPage.submitPending = false;

        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Defaults are level 5 and type 10 when the extras are absent.
        examLevel = getIntent().getIntExtra("level", 5);
        districtId = getIntent().getIntExtra("district_id", 0);
        getIntent().getIntExtra("exam_id", 0);
        isPq = getIntent().getBooleanExtra("is_pq", false);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        examName = getIntent().getStringExtra("exam");
        year = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        getIntent().getBooleanExtra("isPsc", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        examType = getIntent().getIntExtra("type", 10);
        // Reads the same "type" extra as examType; a value of 12 switches the preliminary source
        // to the plus-two OMR questions.
        int mockTestType = getIntent().getIntExtra("type", 10);
        // The title is set only for preliminary or LDC screens, and the LDC branch calls equals on
        // pscType, so pscType must be present whenever isLDC is true.
        if (isPreliminary)
            ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.preliminary_screen));
        else if (isLdc)
            ((TextView) findViewById(R.id.title)).setText(
                    pscType.equals("ldc") ? getResources().getString(R.string.ldc_screen_test)
                            : pscType.equals("lgs") ? getResources().getString(R.string.lgs_screen_test)
                            : getResources().getString(R.string.screening_test));

        presenter = new PracticeRepository();
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // The adapter starts with an empty list and is filled only by onResult.
        adapter = new PracticeAdapter(new ArrayList<>(), userId, this, isPreliminary, isLdc);

        totalMarkText = findViewById(R.id.total_mark);
        totalQuesText = findViewById(R.id.total_ques);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);
        recyclerView = findViewById(R.id.practiceRV);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The sources are checked in order: preliminary, then LDC, then PQ, then by level. The
        // preliminary path calls the API directly, and PracticeExamCallback passes the response to
        // the presenter and to this activity.
        if (isPreliminary) {
            CareerApi api = ApiClient.getClient().create(CareerApi.class);
            (mockTestType == 12 ? api.getPlusTwoOmrQuestion("YOUR_API_KEY")
                    : api.getPreliminaryOmrQuestion("YOUR_API_KEY"))
                    .enqueue(new PracticeExamCallback(presenter, this));
        } else if (isLdc)
            presenter.loadExam(this, pscType, userId);
        else if (isPq)
            presenter.submitExam(this, examName, year, district);
        else
            presenter.loadExamById(this, examLevel);
    }

    /**
     * Registered only in onResume and unregistered in onPause and onStop, so ticks are processed
     * only while the screen is in the foreground.
     */
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast carries the remaining milliseconds. For example, 125000 ms gives 2
            // minutes and 125 % 60 = 5 seconds, which is shown as "02 m: 5 s".
            if (!timedOut && intent.getExtras() != null) {
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                elapsedSeconds++;
                String remainingTime1 = String.format(Locale.getDefault(), "%02d m: %d s",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                timerText.setText(remainingTime1);
                // At zero, an exam with any answers is submitted; otherwise the timer service is
                // stopped and the screen closes without submitting.
                if (millisUntilFinished <= 0) {
                    timedOut = true;
                    elapsedSeconds++;
                    timerText.setText("Time Out...!");
                    timerText.setTextColor(Color.RED);
                    if (adapter.answeredCount > 0)
                        submitExam();
                    else {
                        Toast.makeText(Practice_2.this,"Timeout!",Toast.LENGTH_SHORT).show();
                        try {
                            stopService(new Intent(Practice_2.this, TimerService.class));
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                        finish();
                    }
                }
            }
        }
    };

    /**
     * A null list sends the user to PageNotFound. Otherwise the list is cast to ArrayList, so the
     * repository must deliver an ArrayList.
     */
    @Override
    public void onResult(List<PracticeResult> results, String id, String title) {
        if (results != null) {
            examId = id;
            examTitle = title;
            if (isPq) {
                // Only PQ exams take the total from the number of results; other modes keep 100.
                totalQuestions = results.size();
                totalMarkText.setText(String.valueOf(totalQuestions));
                totalQuesText.setText(String.valueOf(totalQuestions));
            }
            adapter.results = (ArrayList<PracticeResult>) results;
            adapter.notifyDataSetChanged();
            adapter.elapsedSeconds = 0L;
            // One unanswered result entry per question, filled in as the user answers
            for (PracticeResult result : adapter.results) {
                // Each model copies the question text, the four options and the answer from the
                // result, along with the adapter's totalQuestions and variant and the exam id.
                ResultData_Model model = new ResultData_Model(result.getId(), result.getSub_id(),
                        result.getTop_parent(), 0L, 2, "null", null, adapter.totalQuestions, result.getQ_type(),
                        adapter.variant, id, result.getQuestion(), result.getDescription(),
                        result.getOptions().getOption1(), result.getOptions().getOption2(),
                        result.getOptions().getOption3(), result.getOptions().getOption4(),
                        result.getAnswer());
                adapter.resultModels.add(model);
            }
            // The timer starts only after the questions arrive; 75 minutes is 4,500,000 ms, and
            // className tells the service which screen owns the countdown.
            Intent timerIntent = new Intent(Practice_2.this, TimerService.class);
            timerIntent.putExtra("duration", TimeUnit.MINUTES.toMillis(75));
            timerIntent.putExtra("className", Practice_2.class);
            startService(timerIntent);
        } else {
            Practice_2.this.finish();
            startActivity(new Intent(Practice_2.this, PageNotFound.class));
        }
        // Hidden in both branches, including the branch that has already called finish.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Mirrors onBackPressed: with at least one answer it asks to submit and exit, and otherwise it
     * stops the timer and leaves without submitting.
     */
    public void onClickPractice(View view) {
        if (adapter.answeredCount > 0)
            showDoneAlert(true);
        else {
            try {
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter.answeredCount > 0)
            showDoneAlert(true);
        else {
            try {
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    /**
     * With no answers, the user may keep going (the dialog only closes) or exit without
     * submitting, which also stops the timer.
     */
    public void onClickPractice_2Done(View view) {

        if (adapter.answeredCount > 0)
            showDoneAlert(false);
        else {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setTitle("No question attended");
            builder.setMessage("You can't submit the exam without attending any question.")
                    .setPositiveButton("Continue Exam", null);
            builder.setNegativeButton("Exit without submission", (dialogInterface, i) -> {
                try {
                    stopService(new Intent(Practice_2.this, TimerService.class));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                finish();
            });
            builder.create().show();
        }
    }

    /**
     * quitExam chooses between the exit wording and the submit wording; either positive button
     * calls submitExam, and "No" only closes the dialog.
     */
    private void showDoneAlert(boolean quitExam) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(quitExam ? "QUIT EXAM" : "Submit");
        builder.setMessage(quitExam ? "Do you want to exit from this exam? " +
                "Exam will be submitted and you won't be able to come back to this exam." :
                "Are you sure want to submit this exam ?")
                .setNegativeButton("No", null);
        builder.setPositiveButton(quitExam ? "Submit & Exit" : "Submit",
                (dialogInterface, i) -> submitExam());
        builder.create().show();
    }

    /**
     * Both branches stop the timer service and end with finish, so the activity always closes
     * after this call.
     */
    public final void submitExam() {
        if (NetworkUtil.isOnline(this)) {
            try {
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            if (!submitted) {
                submitted = true;
                int total = totalQuestions;
                int answered = adapter.answeredCount;
                int correct = adapter.correctCount;
                // With 100 total, 40 answered and 30 correct, missed is 60 and wrong is 10. If
                // answered were 105, missed would be -5 and would be sent as 0, while attend would
                // be capped at 100.
                missedCount = total - answered;
                wrongCount = answered - correct;

                ArrayList<ResultData_Model> resultArray = adapter.resultModels;
                Intent intent = new Intent(Practice_2.this, PracticeSummary.class);
                intent.putExtra("seconds", elapsedSeconds);
                intent.putExtra("attend", Math.min(adapter.answeredCount, totalQuestions));
                intent.putExtra("correct_ans", Math.min(adapter.correctCount, totalQuestions));
                intent.putExtra("missed", Math.max(missedCount, zeroValue));
                intent.putExtra("wrong", Math.max(wrongCount, zeroValue));
                intent.putExtra("result", resultArray);
                intent.putExtra("exam_id", examId);
                intent.putExtra("exam_name", examTitle);
                // Type codes: PQ gives 3, preliminary gives 11, and LDC gives 13 for "ldc", 14 for
                // "lgs" and examType otherwise.
                if (isPq) intent.putExtra("type", 3);
                else if (isPreliminary) intent.putExtra("type", 11);
                else if (isLdc) {
                    if (pscType.equals("ldc"))
                        intent.putExtra("type", 13);
                    else if (pscType.equals("lgs"))
                        intent.putExtra("type", 14);
                    else intent.putExtra("type", examType);
                }
                startActivity(intent);
            }
        } else {
            // Offline: store the exam locally and schedule a job to upload it when a network is available
            submitted = true;
            int total = totalQuestions;
            int answered = adapter.answeredCount;
            int correct = adapter.correctCount;
            missedCount = total - answered;
            wrongCount = answered - correct;

            final Gson examResultGson = new GsonBuilder().create();
            // Every result model is serialized to a JSON string, which the Exam carries in place
            // of the list.
            String results = examResultGson.toJson(adapter.resultModels);

            int id = userId;
            int duration = elapsedSeconds;
            int missed = missedCount;
            int wrong = wrongCount;
            // Uses the same type codes as the online path, with 4 when no mode flag is set.
            int type = isPq ? 3 :
                    isPreliminary ? 11 :
                            isLdc ? pscType.equals("ldc") ? 13 : pscType.equals("lgs") ? 14 : examType :
                                    4;
            String examIdString = examId;
            String examTitleString = examTitle;
            int districtID = districtId;
            int instituteID = instituteId;

            Exam offlineExam = new Exam(id, duration, answered, missed, correct, wrong, results,
                    type, examIdString, "", examTitleString, "", "", 0, districtID, instituteID,
                    false, "");
            // The save runs off the main thread, and the job is scheduled only after the save, so
            // the job can find the stored exam. Scheduling under job id 1 replaces any pending job
            // that uses the same id.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    ExamRepository repository = ExamRepository.get(Practice_2.this);
                    repository.save(offlineExam);

                    ComponentName componentName = new ComponentName(getPackageName(),
                            JobSchedulerService.class.getName());
                    JobInfo jobInfo =
                            new JobInfo.Builder(1, componentName).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
                    jobScheduler.schedule(jobInfo);
                }
            });
            try {
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(Practice_2.this,
                    "No internet connection. Your exam will be saved once the network connection is back",
                    Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * For example, 12 answers out of 100 shows "(12/100)".
     */
    public void updateCountText() {
        countText.setText("(" + adapter.answeredCount + "/" + totalQuestions + ")");
    }

    /**
     * menu1 shows all questions and menu2 calls setShowAll(false). The list scrolls back to the
     * top after either choice, and unknown items are ignored.
     */
    public void onClickFilter(View view) {
        PopupMenu popup = new PopupMenu(Practice_2.this, filterButton);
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
                recyclerView.scrollToPosition(0);
                return false;
            }
        });
        popup.show();
    }

    /**
     * Any load error closes this screen and opens ConnectionFail instead.
     */
    @Override
    public void onError(String message) {
        Practice_2.this.finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    /**
     * Stops the countdown service and cancels the adapter's own timer before the activity is torn
     * down.
     */
    @Override
    public void onDestroy() {
        stopService(new Intent(this, TimerService.class));
        adapter.timer.cancel();
        super.onDestroy();
    }

    /**
     * The exception is ignored because onPause and onStop both unregister the receiver, so the
     * second call finds it already removed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * If another screen set submitPending, the exam is submitted when there are answers and closed
     * when there are none; only otherwise does the countdown receiver start listening.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TodayExamPage.submitPending)
            if (adapter.answeredCount > 0)
                submitExam();
            else {
                try {
                    stopService(new Intent(this, TimerService.class));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                finish();
            }
        else
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
    }

    /**
     * Unregisters again in case onPause did not run or failed, and ignores the error when the
     * receiver is already gone.
     */
    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
        }
        super.onStop();
    }
}
