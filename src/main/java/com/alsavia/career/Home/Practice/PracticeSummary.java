/*
 * Shows the result screen after a practice or exam attempt. onCreate reads the attempt counts and
 * per-question results from the launching Intent, turns the results into JSON, and sends one of
 * several submit requests chosen by exam type and the physical, today and psc flags. The activity
 * implements PracticeRepository2.PracticeCallback and is passed along with each request, so
 * onSummaryLoaded can fill the counters, pie chart and performance label, while onError may store
 * the attempt locally and schedule a network-bound upload job. The click handlers pass the same
 * JSON and a chosen exam id on to drill-down screens.
 */
package com.alsavia.career.Home.Practice;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.Exam;
import com.alsavia.career.Model.PracticeResult_Parentwise;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.PracticeSummeryResult;
import com.alsavia.career.Model.PracticeSummery_Parent;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.data.ExamRepository;
import app.practice.OfflineAwarePracticeSummaryCallback;
import app.practice.PracticeRepository2;
import app.practice.PracticeSummaryCallback;
import app.practice.PracticeSummaryListCallback;
import app.practice.PracticeSummaryLoadCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeSummary extends BaseActivity implements PracticeRepository2.PracticeCallback, Serializable {

    public static final int DEFAULT_MODE = 0;

    /**
     * Id sent in place of examId on the physical and today paths, and used as the exam id for
     * offline saves and drill-down screens when today is set.
     */
    public int todayExamId;
    public boolean physical;
    public TextView wrongAnswerText;
    public TextView correctAnswerText;
    public TextView unansweredText;
    public TextView averageTimeText;
    public TextView totalTimeText;
    public TextView yourScoreText;
    public TextView rankText;
    public CircularProgressBar progressBar;

    public int userId, instituteId;
    public String studentId;
    public String performanceLabel;
    /**
     * Gson JSON of the "result" extra. It is sent with every submit request and handed unchanged
     * to each drill-down screen.
     */
    public String resultJson;
    public String examId, examNewId;
    public float yourScore, avgTime;
    public int correctCount, wrongCount, missedCount, seconds, attended, examType, districtId;
    public String examName;

    public PracticeRepository2 presenter;
    public boolean today;

    public boolean pscMode;
    public int pscExamId;

    public InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        correctCount = getIntent().getIntExtra("correct_ans", 0);
        attended = getIntent().getIntExtra("attend", 0);
        wrongCount = getIntent().getIntExtra("wrong", 0);
        missedCount = getIntent().getIntExtra("missed", 0);
        seconds = getIntent().getIntExtra("seconds", 0);
        // A missing "type" extra falls back to 4, which matches none of the special branches
        // below, so that attempt goes through the today, generic or psc path.
        examType = getIntent().getIntExtra("type", 4);
        today = getIntent().getBooleanExtra("isToday", false);
        pscMode = getIntent().getBooleanExtra("isPsc", false);
        districtId = getIntent().getIntExtra("district_id", 0);
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);


        physical = getIntent().getBooleanExtra("isPhysical", false);

        // A missing "result" extra leaves this null, and Gson then serializes it as the string
        // "null" rather than failing.
        ArrayList quesResults = (ArrayList) getIntent().getSerializableExtra("result");

        // Type 11 marks BriviVia for a payment refresh as soon as this screen opens, before the
        // submit result is known.
        if (examType == 11)
            BriviVia.pendingPaymentRefresh = true;


        Gson gson = new Gson();
        resultJson = gson.toJson(quesResults);

        getIntent().getIntExtra("performance", 0);

        yourScore = getIntent().getFloatExtra("yourScore", 0);
        getIntent().getIntExtra("rank", 0);
        avgTime = getIntent().getFloatExtra("avg_time", 0);


        examName = getIntent().getStringExtra("exam_name");
        examId = getIntent().getStringExtra("exam_id");

        examNewId = getIntent().getStringExtra("exam_new_id");

        todayExamId = getIntent().getIntExtra("today_exam_id", 0);

        LinearLayout linearLayoutTop = findViewById(R.id.top);
        RelativeLayout relativeLayout = findViewById(R.id.header);

        presenter = new PracticeRepository2();

        // Missing keys give user and institute id 0 and an empty student id, and these values are
        // still sent to the server.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        studentId = sharedPreferences.getString("student_id", "");

        // The branches are checked in order, so type 10 wins even when physical or today is set,
        // and type 3 comes next. After that physical, then today, then non-psc decide the path,
        // and psc is the fallback. Example: physical with pscMode sends todayExamId plus district
        // and institute ids, while physical without psc sends studentId and the "offline" tag
        // instead.
        if (examType == 10) {
            // initial call to present summary data from the first API call

            ApiClient.getClient().create(CareerApi.class)
                    .getTodayExamSummaryX1("YOUR_API_KEY", userId, seconds, attended, missedCount, correctCount, wrongCount, examNewId, resultJson, examType, examId)
                    .enqueue(new PracticeSummaryLoadCallback(presenter, this));

        } else if (examType == 3) {
            // initial call to present summary data from the first API call

            ApiClient.getClient().create(CareerApi.class)
                    .getPqPracticeSummary("YOUR_API_KEY", userId, seconds, attended, missedCount, correctCount, wrongCount, examId, resultJson, examType, examName)
                    .enqueue(new PracticeSummaryListCallback(presenter, this));
        } else if (physical) {
            CareerApi api = ApiClient.getClient().create(CareerApi.class);
            (pscMode
                    ? api.getPscTodayExamSummary("YOUR_API_KEY", userId, seconds, attended, missedCount, correctCount, wrongCount, todayExamId, resultJson, examType, districtId, instituteId)
                    : api.getPhysicalExamSummary("YOUR_API_KEY", userId, seconds, attended, missedCount, correctCount, wrongCount, todayExamId, resultJson, examType, studentId, "offline"))
                    .enqueue(new OfflineAwarePracticeSummaryCallback(presenter, this));

        } else if (today) {
        // Same submit as the final psc branch, but keyed by todayExamId instead of pscExamId.
        presenter   .submitPractice(this,userId, seconds, attended, missedCount, correctCount, wrongCount, resultJson, examType, todayExamId, pscMode, districtId, instituteId);

        } else if (!pscMode)
            ApiClient.getClient().create(CareerApi.class)
                    .getPracticeExamSummaryP("YOUR_API_KEY", userId, seconds, attended, missedCount, correctCount, wrongCount, resultJson, examType, examId)
                    .enqueue(new PracticeSummaryCallback(presenter, this));
        else
          presenter  .submitPractice(this,userId, seconds, attended, missedCount, correctCount, wrongCount, resultJson, examType, pscExamId, pscMode, districtId, instituteId);


        // The views are looked up after the requests start. For the Retrofit enqueue paths this
        // works because their callbacks run on the main thread only after onCreate returns.
        correctAnswerText = findViewById(R.id.correctAnswer);
        wrongAnswerText = findViewById(R.id.wrongAnswer);
        unansweredText = findViewById(R.id.unanswered);
        totalTimeText = findViewById(R.id.totalTime);
        rankText = findViewById(R.id.rank);
        yourScoreText = findViewById(R.id.yourScore);
        averageTimeText = findViewById(R.id.averageTime);




        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int ad_status = prefs.getInt("ad_status", 0);

        // An interstitial is requested only when payment_status is not 1 and ad_status is 1. Both
        // default to 0, so with no stored flags no ad is loaded.
        if(paymentStatus != 1 && ad_status == 1) {

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;

                            // The ad is shown as soon as it loads, on top of the summary.
                            if(mInterstitialAd != null) {
                                mInterstitialAd.show(PracticeSummary.this);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });

        }
    }

    @Override
    public void onSummaryLoaded(List<PracticeResult_Parentwise> list_parentwise, List<PracticeSummery_Parent> list_parentSummery,
                                PracticeSummeryResult premiumResult, PracticeSummeryResponse response) {

        // A null premiumResult is treated as a failed summary: this screen closes and PageNotFound
        // opens instead.
        if (premiumResult != null) {

            correctAnswerText.setText(String.valueOf(correctCount));
            wrongAnswerText.setText(String.valueOf(wrongCount));
            unansweredText.setText(String.valueOf(missedCount));
            averageTimeText.setText(String.valueOf(avgTime) + " s");
            yourScoreText.setText(String.valueOf(yourScore));

            totalTimeText.setText(String.valueOf(seconds) + " s");

            ///////////////////pie chart-------------------------------------------
            PieChart pieChart;

            // Pie chart elements
            int correctAns, wrongAns, missedQues;

            correctAns = correctCount;
            wrongAns = wrongCount;
            missedQues = missedCount;

            pieChart = findViewById(R.id.piechart);
            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDescription("");
            pieChart.setDrawSliceText(false);
            pieChart.setTransparentCircleAlpha(0);
            PieDataSet dataSet;

            List<Entry> entries = new ArrayList<>();
            // Each Entry's second argument is the x index. Indexes 0, 1 and 2 line up with the
            // labels added below and with the colors added later, in that same order.
            entries.add(new Entry(correctAns, 0));
            entries.add(new Entry(wrongAns, 1));
            entries.add(new Entry(missedQues, 2));
            dataSet = new PieDataSet(entries, "");

            ArrayList<String> labels = new ArrayList<>();
            labels.add("Correct");
            labels.add("Wrong");
            labels.add("Unanswered");

            PieData data = new PieData(labels, dataSet);

            pieChart.setData(data);

            // Clearing the default colors first means the three addColor calls map one-to-one onto
            // slices 0 to 2: green for correct, red for wrong, blue for unanswered.
            dataSet.setColors(new ArrayList<Integer>());

            dataSet.addColor(Color.rgb(28, 187, 97));
            dataSet.addColor(Color.rgb(251, 56, 52));
            dataSet.addColor(Color.rgb(116, 157, 238));

            dataSet.setSliceSpace(5f);
            dataSet.setValueTextSize(15f);

            dataSet.setDrawValues(false);

            dataSet.setHighlightEnabled(true);


            // The server score replaces the local yourScore text set above.
            yourScoreText.setText(String.valueOf(premiumResult.getScore()));
            progressBar.setVisibility(View.GONE);

            // Result status 1 to 6 maps to a label and a text color, from Very Weak up to
            // Excellent. Any other value leaves performanceLabel as it was, which on the first
            // load is null and shows as empty text.
            switch (response.getResult_status()) {

                case 1:
                    performanceLabel = "Very Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;
                case 2:
                    performanceLabel = "Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;
                case 3:
                    performanceLabel = "Average";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;
                case 4:
                    performanceLabel = "Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;
                case 5:
                    performanceLabel = "Very Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;
                case 6:
                    performanceLabel = "Excellent";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
                default:
                    break;
            }

            rankText.setText(performanceLabel);
            // The server average time replaces the locally computed value, and it is written
            // without the " s" suffix.
            averageTimeText.setText(String.valueOf(premiumResult.getAvg_time()));

        } else {
            finish();
            startActivity(new Intent(PracticeSummary.this, PageNotFound.class));
        }
    }

    @Override
    public void onError(String message, boolean shouldSave) {
        // When shouldSave is set, the server message is replaced with a fixed offline notice.
        String errorMessage = shouldSave
                ? "No internet connection. Your exam will be saved once the network connection is back"
                : message;

        if (shouldSave) {
            // store the exam locally and let the job upload it once a network is available
            Exam savedExam = new Exam(userId, seconds, attended, missedCount, correctCount, wrongCount, resultJson, examType, today && examType != 10 && examType != 3 ? String.valueOf(todayExamId) : examId, examNewId == null ? "" : examNewId, examName, "", "", 0, districtId, instituteId, physical, studentId);

            // The save and the job scheduling run off the main thread through AsyncTask's shared
            // executor.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    ExamRepository.get(PracticeSummary.this).save(savedExam);

                    // Job id 1 is fixed, so scheduling again replaces any pending job with that id
                    // instead of adding a second one. The job only runs once a network of any type
                    // is available.
                    JobInfo.Builder builder = new JobInfo.Builder(1,
                            new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                    if (jobScheduler != null)
                        jobScheduler.schedule(builder.build());
                }
            });
        }

        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        // The screen closes on every error path, whether or not the attempt was saved.
        finish();
    }

    @Override
    public void onBackPressed() {
        // In psc mode the whole task is cleared and BriviVia is opened fresh, with request code 65.
        // Otherwise this screen just closes.
        if (pscMode) {
            finishAffinity();
            Intent intent = new Intent(PracticeSummary.this, BriviVia.class);
            startActivityForResult(intent, 65);

        } else
            finish();
    }

    public void onClickSubWise(View view) {
        Intent intent = new Intent(PracticeSummary.this, PracticeSummerySub_Subwise.class);
        // Exam id priority is type 10 first (examNewId), then today (todayExamId as text), then
        // examId. The same rule is repeated in the three answer-list handlers below.
        intent.putExtra("exam_id", examType == 10 ? examNewId : today ? String.valueOf(todayExamId) : examId);
        intent.putExtra("result", resultJson);

        startActivity(intent);
    }


    public void onClickCorrectAns(View view) {
        // The list screen opens only when there is at least one correct answer. The wrong and
        // unanswered handlers below use the same guard with their own counts.
        if (correctCount > 0) {
            Intent intent = new Intent(PracticeSummary.this, CorrectAnswer.class);
            intent.putExtra("result", resultJson);
            intent.putExtra("exam_id", examType == 10 ? examNewId : today ? String.valueOf(todayExamId) : examId);
            intent.putExtra("isPsc", pscMode);

            startActivity(intent);
        }
    }


    public void onClickWrongAns(View view) {
        if (wrongCount > 0) {

            Intent intent = new Intent(PracticeSummary.this, WrongAnswers.class);
            intent.putExtra("result", resultJson);
            intent.putExtra("exam_id", examType == 10 ? examNewId : today ? String.valueOf(todayExamId) : examId);
            intent.putExtra("isPsc", pscMode);


            startActivity(intent);
        }
    }

    public void onClickUnanswered(View view) {
        if (missedCount > 0) {
            Intent intent = new Intent(PracticeSummary.this, UnAnswered.class);
            intent.putExtra("result", resultJson);
            intent.putExtra("exam_id", examType == 10 ? examNewId : today ? String.valueOf(todayExamId) : examId);
            intent.putExtra("isPsc", pscMode);

            startActivity(intent);
        }
    }

    /**
     * The home button follows the same psc rule as the back button.
     */
    public void onClickHome(View view) {
        if (pscMode) {
            finishAffinity();
            Intent intent = new Intent(PracticeSummary.this, BriviVia.class);
            startActivityForResult(intent, 65);

        } else
            finish();


    }

    public void onClickPractice(View view) {
        startActivity(new Intent(PracticeSummary.this, Practice.class));
    }

}
