/*
 * Robolectric tests that walk the practice-test and previous-question screens as a user would.
 * Each step opens an activity from an intent, calls a click handler or clicks a row, then takes
 * the intent that click started from `nextStarted` and opens it as the next screen. Lists fill
 * asynchronously from the stub server, so each step waits for rows before it clicks. Outcomes are
 * checked in the stub server's `practice_results` table or in `ExamRepository`'s pending queue.
 * Sign-in, waiting and server-down control come from the inherited `AppTest`.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Practice.Practice;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.PreviousQuestions.PQLevels;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_2;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_3;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage;
import com.alsavia.career.Home.TodayExam.TodayExamPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Supplier;

import app.practice.PracticeAdapter;
import app.career.core.data.ExamRepository;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import stubserver.StubServer;

/** Jobs 18 (online practice test), 28 and 29 (previous questions by subject and by year). */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest extends AppTest {

    /** Lays a list out so its rows exist, and returns the view of one row. */
    static View row(RecyclerView list, int position) {
        // Measures with exact sizes so the RecyclerView binds rows without a window. The
        // 20000-pixel height lets every row of these short lists be laid out; a position that was
        // never bound gives a null holder and a `NullPointerException` on `itemView`.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout must follow measure, because the rows are created and bound during layout.
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the positive button of the most recently shown dialog, so call it right after the
     * action that shows the confirmation. The cast fails if that dialog is not an androidx
     * `AlertDialog`.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `setup()` runs the activity through create, start and resume, so it is visible and its
        // data loading has begun when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The three answers give 2 correct and 1 wrong. The score reaches the server only after the
     * summary screen opens.
     */
    @Test
    public void aPracticeTestIsAnsweredSubmittedAndScored() {
        signIn(1);
        Practice levels = open(Practice.class, new Intent(context(), Practice.class));
        // The handler is called directly with a null view and shows a popup; its start button then
        // launches the test screen.
        levels.onClickTenth(null);
        levels.popupStartButton.performClick();
        Practice_2 test = open(Practice_2.class, nextStarted(levels));
        // The test screen's questions load asynchronously; the clicks below need all three rows
        // present.
        waitUntil(() -> test.adapter.results.size() == 3);

        RecyclerView list = test.findViewById(R.id.practiceRV);
        // `getChildViewHolder` on the row view gives access to the option layouts of the view
        // holder.
        PracticeAdapter.PracticeViewHolder first = (PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 0));
        first.option2Layout.performClick(); // Thiruvananthapuram: right
        ((PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 1))).option3Layout.performClick(); // 14: right
        ((PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 2))).option1Layout.performClick(); // 124: wrong
        // Each option click counts one answered question, so three clicks on three different rows
        // give 3.
        assertEquals(3, test.adapter.answeredCount);

        test.onClickPractice_2Done(null);
        confirm();
        // The summary intent is read only once the test screen is finishing after the confirmed
        // submit.
        waitUntil(test::isFinishing);
        Intent summary = nextStarted(test);
        assertEquals(PracticeSummary.class.getName(), summary.getComponent().getClassName());
        open(PracticeSummary.class, summary);
        // The result is uploaded only after `PracticeSummary` opens, so the wait comes after
        // `open`, not before it.
        waitUntil(() -> !server.store().table("practice_results").isEmpty());
        Map<String, Object> result = server.store().table("practice_results").get(0);
        assertEquals(2, ((Number) result.get("correct")).intValue());
        assertEquals(1, ((Number) result.get("wrong")).intValue());
    }

    /** Opens the screen a click started, once its list has rows. */
    <T extends Activity> T next(Activity from, Class<T> screen, int listId) {
        // Fails if the click started nothing or started another screen, because the cast-free
        // `open` below would otherwise open the wrong class.
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T to = open(screen, intent);
        RecyclerView list = to.findViewById(listId);
        // The adapter can still be unset when `setup` returns, so the null check guards the count
        // until the list's data has arrived.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return to;
    }

    @Test
    public void previousQuestionsBySubjectExamYearAndDistrict() {
        // Sign-in is repeated after the stub server marks user 1 as paid. The question-page click
        // near the end would otherwise meet the payment dialog that the unpaid-user test expects.
        signIn(1);
        StubServer.setPaid(1, true);
        signIn(1);
        PQLevels levels = open(PQLevels.class, new Intent(context(), PQLevels.class).putExtra("type", 6));
        levels.onClickTenthSub(null);
        Pq_Sub subjects = next(levels, Pq_Sub.class, R.id.subjectsRV);
        assertTrue(visibleText(row(subjects.findViewById(R.id.subjectsRV), 0)).contains("Kerala History"));
        row(subjects.findViewById(R.id.subjectsRV), 0).performClick();
        Pq_Sub_2 exams = next(subjects, Pq_Sub_2.class, R.id.recyclerView);
        assertTrue(visibleText(row(exams.findViewById(R.id.recyclerView), 0)).contains("LDC Clerk"));
        row(exams.findViewById(R.id.recyclerView), 0).performClick();
        Pq_Sub_3 years = next(exams, Pq_Sub_3.class, R.id.recyclerView);
        assertTrue(visibleText(row(years.findViewById(R.id.recyclerView), 0)).contains("2019"));
        row(years.findViewById(R.id.recyclerView), 0).performClick();
        Pq_Sub_4 districts = next(years, Pq_Sub_4.class, R.id.recyclerView);
        // Row 1 is Kollam, but row 0 is the one clicked. The last assertion then checks that a
        // Kollam question does not appear among row 0's questions.
        assertTrue(visibleText(row(districts.findViewById(R.id.recyclerView), 1)).contains("Kollam"));
        row(districts.findViewById(R.id.recyclerView), 0).performClick();
        SelectQuestionNumber pages = next(districts, SelectQuestionNumber.class, R.id.dalmerix_4RV);
        row(pages.findViewById(R.id.dalmerix_4RV), 0).performClick();
        Pq_Sub_5 questions = next(pages, Pq_Sub_5.class, R.id.pq_ResultQstn);
        String shown = visibleText(questions.findViewById(R.id.pq_ResultQstn));
        assertTrue(shown, shown.contains("father of Kerala Renaissance"));
        assertTrue(!shown.contains("Attingal")); // Kollam's question
    }

    @Test
    public void aQuestionPageIsRefusedToAnUnpaidUser() {
        signIn(1);
        // Builds the question-page intent directly, with the extras a district pick would pass, so
        // no paid sign-in is needed to reach it.
        Intent intent = new Intent(context(), SelectQuestionNumber.class).putExtra("pqdist_id", "1").putExtra("pqyear_id", "1")
                .putExtra("pqexam_id", "1").putExtra("sub_id_string", "61").putExtra("mode", 1).putExtra("count_type", 2);
        SelectQuestionNumber pages = open(SelectQuestionNumber.class, intent);
        RecyclerView tiles = pages.findViewById(R.id.dalmerix_4RV);
        waitUntil(() -> tiles.getAdapter().getItemCount() > 0);
        row(tiles, 0).performClick();
        // A refused page starts no activity and shows the payment dialog in its place.
        assertEquals(null, nextStarted(pages));
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialog2.PaymentAlertDialog);
    }

    /** PQLevels(isPractice) -> exams -> years -> districts, then the chosen district's test dialog. */
    PreviousQuestions_4 pickPaper(boolean isPractice) {
        // Walks the year-wise chain from the level picker to the district list. The final row
        // click leaves the caller either a started question screen or a test-choice dialog,
        // depending on `isPractice`, as the tests below read it.
        signIn(7);
        PQLevels levels = open(PQLevels.class, new Intent(context(), PQLevels.class).putExtra("isPractice", isPractice));
        levels.onClickTenthYear(null);
        PreviousQuestions_2 exams = next(levels, PreviousQuestions_2.class, R.id.recyclerView);
        row(exams.findViewById(R.id.recyclerView), 0).performClick();
        PreviousQuestions_3 years = next(exams, PreviousQuestions_3.class, R.id.recyclerView);
        row(years.findViewById(R.id.recyclerView), 0).performClick();
        PreviousQuestions_4 districts = next(years, PreviousQuestions_4.class, R.id.recyclerView);
        row(districts.findViewById(R.id.recyclerView), 0).performClick();
        return districts;
    }

    @Test
    public void previousQuestionsYearWiseOpenWithTheirLearningMode() {
        // With `isPractice` false the district click starts the question list directly, and that
        // list holds 2 questions.
        PreviousQuestions_4 districts = pickPaper(false);
        PreviousQuestions_5 questions = next(districts, PreviousQuestions_5.class, R.id.pq_ResultQstn);
        assertEquals(2, ((RecyclerView) questions.findViewById(R.id.pq_ResultQstn)).getAdapter().getItemCount());
        questions.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(questions);
        assertEquals(LearningMode.class.getName(), learning.getComponent().getClassName());
        // The learning-mode screen is opened with type 3 for year-wise previous questions.
        assertEquals(3, learning.getIntExtra("type", 0));
    }

    @Test
    public void eachLevelRowOfThePracticePickerOpensItsPapers() {
        // No sign-in is needed here, since only the started intents are checked.
        PQLevels levels = open(PQLevels.class, new Intent(context(), PQLevels.class).putExtra("isPractice", true));
        int[] rows = {R.id.tenth, R.id.plustwo, R.id.degree};
        int[] expected = {5, 6, 8};
        // Each iteration reads the intent started by that row's click, so the rows map in order:
        // tenth to 5, plus-two to 6, degree to 8.
        for (int i = 0; i < rows.length; i++) {
            levels.findViewById(rows[i]).performClick();
            assertEquals(expected[i], nextStarted(levels).getIntExtra("level", 0));
        }
    }

    @Test
    public void aPreviousPaperTakenAsAnOnlineTest() {
        PreviousQuestions_4 districts = pickPaper(true);
        // With `isPractice` true the district click shows a dialog, and its online button starts
        // the practice test screen flagged as a previous paper.
        ShadowDialog.getLatestDialog().findViewById(R.id.onlineExam).performClick();
        Intent intent = nextStarted(districts);
        assertTrue(intent.getBooleanExtra("is_pq", false));
        Practice_2 test = open(Practice_2.class, intent);
        waitUntil(() -> !test.adapter.results.isEmpty());
        assertEquals(2, test.adapter.results.size()); // LDC Clerk 2019, Thiruvananthapuram
        // A loose check: the total-questions label only has to contain the digit 2.
        assertTrue(visibleText(test.findViewById(R.id.total_ques)).contains("2"));
    }

    @Test
    public void aPreviousPaperWrittenOnAnOmrSheetIsScanned() {
        PreviousQuestions_4 districts = pickPaper(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.physicalExam).performClick();
        // The physical choice leads to the instructions screen, and its start handler then starts
        // the OMR practice sheet.
        PhysicalExamInstructions instructions = open(PhysicalExamInstructions.class, nextStarted(districts));
        instructions.onClickStart(null);
        PhysicalOMRPractice sheet = open(PhysicalOMRPractice.class, nextStarted(instructions));
        // The sheet's questions must be loaded before a scan can be marked against them.
        waitUntil(() -> sheet._practiceResults != null);
        // answers: Sree Narayana Guru (A), Idukki (B); the sheet marks A and C
        sheet.processScannedBitmap(OmrJobsTest.drawSheet(720, 735, new int[]{0, 2}, "24100007"));
        waitUntil(() -> sheet._omrDataModel != null);
        assertEquals(1, sheet._omrDataModel.getCorrectCount());
        sheet.onClickSubmit(null);
        confirm();
        waitUntil(sheet::isFinishing);
        Intent summary = nextStarted(sheet);
        // Type 3 is the same type the learning screen gets for year-wise papers.
        assertEquals(3, summary.getIntExtra("type", 0));
        open(PracticeSummary.class, summary);
        waitUntil(() -> !server.store().table("practice_results").isEmpty());
        // The store holds 1 wrong, matching the C marked against answer B.
        assertEquals(1, ((Number) server.store().table("practice_results").get(0).get("wrong")).intValue());
    }

    /**
     * Home tile 5's "OMR sheet" choice: the level practice written on a sheet, scanned as 2 right
     * and 1 wrong and submitted. Returns the summary screen's intent.
     */
    Intent submitLevelPractice() {
        // The summary intent is returned without opening the summary, so each caller decides
        // whether the server is up when the upload happens.
        signIn(7);
        PhysicalExamInstructions instructions = open(PhysicalExamInstructions.class,
                new Intent(context(), PhysicalExamInstructions.class).putExtra("level", 5).putExtra("isPractice", true));
        instructions.onClickStart(null);
        PhysicalOMRPractice sheet = open(PhysicalOMRPractice.class, nextStarted(instructions));
        waitUntil(() -> sheet._practiceResults != null);
        // level 5: Thiruvananthapuram (B), 14 (C), 144 (B); the sheet marks B, C and A
        sheet.processScannedBitmap(OmrJobsTest.drawSheet(720, 735, new int[]{1, 2, 0}, "24100007"));
        waitUntil(() -> sheet._omrDataModel != null);
        sheet.onClickSubmit(null);
        confirm();
        waitUntil(sheet::isFinishing);
        return nextStarted(sheet);
    }

    @Test
    public void aLevelPracticeWrittenOnAnOmrSheetIsScored() {
        PracticeSummary summary = open(PracticeSummary.class, submitLevelPractice());
        waitUntil(() -> !server.store().table("practice_results").isEmpty());
        Map<String, Object> result = server.store().table("practice_results").get(0);
        assertEquals(2, ((Number) result.get("correct")).intValue());
        assertEquals(1, ((Number) result.get("wrong")).intValue());
        // After a successful upload the summary screen stays open.
        assertFalse(summary.isFinishing());
    }

    @Test
    public void aLevelPracticeQueuedWhileTheServerIsDownIsUploadedLater() {
        Intent summary = submitLevelPractice();
        // The summary is opened while the server is down, so its upload fails and exactly one
        // result is queued in the repository.
        whileServerIsDown(() -> {
            open(PracticeSummary.class, summary);
            waitUntil(() -> ExamRepository.get(context()).pending().size() == 1);
        });
        // `onStartJob` returns true because the job's work continues after it returns, so the
        // queue is drained asynchronously and the test waits for it to empty.
        assertTrue(Robolectric.setupService(JobSchedulerService.class).onStartJob(null));
        waitUntil(() -> ExamRepository.get(context()).pending().isEmpty());
        assertEquals(2, ((Number) server.store().table("practice_results").get(0).get("correct")).intValue());
    }

    /** Leaves the screen, then checks that its question timer was cancelled (a cancelled Timer takes no task). */
    static void stopsWithTheScreen(ActivityController<?> screen, Supplier<Timer> timer) {
        // The supplier is read only after destroy, so it yields whatever timer the screen holds at
        // that point. `Timer.schedule` throws `IllegalStateException` once the timer has been
        // cancelled. The 60-second delay keeps the empty task from running if it were accepted.
        screen.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> timer.get().schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000));
    }

    @Test
    public void examScreensStopTheirQuestionTimerWhenLeft() {
        signIn(7);
        PhysicalExamInstructions instructions = open(PhysicalExamInstructions.class,
                new Intent(context(), PhysicalExamInstructions.class).putExtra("level", 5).putExtra("isPractice", true));
        instructions.onClickStart(null);
        // Built through a controller rather than `open`, so the helper can drive the screen's
        // lifecycle to destroy.
        ActivityController<PhysicalOMRPractice> sheet = Robolectric.buildActivity(PhysicalOMRPractice.class, nextStarted(instructions)).setup();
        stopsWithTheScreen(sheet, () -> sheet.get()._practiceAdapter.timer);

        Practice levels = open(Practice.class, new Intent(context(), Practice.class));
        levels.onClickTenth(null);
        levels.popupStartButton.performClick();
        ActivityController<Practice_2> test = Robolectric.buildActivity(Practice_2.class, nextStarted(levels)).setup();
        stopsWithTheScreen(test, () -> test.get().adapter.timer);

        // The shared extras are copied into a new intent for each screen, and each screen gets its
        // own exam id. `OldExam` receives `exam_id` as a String, and the other two screens receive
        // it as an int.
        Intent exam = new Intent().putExtra("total_ques", 4).putExtra("total_mark", 4).putExtra("duration", 30).putExtra("exam_type", 1);
        ActivityController<TodayExamPage> online = Robolectric.buildActivity(TodayExamPage.class,
                new Intent(exam).setClass(context(), TodayExamPage.class).putExtra("exam_id", 101)).setup();
        stopsWithTheScreen(online, () -> online.get().adapter.timer);
        ActivityController<PhysicalOMRPage> paper = Robolectric.buildActivity(PhysicalOMRPage.class,
                new Intent(exam).setClass(context(), PhysicalOMRPage.class).putExtra("exam_id", 102)).setup();
        stopsWithTheScreen(paper, () -> paper.get().resultAdapter.timer);
        ActivityController<OldExam> old = Robolectric.buildActivity(OldExam.class,
                new Intent(exam).setClass(context(), OldExam.class).putExtra("exam_id", "101")).setup();
        stopsWithTheScreen(old, () -> old.get().adapter.timer);
    }
}
