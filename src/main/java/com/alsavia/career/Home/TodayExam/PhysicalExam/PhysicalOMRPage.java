/*
 * Runs a timed exam where answers are marked on a paper OMR sheet and then scanned. Questions load
 * for the exam ID from the intent, and a TimerService started here broadcasts the countdown that
 * the receiver shows. A scan is run through permission checks, ScanActivity and OmrSheetProcessor,
 * and the brightness seek bar can reprocess the same image. The scan result is kept in
 * omrDataModel, which onClickSubmit turns into a summary screen, a PSC upload or an offline Exam
 * record. The static bitmaps, the counters and the flags are shared between these callbacks.
 */
package com.alsavia.career.Home.TodayExam.PhysicalExam;

import app.helpers.network.state.NetworkUtil;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.TodayExam.TimerService;
import com.alsavia.career.Home.TodayExam.TodayExamPage;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PhysicalOMRDataModel;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetViewModelFactory;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;
import com.scanlibrary.ScanActivity;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.data.ExamRepository;
import app.dialog.CloseActivityListener;
import app.practice.review.ExamQuestRepository;
import app.practice.review.ExamQuestRetryCallback;
import app.career.core.ui.exam.ExamResultDialog;
import exam.omr.ui.ImageSourceDialog;
import exam.omr.ui.OmrResultAdapter;
import exam.omr.ui.PhysicalExamAdapter;
import exam.omr.ui.ScheduleJobTask;
import app.practice.PracticeRepository2;
import app.omr.scan.OmrSheetProcessor;
import app.omr.render.OmrMarkRenderer;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhysicalOMRPage extends BaseActivity implements ExamQuestRepository.ExamQuestLoadListener, PracticeRepository2.PracticeCallback, Serializable, ImageSourceDialog.ImageSourceListener {
    public LinearLayout resultLayout;
    public LinearLayout omrLayout, footerLayout;
    public TextView timeEndText, errorText, contrastLabel;
    public boolean isPsc, isOldExam;
    public int examType, instituteId, todayExamId, totalQuestions, totalMarks, districtId;
    public ExamQuestRepository presenter;
    public TextView totalQuesText, totalMarkText, timerTopText, studentIdTopText;
    public PhysicalExamAdapter resultAdapter;
    /**
     * Set from the loaded response and handed to OmrSheetProcessor. It stays null until a load
     * succeeds, so a scan before that passes null through.
     */
    public ArrayList<TExamQuestResult> examQuestions;
    /**
     * Set on the first submit from the online path, and checked there so a second tap on Submit
     * does nothing.
     */
    public boolean isSubmitted = false;
    public OMRSheet omrSheet;
    public CircularProgressBar progressBar;
    public ImageView allTickImage, validTickImage, invalidTickImage, skippedTickImage;
    /**
     * Static, so these outlive this activity and are shared by every instance of it; onCreate
     * resets both to null. originalBitmap is the unadjusted scan that every brightness change
     * starts from, so adjustments never stack.
     */
    public static Bitmap scannedBitmap, originalBitmap;
    public SeekBar contrastSeekBar;
    /**
     * Last countdown value received from the timer broadcast, in milliseconds. onClickSubmit
     * subtracts it from the exam duration to get the time taken.
     */
    public long remainingMillis;
    public Date examStartDate;
    public String studentId, oldExamId, examNewId;
    public PhysicalOMRDataModel omrDataModel;
    public OmrResultAdapter omrResultAdapter;
    public boolean isCameraScan = true;
    public JobScheduler jobScheduler;

    public RecyclerView practiceRecyclerView;

    /**
     * Counts the countdown broadcasts received, not wall time. It is sent as the exam's "seconds"
     * value in the summary intent and in the Exam records.
     */
    public int elapsedSeconds = 0;
    public int remainingTime;
    public boolean isTimeOut = false;
    public int userId, durationMinutes;
    /**
     * Filled in by onClickSubmit before the result is sent. onError reads whatever they hold at
     * that moment, which is zero if no submit was made.
     */
    public int missedCount, wrongCount;
    public long timeTakenSeconds;

    /**
     * Created once per activity and registered in onResume, unregistered in onPause and onStop.
     * Broadcasts are ignored once isTimeOut is set or when they carry no extras.
     */
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isTimeOut && intent.getExtras() != null) {
                // A broadcast without a "countdown" long reads as 0, which takes the time-out
                // branch below.
                long countdown = intent.getLongExtra("countdown", 0L);

                elapsedSeconds++;

                // Example: 3,725,000 ms gives 1 h, 62 % 60 = 2 m and 3725 % 60 = 5 s, shown as "01
                // h: 02 m: 5 s". Hours and minutes are padded to two digits, seconds are not.
                String timerText = String.format(Locale.getDefault(), "%02d h: %02d m: %d s", TimeUnit.MILLISECONDS.toHours(countdown),
                        TimeUnit.MILLISECONDS.toMinutes(countdown) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(countdown) % 60);

                timerTopText.setText(timerText);
                remainingMillis = countdown;

                // At zero the timer text is replaced, the question list is hidden and the time-end
                // notice is shown. After isTimeOut is set, every later broadcast is skipped.
                if (countdown <= 0) {
                    isTimeOut = true;
                    elapsedSeconds++;
                    timerTopText.setText("Time Out...!");
                    timerTopText.setTextColor(Color.RED);
                    practiceRecyclerView.setVisibility(View.GONE);
                    timeEndText.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_omr);

        // Reset on each create, because submitPending and both bitmaps are static and may still
        // hold state from an earlier exam screen.
        isTimeOut = false;
        isSubmitted = false;
        TodayExamPage.submitPending = false;
        scannedBitmap = null;
        originalBitmap = null;
        progressBar = findViewById(R.id.circularProgressBar);
        TextView titleText = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);
        todayExamId = getIntent().getIntExtra("exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        String endTime = getIntent().getStringExtra("end_time");

        districtId = getIntent().getIntExtra("district_id", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        isOldExam = getIntent().getBooleanExtra("isOldExam", false);
        oldExamId = getIntent().getStringExtra("oldExamId");
        int pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);

        totalQuesText = findViewById(R.id.total_ques);
        totalMarkText = findViewById(R.id.total_mark);
        totalQuesText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMarks));

        resultLayout = findViewById(R.id.resultLyt);
        omrLayout = findViewById(R.id.omrLyt);

        allTickImage = findViewById(R.id.allTick);
        validTickImage = findViewById(R.id.validTick);
        invalidTickImage = findViewById(R.id.invalidTick);
        skippedTickImage = findViewById(R.id.skippedTick);

        timeEndText = findViewById(R.id.timeEndTV);
        errorText = findViewById(R.id.errorTV);
        contrastSeekBar = findViewById(R.id.contrastSeekbar);
        contrastLabel = findViewById(R.id.contrastLabel);
        footerLayout = findViewById(R.id.footer);

        presenter = new ExamQuestRepository();
        // The user, institute and student IDs come from local preferences. studentId defaults to
        // an empty string and is later compared with the student ID read from the scanned sheet.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        studentId = sharedPreferences.getString("student_id", "");
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        resultAdapter = new PhysicalExamAdapter(new ArrayList<>(), userId, isPsc);
        // Keeps the screen awake for the whole exam.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        elapsedSeconds = 0;
        timerTopText = findViewById(R.id.timerTopTV);
        TextView countText = findViewById(R.id.countTV);
        studentIdTopText = findViewById(R.id.studentIdTop);
        studentIdTopText.setText(studentId);
        practiceRecyclerView = findViewById(R.id.practiceRV);
        practiceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        practiceRecyclerView.setAdapter(resultAdapter);

        // Starts empty (null answers, 0). OmrSheetProcessor receives this adapter and fills it
        // after a scan.
        omrResultAdapter = new OmrResultAdapter(this, null, 0);
        RecyclerView omrResultRV = resultLayout.findViewById(R.id.omrResultRV);
        omrResultRV.setAdapter(omrResultAdapter);

        // PSC exams load through the repository and regular exams through a direct API call. In
        // both cases this activity is passed as the listener, so the results come back through
        // onQuestionsLoaded or the other listener methods.
        if (isPsc) {
            presenter.loadQuestions(this, todayExamId, districtId, userId, instituteId, "offline");
        } else {
            // Fetch the offline question set for a regular exam
            ApiClient.getClient().create(CareerApi.class).getTodayPhysicalExam("YOUR_API_KEY", todayExamId, "offline", userId)
                    .enqueue(new ExamQuestRetryCallback(presenter, this));
        }

        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Nothing happens until a scan has been decoded, because originalBitmap is null
                // before then.
                if (originalBitmap != null) {
                    // The progress is divided by 100 and passed as the second argument, with 1f as
                    // the third. For example, progress 150 gives 1.5f. The result is reprocessed
                    // as a new scan.
                    Bitmap scaledBitmap = OmrMarkRenderer.changeBitmapContrastBrightness(originalBitmap, (float) progress / 100, 1f);
                    contrastLabel.setText("Brightness: " + progress + "%");
                    errorText.setVisibility(View.GONE);
                    processScannedBitmap(scaledBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The maximum is set before the progress. The default progress of 0 changes to 100 here,
        // which fires the listener, but originalBitmap was just nulled, so nothing is processed.
        contrastSeekBar.setMax(200);
        contrastSeekBar.setProgress(100);
    }

    /**
     * Called with a fresh scan from onActivityResult and with a brightness-adjusted copy from the
     * seek bar. A null bitmap shows the scan-failed message instead.
     */
    public final void processScannedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // ViewModelProvider returns the same OMRSheet for this activity on every call after
            // the first, so the factory arguments only apply when it is first created.
            omrSheet = new ViewModelProvider(this, new OMRSheetViewModelFactory(100, 0, 0)).get(OMRSheet.class);

            // Clears the previous marked-sheet views before the processor draws into omrLayout
            // again.
            omrLayout.removeAllViews();
            OmrSheetProcessor omrSheetProcessor = new OmrSheetProcessor(this, new OmrSheetProcessor.OmrResultCallback() {
                @Override
                public void onOmrProcessed(PhysicalOMRDataModel omrDataModel) {
                    // omrDataModel stays null until a scan succeeds. onClickSubmit checks it, so a
                    // submit before a successful scan is refused there.
                    PhysicalOMRPage.this.omrDataModel = omrDataModel;
                }

                @Override
                public void onOmrFailed() {
                    showScanError("Image not processed correctly.\nScan once more");
                }
            }, bitmap, omrSheet, resultLayout, omrLayout, resultAdapter.results, examQuestions, new ArrayList<>(), omrResultAdapter);

            // On success the processor reports through onOmrProcessed, and on failure through
            // onOmrFailed, which leads to showScanError.
            omrSheetProcessor.execute();
        } else {
            showScanError("Scan failed.\nPlease try again");
        }
    }

    @Override
    public void onQuestionsLoaded(List<TExamQuestResult> questions, TExamQuestResponse response) {
        // A non-empty offline status blocks a new exam: the dialog cannot be cancelled, and its
        // only button closes the activity through CloseActivityListener. Old exams skip this
        // check.
        if (!isOldExam && (response.getOfflineStatus()!= null && !response.getOfflineStatus().isEmpty())) {
            String msg = response.getOfflineStatus();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setTitle("Alert!");
            alertDialogBuilder.setPositiveButton("Okay", new CloseActivityListener(this));
            alertDialogBuilder.setCancelable(false);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (questions != null) {
            if (isOldExam) {
                examNewId = response.getExamId();
            }
            remainingTime = response.getRemainingTime();
            // The cast requires the list to be an ArrayList at runtime, because the adapter and
            // OmrSheetProcessor use the field typed as ArrayList.
            examQuestions = (ArrayList<TExamQuestResult>) questions;
            resultAdapter.setQuestions(examQuestions, isOldExam ? examNewId: String.valueOf(todayExamId));
            // The countdown starts for old exams or when the server reports time left. With a
            // remaining time of 0 on a new exam, the time-end notice is shown and no timer runs.
            if (isOldExam || remainingTime != 0) {
                startCountdownService();
                // examStartDate is set only on this path. The Exam records fall back to the
                // current time when it is null.
                examStartDate = new Date();
            } else {
                practiceRecyclerView.setVisibility(View.GONE);
                timeEndText.setVisibility(View.VISIBLE);
            }
        } else {
            // Extra status 1 loads the extra-time questions into the adapter, so a sheet can still
            // be scanned against them, but the list stays hidden behind the time-end notice.
            if (response.getExtraStatus() == 1) {
                examQuestions = (ArrayList<TExamQuestResult>) response.getExtraTimeQuestions();
                resultAdapter.setQuestions(examQuestions, isOldExam ? examNewId : String.valueOf(todayExamId));
                practiceRecyclerView.setVisibility(View.GONE);
                timeEndText.setVisibility(View.VISIBLE);
            } else {
                // With no questions and no extra time, a server message is only shown as a toast
                // and the screen stays open. Without a message the screen is replaced by
                // PageNotFound.
                if (response.getMessage() != null) {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    finish();
                    startActivity(new Intent(this, PageNotFound.class));
                }
            }
        }
        // Reached by every branch, so the loading spinner is always hidden once a response is
        // handled.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message, boolean toFinish) {
        progressBar.setVisibility(View.GONE);
        Gson gson = new GsonBuilder().create();
        // Whatever answers the question adapter holds are serialised as the result JSON of the
        // saved record.
        String resultString = gson.toJson(resultAdapter.results);

        // examStartDate is only set once the countdown starts. If loading fails before that, it is
        // null and the current time is stored instead.
        Exam exam = new Exam(userId, elapsedSeconds, 0, missedCount, 0, wrongCount, resultString, examType, String.valueOf(todayExamId),
                "","", (examStartDate != null ? examStartDate : new Date()).toString(), new Date().toString(), elapsedSeconds, districtId, instituteId, true, studentId);


        // The database write and the job scheduling run off the main thread through AsyncTask's
        // shared executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ExamRepository.get(PhysicalOMRPage.this).save(exam);

                // Explicitly specify that network connection is needed for the job to run
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

                JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                if (scheduler != null) {
                    scheduler.schedule(builder.build());
                }
            }
        });
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 15 is the one launchScanner uses for ScanActivity, which returns the image
        // as a "scannedResult" Uri extra.
        if (requestCode == 15) {
            errorText.setVisibility(View.GONE);
            if (data != null) {
                Uri imageUri = data.getExtras().getParcelable("scannedResult");
                try {
                    Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    int width = bmp.getWidth();
                    int height = bmp.getHeight();

                    // Scale the scanned sheet to the fixed OMR sheet size
                    Matrix matrix = new Matrix();
                    // Each axis is scaled on its own to a 720×735 sheet, so the aspect ratio is
                    // not kept. For example, a 1440×1470 scan gets factors 0.5 and 0.5, and a
                    // 1080×1470 scan gets about 0.667 and 0.5.
                    matrix.postScale((float) 720 / width, (float) 735 / height);
                    Bitmap scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
                    bmp.recycle();

                    scannedBitmap = scaledBitmap;

                    // launchScanner nulls originalBitmap before each scan, so this records the
                    // newly decoded image as the base that the brightness slider works from.
                    if (originalBitmap == null) {
                        originalBitmap = scaledBitmap;
                    }

                    // The scanner's image is deleted from the content provider once it has been
                    // decoded into memory.
                    getContentResolver().delete(imageUri, null, null);
                    processScannedBitmap(scannedBitmap);
                    // Returning here skips the scan-failed message below. That message is reached
                    // when no data came back or decoding threw an IOException.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            showScanError("Scan failed.\nPlease try again");
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("QUIT EXAM");
        alertDialogBuilder.setMessage("Do you want to exit from this exam?");
        alertDialogBuilder.setNegativeButton("No", null);
        alertDialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                PhysicalOMRPage.this.finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows the same exit confirmation as the back button.
     */
    public void onClickPractice(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("QUIT EXAM");
        alertDialogBuilder.setMessage("Do you want to exit from this exam?");
        alertDialogBuilder.setNegativeButton("No", null);
        alertDialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                PhysicalOMRPage.this.finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The Submit dialog does all the work in its click handler. A submit is refused with "Invalid
     * student id" when no scan has succeeded or when the student ID on the sheet does not match
     * the one stored on the device.
     */
    public void onClickSubmit(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Submit Exam");
        String submitAlertMsg = getResources().getString(R.string.physical_exam_submit_warning);
        alertDialogBuilder.setMessage(submitAlertMsg);
        alertDialogBuilder.setNegativeButton("Cancel", null);
        alertDialogBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Gson gson = new GsonBuilder().create();
                ArrayList<ResultData_Model> resultData;
                if (omrDataModel != null && omrDataModel.getStudentId().equals(studentId)) {
                    if (NetworkUtil.isOnline(PhysicalOMRPage.this)) {
                        if (!isSubmitted) {
                            isSubmitted = true;
                            // Time taken is the exam length minus the seconds left. Example: an
                            // old exam of 60 minutes gives 3600 s; with 1,200,000 ms left (1200
                            // s), 2400 s were taken.
                            timeTakenSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                            // Example: 100 questions, 80 marked and 60 correct give 20 missed and
                            // 20 wrong. Negative values can arise when the sheet reports more
                            // marks than there are questions, so the extras below clamp them.
                            missedCount = totalQuestions - omrDataModel.getAttendCount();
                            wrongCount = omrDataModel.getAttendCount() - omrDataModel.getCorrectCount();
                            Intent intent = new Intent(PhysicalOMRPage.this, PracticeSummary.class);
                            intent.putExtra("seconds", elapsedSeconds);
                            // Attended and correct counts are capped at totalQuestions, and missed
                            // and wrong counts are floored at 0, for the summary screen only. The
                            // uploaded and saved values are not clamped.
                            intent.putExtra("attend", Math.min(omrDataModel.getAttendCount(), totalQuestions));
                            intent.putExtra("correct_ans", Math.min(omrDataModel.getCorrectCount(), totalQuestions));
                            intent.putExtra("missed", Math.max(missedCount, 0));
                            intent.putExtra("wrong", Math.max(wrongCount, 0));

                            if (omrDataModel.getAttendCount() > 0) {
                                // The time taken is spread evenly over the marked answers. With
                                // 2400 s and 80 answers, each gets (int) 30 s. With no answers,
                                // the plain exam data is used, which avoids dividing by zero.
                                resultData = omrDataModel.getExamDataWithSplitTime((int) (timeTakenSeconds / omrDataModel.getAttendCount()));
                            } else {
                                resultData = omrDataModel.getExamData();
                            }
                            intent.putExtra("result", resultData);
                            intent.putExtra("today_exam_id", todayExamId);
                            intent.putExtra("type", examType);
                            intent.putExtra("isToday", true);
                            intent.putExtra("isPsc", isPsc);
                            intent.putExtra("district_id", districtId);
                            intent.putExtra("psc_exam_id", todayExamId);
                            intent.putExtra("isPhysical", true);
                            if (isOldExam) {
                                intent.putExtra("exam_id", oldExamId);
                                intent.putExtra("exam_new_id", examNewId);
                            }
                            // New PSC exams are uploaded here, and the result comes back through
                            // onSummaryLoaded. Every other exam finishes this screen and opens
                            // PracticeSummary with the intent built above.
                            if (!isOldExam && isPsc) {
                                progressBar.setVisibility(View.VISIBLE);
                                PracticeRepository2 repository = new PracticeRepository2();
                                String resultString = gson.toJson(omrDataModel.getAttendCount() > 0 ?
                                        omrDataModel.getExamDataWithSplitTime((int) (timeTakenSeconds / omrDataModel.getAttendCount())) :
                                        omrDataModel.getExamData());
                                repository.submitPractice(PhysicalOMRPage.this, userId, elapsedSeconds, omrDataModel.getAttendCount(), missedCount, omrDataModel.getCorrectCount(),
                                        wrongCount, resultString, examType, todayExamId, isPsc, districtId, instituteId);
                            } else {
                                finish();
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Offline path: the same counts are computed, and an Exam record is saved
                        // by ScheduleJobTask for a later sync, keyed by the old exam ID when there
                        // is one. This path does not check isSubmitted.
                        isSubmitted = true;
                        timeTakenSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                        missedCount = totalQuestions - omrDataModel.getAttendCount();
                        wrongCount = omrDataModel.getAttendCount() - omrDataModel.getCorrectCount();

                        String resultString = gson.toJson(omrDataModel.getAttendCount() > 0 ?
                                omrDataModel.getExamDataWithSplitTime((int) (timeTakenSeconds / omrDataModel.getAttendCount())) :
                                omrDataModel.getExamData());

                        Exam exam = new Exam(userId, elapsedSeconds, 0, missedCount, 0, wrongCount, resultString, examType, isOldExam ? oldExamId : String.valueOf(todayExamId),
                                isOldExam ? examNewId: "", "", (examStartDate != null ? examStartDate : new Date()).toString(), new Date().toString(), elapsedSeconds, districtId, instituteId, true, studentId);

                        AsyncTask.execute(new ScheduleJobTask(PhysicalOMRPage.this, exam));

                        // Any exception from stopping the timer service is only logged, so the
                        // record above is still queued and the screen still closes.
                        try {
                            stopService(new Intent(PhysicalOMRPage.this, TimerService.class));
                        } catch (Exception ex) {
                            Log.e("exception", ex.toString());
                        }


                        Toast.makeText(PhysicalOMRPage.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    Toast.makeText(PhysicalOMRPage.this, "Invalid student id", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Leaves the scan-result view by clearing the drawn sheet and hiding the result panel.
     */
    public void onClickBackFromScanResult(View view) {
        omrLayout.removeAllViews();
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Steps the brightness down by 5 and floors it at 0. For example, 3 becomes 0 and 40 becomes
     * 35. Each change triggers the seek-bar listener, which reprocesses the scan.
     */
    public void onClickMinus(View view) {
        if (contrastSeekBar.getProgress() > 5) {
            contrastSeekBar.setProgress(contrastSeekBar.getProgress() - 5);
        } else {
            contrastSeekBar.setProgress(0);
        }
    }

    /**
     * Each filter button passes its own display mode to the result adapter (1 all, 2 valid, 3
     * invalid, 4 skipped). It marks its own tick green and greys the other three.
     */
    public void onClickOMRFilterAll(View view) {
        omrResultAdapter.setDisplayMode(1);
        allTickImage.setImageResource(R.drawable.ic_baseline_done_green);
        validTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterInvalid(View view) {
        omrResultAdapter.setDisplayMode(3);
        invalidTickImage.setImageResource(R.drawable.ic_baseline_done_green);
        validTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterSkipped(View view) {
        omrResultAdapter.setDisplayMode(4);
        skippedTickImage.setImageResource(R.drawable.ic_baseline_done_green);
        validTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterValid(View view) {
        omrResultAdapter.setDisplayMode(2);
        validTickImage.setImageResource(R.drawable.ic_baseline_done_green);
        allTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickImage.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickPlus(View view) {
        if (progressBar.getProgress() < 195f) {
            contrastSeekBar.setProgress(contrastSeekBar.getProgress() + 5);
        } else {
            contrastSeekBar.setProgress(200);
        }
    }

    /**
     * Clears the drawn sheet and the adapter's answers before offering a new image source, so
     * nothing from the old scan stays visible.
     */
    public void onClickRescan(View view) {
        omrLayout.removeAllViews();
        omrResultAdapter.setAnswers(null, 0);
        // This activity is the listener, so the dialog answers through onTakePhoto or
        // onChooseFrom.
        new ImageSourceDialog(this, this).show();
    }

    public void onClickScan(View view) {
        new ImageSourceDialog(this, this).show();
    }

    @Override
    public void onDestroy() {
        // The timer service is bound to this screen, so leaving the exam stops the countdown and
        // the adapter's timer.
        stopService(new Intent(this, TimerService.class));
        // The adapter's timer field must be set by then, or this line throws while the activity is
        // being destroyed.
        resultAdapter.timer.cancel();
        super.onDestroy();
    }

    /**
     * Both onPause and onStop unregister the receiver. Unregistering one that is not registered
     * throws, so the exception is swallowed each time.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission steps run as a chain. Request 21 (camera) moves on to the storage check
        // when granted, and request 20 (storage) opens the scanner when granted. A denial shows a
        // snackbar whose action opens this app's settings screen.
        switch (requestCode) {
            case 20: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchScanner();
                    return;
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.allow_storage_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Build intent that displays the App settings screen.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.alsavia.career", null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                    snackbar.show();
                }
                break;
            }
            case 21: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.allow_camera_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Build intent that displays the App settings screen.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.alsavia.career", null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                    snackbar.show();
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a submit is pending from the exam list screen, the receiver is not registered, so
        // the countdown no longer updates this screen and the questions stay hidden.
        if (TodayExamPage.submitPending) {
            practiceRecyclerView.setVisibility(View.GONE);
            timeEndText.setVisibility(View.VISIBLE);
        } else {
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
        }
        super.onStop();
    }

    /**
     * Camera route: on API levels above 32 no runtime checks are made at all. Otherwise the camera
     * permission is checked first, then storage.
     */
    @Override
    public void onTakePhoto() {
        isCameraScan = true;
        if (!(Build.VERSION.SDK_INT > 32 || ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            requestPermissionCamera();
        } else {
            checkStoragePermission();
        }
    }

    /**
     * Also the entry point for gallery picks and for a granted camera permission. It opens the
     * scanner directly once storage access is granted, or on API levels above 32.
     */
    public void checkStoragePermission() {
        if (!(Build.VERSION.SDK_INT > 32 || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            requestPermissionStorage();
        } else {
            launchScanner();
        }
    }

    public void requestPermissionCamera() {
        // Below API 23 no request is made, because those permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 21);
        }
    }

    public void requestPermissionStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
        }
    }

    /**
     * Resets the base image and the slider to 100 before each scan. The slider change finds
     * originalBitmap null and does nothing, so the label is set here directly.
     */
    public final void launchScanner() {
        originalBitmap = null;
        contrastSeekBar.setProgress(100);
        contrastLabel.setText("Brightness: 100%");
        // The "selectContent" value is 4 for the camera route and 5 for the gallery route. Both
        // start ScanActivity with request code 15.
        if (isCameraScan) {
            Intent intent = new Intent(PhysicalOMRPage.this, ScanActivity.class);
            intent.putExtra("selectContent", 4);
            startActivityForResult(intent, 15);
        } else {
            Intent intent = new Intent(PhysicalOMRPage.this, ScanActivity.class);
            intent.putExtra("selectContent", 5);
            startActivityForResult(intent, 15);
        }
    }

    /**
     * originalBitmap is null only when no image was decoded from the scanner, and then the error
     * panel and footer are shown. When a decoded image fails to process, first time or after a
     * brightness change, only a toast asks for another brightness.
     */
    public final void showScanError(String errorMessage) {
        if (originalBitmap == null) {
            errorText.setText(errorMessage);
            errorText.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            timeEndText.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Image cannot be processed in this brightness. Please adjust the brightness again", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startCountdownService() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setLenient(false);
        // The service gets the duration in milliseconds. For example, a remaining time of 1800 s
        // becomes 1,800,000 ms, and a 45-minute old exam becomes 2,700,000 ms.
        long duration = TimeUnit.SECONDS.toMillis(getExamDurationSeconds());
        Intent positionUpdaterIntent = new Intent(PhysicalOMRPage.this, TimerService.class);
        positionUpdaterIntent.putExtra("duration", duration);
        // The activity class is passed along with the duration so the service knows which screen
        // started it.
        positionUpdaterIntent.putExtra("className", PhysicalOMRPage.class);
        startService(positionUpdaterIntent);
    }

    @Override
    public void onChooseFrom() {
        isCameraScan = false;
        checkStoragePermission();
    }

    /**
     * The question list could not be loaded; it leaves the exam
     * and opens the connection-failure screen.
     */
    @Override
    public void onLoadFailed(String message) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onSummaryLoaded(List<PracticeResult_Parentwise> results, List<PracticeSummery_Parent> errorResults, PracticeSummeryResult practiceSummeryResult, PracticeSummeryResponse response) {
        // Reached after the PSC upload made from onClickSubmit.
        progressBar.setVisibility(View.GONE);
        // The countdown service is stopped after the upload before the review dialog is shown.
        stopService(new Intent(this, TimerService.class));
        ExamResultDialog practiceReviewDialog = new ExamResultDialog(this, this);
        practiceReviewDialog.show();
    }

    public final long getExamDurationSeconds() {
        // A new exam uses the remaining time from the server when present, otherwise the full duration.
        if (!isOldExam && remainingTime > 0) {
            return (long) remainingTime;
        }

        // Old exams, and new exams with no positive remaining time, use the full length. For
        // example, 90 minutes gives 5400 s.
        return TimeUnit.MINUTES.toSeconds(durationMinutes);
    }
}
