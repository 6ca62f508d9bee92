/*
 * Runs a practice exam that the student answers on a printed OMR sheet and then scans with the
 * device. onCreate reads the exam settings from the launching intent and the user ids from shared
 * preferences, then asks PracticeRepository for the questions; onResult turns each question into a
 * pending result item and starts the TimerService countdown, whose broadcasts drive the timer text
 * and tickCount. A scan goes from ImageSourceDialog through the permission checks to ScanActivity,
 * comes back in onActivityResult, and is handed to OmrSheetProcessor, which reports its outcome
 * into _omrDataModel. The brightness seek bar reprocesses the first scan kept in the static
 * _originalBitmap. On submit, the scanned student id must match the stored one; the result then
 * either opens PracticeSummary when online or is serialized into an Exam, stored through
 * ExamRepository and followed by a scheduled upload job.
 */
package com.alsavia.career.Home.Practice.PhysicalPractice;

import app.helpers.network.state.NetworkUtil;

import android.Manifest;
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

import app.career.core.data.ExamRepository;
import app.career.core.ui.exam.ExamResultDialog;
import exam.omr.ui.OmrResultAdapter;
import exam.omr.ui.ImageSourceDialog;
import app.practice.PracticeRepository;
import app.practice.PracticeRepository2;
import physicalexam.adapter.PracticeResultAdapter;
import app.omr.scan.OmrSheetProcessor;
import app.omr.render.OmrMarkRenderer;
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
import com.alsavia.career.Model.PracticeResult;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetViewModelFactory;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;
import com.scanlibrary.ScanActivity;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Practice exam answered on a printed OMR sheet. The sheet is scanned through {@link ScanActivity},
 * evaluated, and the result is either opened in {@link PracticeSummary} or, without a network
 * connection, saved locally for a later upload.
 */
public class PhysicalOMRPractice extends BaseActivity implements PracticeRepository.PracticeCallback, PracticeRepository2.PracticeCallback, Serializable, ImageSourceDialog.ImageSourceListener {

    // --- Exam flow ---
    public int _userId;
    /**
     * Read from the "user_and_institute_id" preferences in onCreate and copied into every Exam
     * built for offline saving.
     */
    public int _instituteId;
    public int _totalQuestions;
    /**
     * Comes only from the "total_mark" extra; onResult later overwrites the same text view with
     * the question count.
     */
    public int _totalMarks;
    // Whether this is a book-based exam, an LDC exam type, or a PQ (previous question paper) exam.
    public boolean isBook;
    public boolean isLdc;
    public boolean isPq;
    /**
     * Taken from the "type" extra with a default of 10; used as the exam type code only when isLdc
     * is set, both in the saved Exam and in the summary intent.
     */
    public int _examType;
    /**
     * Default 10; only passed to loadBook when isBook is set.
     */
    public int subId;
    /**
     * Default 5; only used by loadExamById when none of isBook, isPq or isLdc is set.
     */
    public int level;
    public int districtId;
    public String _pscType;
    /**
     * Created in onCreate; its loaders report back to this activity through onResult,
     * onSummaryLoaded or one of the onError callbacks.
     */
    public PracticeRepository _examPresenter;

    // --- Timer state ---
    public long elapsedSeconds;
    /**
     * Last remaining time received from the countdown broadcast; onClickSubmit subtracts it from
     * the full duration to get the time spent.
     */
    public long countdownMillis;
    /**
     * Set only inside onClickSubmit, so onError(String, boolean) stores these counts as 0.
     */
    public int missedCount;
    public int wrongCount;

    // --- UI ---
    public CircularProgressBar progressBar;
    public RecyclerView _practiceRecyclerView;
    public TextView timerTextView;
    public TextView timeEndTextView;
    public TextView _totalQuestionTextView;
    public TextView _totalMarkTextView;
    public TextView _studentIdTextView;
    public TextView _contrastLabel;
    public TextView _errorTextView;
    public SeekBar _contrastSeekBar;
    public String _studentId;
    public String _examTitle;
    public String _examYear;
    public String _district;
    public String _examId;
    public String _examName;

