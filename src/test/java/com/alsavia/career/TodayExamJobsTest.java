/*
 * Robolectric tests for today's exam, run at SDK 35. One test takes the exam from the list and
 * start popup through the question page, scores, answer reviews and subject-wise drill-down.
 * Others cover a timed-out exam submitted while the server is down, queued and later uploaded by
 * the scheduled job, and blocked starts while offline. The rest cover OMR routing, today's task
 * topics and the level picker's extras. Screens are chained by reading each started intent and
 * building it with `setup()`; waits cover asynchronous loads, and main-looper idling covers posted
 * work.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Practice.CorrectAnswer;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.career.Home.Practice.UnAnswered;
import com.alsavia.career.Home.Practice.WrongAnswers;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Home.TodayExam.TimerService;
import com.alsavia.career.Home.TodayExam.TodayExamLevels;
import com.alsavia.career.Home.TodayExam.TodayExamList;
import com.alsavia.career.Home.TodayExam.TodayExamPage;
import com.alsavia.career.Home.TodaysTasks.MainTodayTask;
import com.alsavia.career.JobScheduler.JobSchedulerService;

import com.github.mikephil.charting.charts.PieChart;

import org.eazegraph.lib.charts.BarChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Map;

import app.career.core.data.ExamRepository;
import app.practice.review.PracticeQuestionAdapter;

/**
 * SDK 35 is the platform level Robolectric simulates for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TodayExamJobsTest extends AppTest {

    /** BriviVia opened by a type-1 notification: TodayExamList with the extras BriviVia copies over. */
    private TodayExamList openList() {
        // The null extras are put explicitly, so the list sees the same keys the notification path
        // delivers, not missing keys.
        Intent intent = new Intent(context(), TodayExamList.class)
                .putExtra("title", "Today's exam").putExtra("description", (String) null).putExtra("image", (String) null)
                .putExtra("author", (String) null).putExtra("id", 0).putExtra("heading", (String) null)
                .putExtra("is_study", false).putExtra("file_name", (String) null);
        TodayExamList list = Robolectric.buildActivity(TodayExamList.class, intent).setup().get();
        // The list is returned only after the stub server's exams have loaded into its adapter.
        waitUntil(() -> list.todayExamAdapter.getItemCount() > 0);
        return list;
    }

    private static View row(RecyclerView rv, int position) {
        // Same layout trick as the practice tests, with a 4000-pixel height. A position not bound
        // within it gives a null holder and a `NullPointerException`.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Today's exam list -> start popup -> the exam page with the exam's questions loaded. */
    private TodayExamPage startExam() {
        TodayExamList list = openList();
        // The stub server serves an expired exam as well, and only the 2 current ones are listed.
        assertEquals(2, list.todayExamAdapter.getItemCount()); // the expired exam is not listed
        row(list.todayItemsList, 0).performClick();
        // Starting is a two-step action: the row click shows a popup window, and its start view
        // launches the exam page.
        list.popupWindow.getContentView().findViewById(R.id.popup_start).performClick();
        TodayExamPage page = Robolectric.buildActivity(TodayExamPage.class, nextStarted(list)).setup().get();
        // The page's four questions arrive asynchronously; `answer` needs all four rows bound.
        waitUntil(() -> page.adapter.getItemCount() == 4);
        return page;
    }

    /** Q1 right, Q2 wrong, Q3 right, Q4 left blank. */
    private void answer(TodayExamPage page) {
        ((PracticeQuestionAdapter.QuestionViewHolder) holder(page, 0)).option1Layout.performClick();
        ((PracticeQuestionAdapter.QuestionViewHolder) holder(page, 1)).option1Layout.performClick();
        ((PracticeQuestionAdapter.QuestionViewHolder) holder(page, 2)).option3Layout.performClick();
        // The label counts answered questions over the total: three clicks on four questions give
        // (3/4).
        assertEquals("(3/4)", page.countText.getText().toString());
    }

    private static RecyclerView.ViewHolder holder(TodayExamPage page, int position) {
        // Called only for its layout side effect, so the holder at that position exists before it
        // is fetched.
        row(page.recyclerView, position);
        return page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void submit(TodayExamPage page) {
        page.onClickPractice_2Done(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirmed submit, so the summary
        // intent has been started before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takeTodaysExamAndReviewTheAnswers() {
        signIn(1);
        TodayExamPage page = startExam();
        // Opening the exam page starts the timer service with a positive duration.
        Intent timer = shadowOf((android.app.Application) context()).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertTrue(timer.getLongExtra("duration", 0) > 0);
        answer(page);
        submit(page);
        PracticeSummary summary = Robolectric.buildActivity(PracticeSummary.class, nextStarted(page)).setup().get();
        waitUntil(() -> summary.rankText.getText().length() > 0);
        // Two right answers on four one-mark questions give a score of 2 and a 50 % result, which
        // shows as "Good".
        assertEquals("2", summary.yourScoreText.getText().toString()); // 2 right of 4 one-mark questions
        assertEquals("2", summary.correctAnswerText.getText().toString());
        assertEquals("1", summary.wrongAnswerText.getText().toString());
        assertEquals("1", summary.unansweredText.getText().toString());
        assertEquals("Good", summary.rankText.getText().toString()); // 50 %
        PieChart pie = summary.findViewById(R.id.piechart);
        // The pie's entries are ordered correct, wrong, unanswered, so index 2 is the single
        // unanswered question.
        assertEquals(1f, pie.getData().getDataSet().getYVals().get(2).getVal(), 0); // correct, wrong, unanswered

        summary.onClickCorrectAns(null);
        CorrectAnswer correct = Robolectric.buildActivity(CorrectAnswer.class, nextStarted(summary)).setup().get();
        waitUntil(() -> correct.presenter.getItemCount() == 2);
        summary.onClickWrongAns(null);
        WrongAnswers wrong = Robolectric.buildActivity(WrongAnswers.class, nextStarted(summary)).setup().get();
        waitUntil(() -> wrong.adapter.getItemCount() == 1);
        assertTrue(visibleText(row(wrong.recyclerView, 0)).contains("Which is the longest river in Kerala?"));
        summary.onClickUnanswered(null);
        UnAnswered skipped = Robolectric.buildActivity(UnAnswered.class, nextStarted(summary)).setup().get();
        waitUntil(() -> skipped.adapter.getItemCount() == 1);
        assertTrue(visibleText(row(skipped.recyclerView, 0)).contains("A train covers 120 km in 2 hours"));

        // subject-wise, then one level down: General Knowledge -> its sub-subjects
        summary.onClickSubWise(null);
        PracticeSummerySub_Subwise subwise = Robolectric.buildActivity(PracticeSummerySub_Subwise.class,
                nextStarted(summary)).setup().get();
        waitUntil(() -> subwise.adapter.getItemCount() == 2);
        row(subwise.subsRecyclerView, 0).performClick();
        // The row click loads that subject's sub-result, which carries 1 correct answer.
        waitUntil(() -> subwise.adapter.results.get(0).getSubResult() != null);
        assertEquals(1, subwise.adapter.results.get(0).getSubResult().getCorrect());
        BarChart bars = row(subwise.subsRecyclerView, 0).findViewById(R.id.summaryGraph);
        // The bar chart holds 3 bars for the row.
        assertEquals(3, bars.getData().size());
        // The performance view opens the same subject-wise screen one level down, for the
        // sub-subjects of the clicked subject.
        row(subwise.subsRecyclerView, 0).findViewById(R.id.performanceTV).performClick();
        PracticeSummerySub_Subwise deeper = Robolectric.buildActivity(PracticeSummerySub_Subwise.class,
                nextStarted(subwise)).setup().get();
        waitUntil(() -> deeper.adapter.getItemCount() == 2);
        assertEquals("Kerala History", deeper.adapter.results.get(0).getSubject());
    }

    @Test
    public void examTimedOutWhileServerIsDownIsQueuedAndUploadedByTheJob() {
        signIn(1);
        TodayExamPage page = startExam();
        answer(page);
        whileServerIsDown(() -> {
            // the exam's time runs out: the timer service counts down and the page submits by itself
            Robolectric.buildService(TimerService.class, shadowOf((android.app.Application) context())
                    .getNextStartedService()).create().startCommand(0, 1);
            // Advancing the clock 11 minutes lets the countdown run out. The page then shows the
            // time-out text and submits without a click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
            assertEquals("Time Out...!", page.timerText.getText().toString());
            PracticeSummary summary = Robolectric.buildActivity(PracticeSummary.class, nextStarted(page)).setup().get();
            waitUntil(() -> ExamRepository.get(context()).pending().size() == 1);
            // The failed upload both queues the result and schedules job 1 to retry it. The
            // summary then finishes itself.
            waitUntil(() -> ((JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1) != null);
            assertTrue(summary.isFinishing());
        });
        JobSchedulerService job = Robolectric.setupService(JobSchedulerService.class);
        assertTrue(job.onStartJob(null));
        waitUntil(() -> ExamRepository.get(context()).pending().isEmpty());
        Map<String, Object> stored = server.store().first("exam_results", r -> r.get("user_id").equals(1));
        // `correct` is compared as an Integer here, not through `Number` as in the practice tests.
        // Skip 1 is the blank fourth question.
        assertEquals(2, stored.get("correct"));
        assertEquals(1, stored.get("skip"));
    }

    @Test
    public void noExamStartsWhileOfflineAndAnOmrExamGoesToItsInstructions() {
        signIn(1);
        TodayExamList list = openList();
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(list.todayItemsList, 0).performClick();
        // While offline the click shows no popup and starts nothing.
        assertNull(list.popupWindow);
        assertNull(nextStarted(list));
        // back online, the OMR exam (physical type 3) goes to its instructions
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Row 1 is the OMR exam, and it skips the start popup and opens its instructions.
        row(list.todayItemsList, 1).performClick();
        assertEquals(PhysicalExamInstructions.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void todaysTasksListTheTopicsAndTheExamTopicOpensTodaysExams() {
        signIn(1);
        // Opened with no extras, as home tile 1 does.
        MainTodayTask tasks = Robolectric.buildActivity(MainTodayTask.class).setup().get(); // home tile 1: no extras
        waitUntil(() -> tasks.topicsAdapter.getItemCount() > 0);
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // the video topic has nothing today; the exam history row comes last
        assertEquals(3, tasks.topicsAdapter.getItemCount());
        assertEquals("Evening Audio Class\n", visibleText(row(list, 1)));
        assertEquals("Exam History\n", visibleText(row(list, 2)));
        row(list, 0).performClick();
        assertEquals(TodayExamList.class.getName(), nextStarted(tasks).getComponent().getClassName());
    }

    @Test
    public void eachLevelOfTheExamPickerStartsTheExamWithItsLevel() {
        signIn(1);
        TodayExamLevels levels = Robolectric.buildActivity(TodayExamLevels.class,
                new Intent(context(), TodayExamLevels.class).putExtra("exam_id", 101)).setup().get();
        // The rows are clicked in a different order from the practice picker, so the expected
        // levels 6, 5 and 8 follow that order.
        int[] rows = {R.id.plustwo, R.id.tenth, R.id.degree};
        int[] expected = {6, 5, 8};
        for (int i = 0; i < rows.length; i++) {
            levels.findViewById(rows[i]).performClick();
            // Each row click shows the start popup, and its start layout launches the exam page
            // with the row's level.
            levels.popupStartLayout.performClick();
            Intent exam = nextStarted(levels);
            assertEquals(TodayExamPage.class.getName(), exam.getComponent().getClassName());
            // The exam id given to the picker is passed through unchanged to every started exam
            // page.
            assertEquals(101, exam.getIntExtra("exam_id", 0));
            assertEquals(expected[i], exam.getIntExtra("level", 0));
        }
    }
}