    // --- UI: OMR result overlay ---
    public LinearLayout resultLayout;
    public LinearLayout _omrLayout;
    public LinearLayout _footerLayout;
    public ImageView _allTick, _validTick, _invalidTick, _skippedTick;
    public OMRSheet _omrSheet;
    /**
     * Stays null until OmrSheetProcessor calls onOmrProcessed; onClickSubmit refuses to submit
     * while it is null.
     */
    public PhysicalOMRDataModel _omrDataModel;
    public OmrResultAdapter _omrResultAdapter;

    // --- Scanner state ---
    public static Bitmap _scannedBitmap;
    /**
     * First successful scan after launchScanner cleared it; the brightness seek bar always starts
     * from this image, so adjustments do not stack on each other.
     */
    public static Bitmap _originalBitmap;
    public JobScheduler jobScheduler;

    /**
     * Chooses the ScanActivity mode in launchScanner: true sends selectContent 4, false sends 5.
     */
    public boolean _isCameraScan = true;

    /**
     * Incremented once per countdown broadcast and once more at time-out; sent as the "seconds"
     * extra and stored twice in the offline Exam.
     */
    public int tickCount = 0;
    /**
     * Once set, the receiver ignores every later broadcast, so the timer text keeps showing "Time
     * Out...!".
     */
    public boolean timeOut = false;

    /**
     * Guards the online submit path so a second tap on Submit cannot start PracticeSummary twice.
     */
    public boolean _isSubmit = false;

    public PracticeResultAdapter _practiceAdapter;
    /**
     * Set in onResult right after the countdown starts; its toString() is stored as the start time
     * of an offline Exam.
     */
    public Date _startTime;
    /**
     * Filled in onResult by casting the repository's list, so that list must be an ArrayList or
     * the cast throws ClassCastException.
     */
    public ArrayList<PracticeResult> _practiceResults;

    /**
     * Registered in onResume and unregistered in onPause and onStop, so timer updates arrive only
     * while the screen is visible.
     */
    public final BroadcastReceiver countdownReceiver = new CountdownCountReceiver();

    /**
     * Offline fallback for a failed repository call: the pending placeholder items are serialized
     * and stored as an Exam, then the screen closes.
     */
    @Override
    public void onError(String error, boolean fromScanResult) {
        progressBar.setVisibility(View.GONE);

        Gson gson = new GsonBuilder().create();
        // pendingItems holds the per-question items built in onResult, so the stored JSON has one
        // entry per loaded question.
        final String omrString = gson.toJson(_practiceAdapter.pendingItems);
        // Exam type code: 3 for a PQ exam, _examType for an LDC exam, otherwise 4; for example
        // isPq false, isLdc true and _examType 10 give 10.
        final Exam exam = new Exam(_userId, tickCount, 0, missedCount, 0, wrongCount, omrString, isPq ? 3 : isLdc ? _examType : 4, _examId, "", _examName, _startTime.toString(), new Date().toString(), tickCount, districtId, _instituteId, true, _studentId);
        // executeSubmit only queues the background work, so the toast and finish() run without
        // waiting for the save to complete.
        executeSubmit(exam);
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    /** Saves the exam locally and schedules a job to upload it once the network is back. */
    private void executeSubmit(final Exam exam) {
        // AsyncTask.execute runs the runnable off the main thread, which keeps the database write
        // and the job scheduling out of the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override public void run() {
                // Save exam info to the local database
                ExamRepository savePracticeData = ExamRepository.get(PhysicalOMRPractice.this);
                savePracticeData.save(exam);
                // Schedule a job that runs once a network connection is available
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                // NETWORK_TYPE_ANY makes the job wait until some network connection is available.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                if (scheduler != null) {
                    scheduler.schedule(builder.build());
                }
            }
        });
    }

    @Override
    public void onResult(List<PracticeResult> results, String examId, String examName) {
        // fetch question list and pass to digital panel
        if (results != null) {
            // Both counters show the question count, so the total marks displayed equal the number
            // of questions from here on.
            _totalQuestions = results.size();
            _totalMarkTextView.setText(String.valueOf(_totalQuestions));
            _totalQuestionTextView.setText(String.valueOf(_totalQuestions));
            _examId = examId;
            _examName = examName;
            _practiceResults = (ArrayList<PracticeResult>) results;

            PracticeResultAdapter adapterRef = _practiceAdapter;
            adapterRef.results = _practiceResults;
            adapterRef.notifyDataSetChanged();
            // Resets the adapter's own elapsed counter before the new question set starts.
            adapterRef.elapsedSeconds = 0;

            // Builds one pending item per question in list order, carrying the adapter's row type
            // and result mode; these items are what OmrSheetProcessor grades against.
            for (PracticeResult item : _practiceResults) {
                 ResultData_Model resultModel = new ResultData_Model(
                        item.getId(),
                        item.getSub_id(),
                        item.getTop_parent(),
                        0,
                        2,
                        "null",
                        null,
                        adapterRef.rowType,
                        item.getQ_type(),
                        adapterRef.resultMode,
                        examId,
                        item.getQuestion(),
                        item.getDescription(),
                        item.getOptions().getOption1(),
                        item.getOptions().getOption2(),
                        item.getOptions().getOption3(),
                        item.getOptions().getOption4(),
                        item.getAnswer());
                adapterRef.pendingItems.add(resultModel);
            }

            // The countdown starts before _startTime is taken, so the recorded start is at or just
            // after the service start request.
            startCountdownService();
            _startTime = new Date();
        } else {
            // finish() only marks the activity for closing, so the following startActivity still
            // opens PageNotFound.
            finish();
            Intent notFound = new Intent(PhysicalOMRPractice.this, PageNotFound.class);
            startActivity(notFound);
        }
        // Runs in both branches, so the loading spinner is hidden whether questions arrived or
        // not.
        progressBar.setVisibility(View.GONE);
    }

    // ──────────────────────────── Activity lifecycle ────────────────────────────

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 15 is the request code launchScanner uses for ScanActivity in both camera and gallery
        // mode.
        if (requestCode == 15) {
            _errorTextView.setVisibility(View.GONE);

            if (data != null) {
                Bundle extras = data.getExtras();

                // ScanActivity returns the cropped image as a content Uri under the
                // "scannedResult" key.
                Uri result = extras.getParcelable("scannedResult");
                Bitmap imgBitmap = null;

                try {
                    imgBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result);
                    int width = imgBitmap.getWidth();
                    int height = imgBitmap.getHeight();
                    // Every scan is scaled to exactly 720 x 735 with separate factors per axis;
                    // for example 1440 x 1470 gives 0.5 and 0.5, while 1080 x 1920 gives about
                    // 0.667 and 0.383, stretching the image.
                    int scaleWidth = 720;
                    int scaleHeight = 735;
                    float scaleWidthFactor = ((float) scaleWidth) / ((float) width);
                    float scaleHeightFactor = ((float) scaleHeight) / ((float) height);
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidthFactor, scaleHeightFactor);

                    // Filtering is off, so the scaled pixels are sampled without smoothing.
                    Bitmap resizeBitmap = Bitmap.createBitmap(imgBitmap, 0, 0, width, height, matrix, false);
                    // Frees the full-size decoded image now that the scaled copy exists.
                    imgBitmap.recycle();

                    _scannedBitmap = resizeBitmap;

                    // Only the first scan after launchScanner becomes the brightness baseline;
                    // later reprocessed bitmaps never replace it.
                    if (_originalBitmap == null) {
                        _originalBitmap = _scannedBitmap;
                    }

                    // Removes the temporary image ScanActivity wrote once it has been decoded.
                    this.getContentResolver().delete(result, null, null);
                    processScannedBitmap(_scannedBitmap);
                    // Returning here skips the error below; null data or an IOException falls
                    // through to showScanError.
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
        // Back does not close the screen directly; super is not called, so only the Exit button of
        // this dialog finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam?")
                .setNegativeButton("No", null)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    //Action when quit button clicked
    public void onClickPractice(View view) {
        // Same confirmation as onBackPressed, for the on-screen quit button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam?")
                .setNegativeButton("No", null)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_omr);

        // Resets per-exam state, including the static TodayExamPage.submitPending flag and the
        // static bitmaps, because static fields survive across activity instances.
        timeOut = false;
        _isSubmit = false;
        TodayExamPage.submitPending = false;
        _scannedBitmap = null;
        _originalBitmap = null;
        progressBar = findViewById(R.id.circularProgressBar);
        TextView textExam = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);

        // Missing extras fall back to these defaults, for example 0 questions and level 5.
        _totalQuestions = getIntent().getIntExtra("total_ques", 0);
        _totalMarks = getIntent().getIntExtra("total_mark", 0);
        int examType = getIntent().getIntExtra("exam_type", 0);
        int time = getIntent().getIntExtra("duration", 0);
        String endTime = getIntent().getStringExtra("end_time");
        districtId = getIntent().getIntExtra("district_id", 0);
        level = getIntent().getIntExtra("level", 5);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        isPq = getIntent().getBooleanExtra("is_pq", false);
        isBook = getIntent().getBooleanExtra("isBook", false);
        _pscType = getIntent().getStringExtra("pscType");
        _examType = getIntent().getIntExtra("type", 10);
        subId = getIntent().getIntExtra("subId", 10);
        _examTitle = getIntent().getStringExtra("exam");
        _examYear = getIntent().getStringExtra("year");
        _district = getIntent().getStringExtra("district");

        _totalQuestionTextView = findViewById(R.id.total_ques);
        _totalMarkTextView = findViewById(R.id.total_mark);

        _totalQuestionTextView.setText(String.valueOf(_totalQuestions));
        _totalMarkTextView.setText(String.valueOf(_totalMarks));

        resultLayout = findViewById(R.id.resultLyt);
        _omrLayout = findViewById(R.id.omrLyt);
        _allTick = findViewById(R.id.allTick);
        _validTick = findViewById(R.id.validTick);
        _invalidTick = findViewById(R.id.invalidTick);
        _skippedTick = findViewById(R.id.skippedTick);
        timeEndTextView = findViewById(R.id.timeEndTV);
        _errorTextView = findViewById(R.id.errorTV);
        _contrastSeekBar = findViewById(R.id.contrastSeekbar);
        _contrastLabel = findViewById(R.id.contrastLabel);
        _footerLayout = findViewById(R.id.footer);


        _examPresenter = new PracticeRepository();
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        _userId = sharedPreferences.getInt("user_id", 0);
        _instituteId = sharedPreferences.getInt("institute_id", 0);
        _studentId = sharedPreferences.getString("student_id", "");
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The adapter starts empty; onResult supplies the questions and pending items later.
        _practiceAdapter = new PracticeResultAdapter(new ArrayList<>(), _userId, isLdc, _pscType);

        // Keeps the display on for the whole exam so the screen does not sleep during the
        // countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tickCount = 0;
        timerTextView = findViewById(R.id.timerTopTV);
        TextView countTextView = findViewById(R.id.countTV);

        // initializing the texts
        _studentIdTextView = findViewById(R.id.studentIdTop);
        _studentIdTextView.setText(_studentId);

        _practiceRecyclerView = findViewById(R.id.practiceRV);
        _practiceRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        _practiceRecyclerView.setAdapter(_practiceAdapter);

        // init result adapter
        _omrResultAdapter = new OmrResultAdapter(this, null, 0);
        RecyclerView resultRecyclerView = resultLayout.findViewById(R.id.omrResultRV);
        resultRecyclerView.setAdapter(_omrResultAdapter);

        // Exactly one loader runs, checked in this order: book, then PQ, then LDC, then by level;
        // with both isBook and isPq set, only loadBook is called.
        if (isBook) {
            _examPresenter.loadBook(this, subId);
        } else if (isPq) {
            _examPresenter.submitExam(this, _examTitle, _examYear, _district);
        } else if (isLdc) {
            _examPresenter.loadExam(this, _pscType, _userId);
        } else {
            _examPresenter.loadExamById(this, level);
        }

        // initializing the seek bar
        _contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Before the first good scan there is no baseline, so moving the slider does
                // nothing.
                if (_originalBitmap != null) {
                    Bitmap resultBitmap = OmrMarkRenderer.changeBitmapContrastBrightness(_originalBitmap, ((float) progress) / 100f, 1);
                    _contrastLabel.setText("Brightness: " + progress + "%");

                    _errorTextView.setVisibility(View.GONE);

                    // Every slider step starts a new OmrSheetProcessor run on the adjusted copy.
                    processScannedBitmap(resultBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not Implemented
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not Implemented
            }
        });

        // setting the seekbar full and current progress
        _contrastSeekBar.setMax(200);
        _contrastSeekBar.setProgress(100);
    }

    // ──────────────────────────── Helpers ────────────────────────────

    /** Hand off to ScanActivity, setting selectContent to camera or gallery based on the current pick mode. */
    public final void launchScanner() {
        // Clearing the baseline first makes the following setProgress a no-op in the seek bar
        // listener, and lets the next scan become the new baseline.
        _originalBitmap = null;
        _contrastSeekBar.setProgress(100);
        _contrastLabel.setText("Brightness: " + 100 + "%");

        // Both branches start ScanActivity with request code 15; only the selectContent value
        // differs.
        if (_isCameraScan) {
            Intent intent = new Intent(PhysicalOMRPractice.this, ScanActivity.class);
            intent.putExtra("selectContent", 4);
            startActivityForResult(intent, 15);
        } else {
            Intent intent = new Intent(PhysicalOMRPractice.this, ScanActivity.class);
            intent.putExtra("selectContent", 5);
            startActivityForResult(intent, 15);
        }
    }

    /**
     * Funnels every failure path out of the scan callbacks into the same two UI effects. On the first
     * pass (no good bitmap yet) the user sees it inline plus the footer. On a brightness-tuning miss
     * a toast is shown instead.
     */
    public final void showScanError(String message) {
        // A null baseline means no scan has succeeded yet, so the error is shown inline with the
        // footer; otherwise the failure came from a brightness change and only a toast appears.
        if (_originalBitmap == null) {
            _errorTextView.setText(message);
            _errorTextView.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            timeEndTextView.setVisibility(View.GONE);
            _footerLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Image cannot be processed in this brightness. Please adjust the brightness again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the full exam duration in milliseconds to TimerService; for a book exam 15 minutes
     * gives 900 s and 900,000 ms, otherwise 75 minutes gives 4,500,000 ms.
     */
    public final void startCountdownService() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);

        long totalTimeCountInMilliseconds = TimeUnit.SECONDS.toMillis(getExamDurationSeconds());

        Intent countdownIntent = new Intent(PhysicalOMRPractice.this, TimerService.class);
        countdownIntent.putExtra("duration", totalTimeCountInMilliseconds);
        countdownIntent.putExtra("className", PhysicalOMRPractice.class);
        startService(countdownIntent);
    }

    /**
     * 15 minutes for book exams, 75 minutes for every other type, returned in seconds.
     */
    public final long getExamDurationSeconds() {
        return TimeUnit.MINUTES.toSeconds(isBook ? 15 : 75);
    }

    //when choose from is selected
    @Override
    public void onChooseFrom() {
        // Gallery selection needs no camera permission, so it goes straight to the storage check.
        _isCameraScan = false;
        checkStoragePermission();
    }

    /**
     * Any failed load closes the exam and opens ConnectionFail instead.
     */
    @Override
    public void onError(String message) {
        finish();
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivity(intent);
    }

    /**
     * Hides the spinner, restarts the countdown service and shows ExamResultDialog; the summary
     * data passed in is not read here.
     */
    @Override
    public void onSummaryLoaded(List<PracticeResult_Parentwise> practiceResult_parentwises, List<PracticeSummery_Parent> practiceSummery_parents, PracticeSummeryResult resultCorrect, PracticeSummeryResponse parentResponse) {
        progressBar.setVisibility(View.GONE);
        startCountdownService();
        new ExamResultDialog(this, this).show();
    }

    /**
     * Closes the scan result overlay and drops the drawn OMR views without clearing _omrDataModel.
     */
    public void onClickBackFromScanResult(View view) {
        _omrLayout.removeAllViews();
        resultLayout.setVisibility(View.GONE);
    }

    //Action when minus button clicked
    public void onClickMinus(View view) {
        //setting only the contrast level to the seekbar
        if(_contrastSeekBar.getProgress() > 5)
            _contrastSeekBar.setProgress(_contrastSeekBar.getProgress() - 5);
        else
            _contrastSeekBar.setProgress(0);
    }

    //Action when clicked on all tick image
    public void onClickOMRFilterAll(View view) {
        // Display modes used by the filter buttons: 1 all, 2 valid, 3 invalid, 4 skipped; the
        // selected filter's tick turns green and the other three turn grey.
        _omrResultAdapter.setDisplayMode(1);
        _allTick.setImageResource(R.drawable.ic_baseline_done_green);
        _validTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _invalidTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _skippedTick.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    //Action when clicked on invalid tick image
    public void onClickOMRFilterInvalid(View view) {
        _omrResultAdapter.setDisplayMode(3);
        _invalidTick.setImageResource(R.drawable.ic_baseline_done_green);
        _validTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _allTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _skippedTick.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    //Action when clicked on skipped tick image
    public void onClickOMRFilterSkipped(View view) {
        _omrResultAdapter.setDisplayMode(4);
        _skippedTick.setImageResource(R.drawable.ic_baseline_done_green);
        _validTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _invalidTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _allTick.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    //Action when clicked on valid tick image
    public void onClickOMRFilterValid(View view) {
        _omrResultAdapter.setDisplayMode(2);
        _validTick.setImageResource(R.drawable.ic_baseline_done_green);
        _allTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _invalidTick.setImageResource(R.drawable.ic_baseline_done_grey);
        _skippedTick.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    //Action when plus button clicked
    public void onClickPlus(View view) {
        //setting only the contrast level to the seekbar
        if(progressBar.getProgress() < 195)
            _contrastSeekBar.setProgress(_contrastSeekBar.getProgress() + 5);
        else
            _contrastSeekBar.setProgress(200);
    }

    //Action when rescan button clicked
    public void onClickRescan(View view) {
        // Clears the previous overlay and answers before asking for a new image source.
        _omrLayout.removeAllViews();
        _omrResultAdapter.setAnswers(null, 0);
        new ImageSourceDialog(this, this).show();
    }

    //Action when clicked on scan button
    public void onClickScan(View view) {
        new ImageSourceDialog(this, this).show();
    }

    //Action when clicked on submit button
    public void onClickSubmit(View view) {
        // Submission happens only after the user confirms this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Submit Exam")
                .setMessage(getResources().getString(R.string.physical_exam_submit_warning))
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //checking whether the scanned student id matches with current student id
                        if (_omrDataModel != null && _omrDataModel.getStudentId().equals(_studentId)) {
                            if (NetworkUtil.isOnline(PhysicalOMRPractice.this)) {
                                if (!_isSubmit) {
                                    _isSubmit = true;
                                    // Time spent is the full duration minus the remaining time;
                                    // for example 4,500 s minus 3,000,000 ms (3,000 s) gives 1,500
                                    // s.
                                    elapsedSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(countdownMillis);
                                    // With 100 questions, 80 attended and 60 correct, missed is 20
                                    // and wrong is 20.
                                    missedCount = _totalQuestions - _omrDataModel.getAttendCount();
                                    wrongCount = _omrDataModel.getAttendCount() - _omrDataModel.getCorrectCount();

                                    Intent intent = new Intent(PhysicalOMRPractice.this, PracticeSummary.class);
                                    intent.putExtra("seconds", tickCount);
                                    // The counts sent to PracticeSummary are clamped so attended
                                    // and correct never exceed the question count and missed and
                                    // wrong never go below zero.
                                    intent.putExtra("attend", Math.min(_omrDataModel.getAttendCount(), _totalQuestions));
                                    intent.putExtra("correct_ans", Math.min(_omrDataModel.getCorrectCount(), _totalQuestions));
                                    intent.putExtra("missed", Math.max(missedCount, 0));
                                    intent.putExtra("wrong", Math.max(wrongCount, 0));

                                    //apply split time if attend has been exist
                                    ArrayList<ResultData_Model> resultList = _omrDataModel.getAttendCount() > 0? _omrDataModel.getExamDataWithSplitTime((int) (elapsedSeconds/ _omrDataModel.getAttendCount())) : _omrDataModel.getExamData();
                                    intent.putExtra("result", resultList);

                                    intent.putExtra("exam_id", _examId);
                                    intent.putExtra("exam_name", _examName);

                                    // Type codes for PracticeSummary: 17 for book, 3 for PQ,
                                    // _examType for LDC; other exams send no type extra.
                                    if (isBook) {
                                        intent.putExtra("type", 17);
                                    } else if (isPq) {
                                        intent.putExtra("type", 3);
                                    } else if (isLdc) {
                                        intent.putExtra("type", _examType);
                                    }
                                    intent.putExtra("isPhysical", true);
                                    // The exam screen closes before the summary opens, so back
                                    // from the summary does not return here.
                                    finish();
                                    startActivity(intent);
                                }
                            } else {
                                // Offline path: the same counts and split times are computed, but
                                // the result is stored as an Exam for later upload instead of
                                // opening the summary.
                                _isSubmit = true;
                                elapsedSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(countdownMillis);
                                missedCount = _totalQuestions - _omrDataModel.getAttendCount();
                                wrongCount = _omrDataModel.getAttendCount() - _omrDataModel.getCorrectCount();

                                Gson gson = new GsonBuilder().create();
                                //apply split time if attend has been exist
                                ArrayList<ResultData_Model> resultList = _omrDataModel.getAttendCount() > 0? _omrDataModel.getExamDataWithSplitTime((int) (elapsedSeconds/ _omrDataModel.getAttendCount())) : _omrDataModel.getExamData();
                                final String omrString = gson.toJson(resultList);
                                // Unlike onError(String, boolean), this Exam gets an empty exam
                                // name; the type code follows the same PQ, LDC, 4 rule.
                                final Exam exam = new Exam(_userId, tickCount, 0, missedCount, 0, wrongCount, omrString, isPq ? 3 : isLdc ? _examType : 4, _examId, "", "", _startTime.toString(), new Date().toString(), tickCount, districtId, _instituteId, true, _studentId);
                                executeSubmit(exam);
                                // Stops the countdown explicitly because the screen closes right
                                // after; any exception is only logged.
                                try {
                                    stopService(new Intent(PhysicalOMRPractice.this, TimerService.class));
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                                Toast.makeText(PhysicalOMRPractice.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(PhysicalOMRPractice.this, "Invalid student id", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    // ──────────────────────────── Countdown receiver ────────────────────────────

    private class CountdownCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After time-out every broadcast is ignored.
            if (!timeOut) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Bundle.getLong returns 0 when the "countdown" key is missing, which the
                    // check below treats as time-out.
                    long millisUntilFinished = bundle.getLong("countdown");

                    tickCount++;

                    //format the long value in hours, minutes and seconds
                    String formattedTime = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

                    timerTextView.setText(formattedTime);
                    countdownMillis = millisUntilFinished;

                    // Timer timeout handling
                    if (millisUntilFinished <= 0) {
                        timeOut = true;
                        tickCount++;
                        timerTextView.setText("Time Out...!");
                        timerTextView.setTextColor(Color.RED);
                        _practiceRecyclerView.setVisibility(View.GONE);
                        timeEndTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // ──────────────────────────── OMR processing pipeline ────────────────────────────

    /** Runs OMR detection on the given bitmap. */
    public final void processScannedBitmap(Bitmap scanned) {
        if (scanned != null) {
            // ViewModelProvider returns the same OMRSheet for this activity on later calls, so the
            // factory arguments only take effect the first time.
            _omrSheet = new ViewModelProvider(this, new OMRSheetViewModelFactory(100, 0, 0)).get(OMRSheet.class);
            // Clears the overlay from the previous run before drawing a new one.
            _omrLayout.removeAllViews();
            // Failure goes through showScanError, so its message depends on whether a baseline
            // scan exists; success only stores the model for onClickSubmit.
            new OmrSheetProcessor(this, new OmrSheetProcessor.OmrResultCallback() {
                @Override
                public void onOmrFailed() {
                    showScanError("Image not processed correctly.\nScan once more");
                }

                @Override
                public void onOmrProcessed(PhysicalOMRDataModel model) {
                    _omrDataModel = model;
                }
            }, scanned, _omrSheet, resultLayout, _omrLayout, _practiceAdapter.pendingItems, new ArrayList<>(), _practiceResults, _omrResultAdapter).execute();
        } else {
            showScanError("Scan failed.\nPlease try again");
        }
    }

    // ──────────────────────────── Receiver lifecycle ────────────────────────────

    @Override
    public void onResume() {
        // When TodayExamPage.submitPending is set the questions are hidden and the receiver is not
        // registered, so the timer text stops updating.
        super.onResume();
        if (TodayExamPage.submitPending) {
            _practiceRecyclerView.setVisibility(View.GONE);
            timeEndTextView.setVisibility(View.VISIBLE);
        } else {
            // Listens for the countdown action that TimerService is expected to broadcast.
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // both onPause and onStop call it, so the second call is caught and ignored here.
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen always stops the countdown service and the adapter's timer.
        stopService(new Intent(this, TimerService.class));
        // Also stops the adapter's timer so it does not keep running after the screen is gone.
        _practiceAdapter.timer.cancel();
        super.onDestroy();
    }

    // ──────────────────────────── Storage / Camera permission ────────────────────────────

    //when take photo is selected
    @Override
    public void onTakePhoto() {
        // Camera selection checks the camera permission first, then the storage permission, before
        // scanning.
        _isCameraScan = true;
        checkCameraPermission();
    }

    /**
     * Requests the CAMERA permission when it is missing, otherwise chains to
     * {@link #checkStoragePermission()}.
     */
    private void checkCameraPermission() {
        // On API 33 and above this check is skipped and the flow goes straight to the storage
        // check.
        if (Build.VERSION.SDK_INT <= 32) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //permission not granted; ask the user for permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 21 routes the answer to the camera case in
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 21);
                }
            } else { //permission already granted
                checkStoragePermission();
            }
        } else {
            checkStoragePermission();
        }
    }

    /**
     * Requests the WRITE_EXTERNAL_STORAGE permission when it is missing, otherwise launches
     * the scanner.
     */
    public void checkStoragePermission() {
        // On API 33 and above the scanner starts without checking WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= 32) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //permission not granted; ask the user for permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 20 routes the answer to the storage case in
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
                }
            } else {
                //permission already granted
                launchScanner();
            }
        } else {
            launchScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        View mLayout = findViewById(android.R.id.content);
        Snackbar snackbar;
        switch (requestCode) {
            case 20:
                // An empty grantResults array, as when the request is cancelled, counts as a
                // denial.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    snackbar = Snackbar.make(mLayout, R.string.allow_storage_permission, Snackbar.LENGTH_LONG);
                    // The snackbar action opens this app's system settings page so the user can
                    // grant the permission there.
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                } else {
                    launchScanner();
                }
                break;

            case 21:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    snackbar = Snackbar.make(mLayout, R.string.allow_camera_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                } else {
                    checkStoragePermission();
                }
                break;

            default:
                break;
        }
    }
}
