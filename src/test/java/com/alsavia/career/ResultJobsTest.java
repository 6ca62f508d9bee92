/*
 * Covers exam results under Robolectric: the live PSC exam started from home, old and expired exam
 * lists, the All-Kerala list, rank lists, performance and exam history. submit posts finished
 * exams straight through the app's Retrofit CareerApi, so the stub server holds results before a
 * screen is opened. twoUsersTookTodaysExam seeds two known scores that the rank, performance and
 * history tests all rely on. startPscFromHome walks from Splash to home and picks district 7.
 * Queued uploads are checked through ExamRepository and drained by running JobSchedulerService's
 * job.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.career.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.career.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.career.Home.SideMenu.Performance.Performance_2;
import com.alsavia.career.Home.SideMenu.RankList.ExamList;
import com.alsavia.career.Home.SideMenu.RankList.RankList;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage;
import com.alsavia.career.Home.TodayExam.TodaysExam_History;
import com.alsavia.career.JobScheduler.JobSchedulerService;
import com.alsavia.career.Model.PracticeSummeryResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.data.ExamRepository;
import app.client.core.home.sidemenu.performance.daily.PerformanceFragment;
import app.dialog2.PaymentAlertDialog;
import app.sheets.widget.menu.MenuSheet;
import d.k.a.g.i0.practice.QuestionResultAdapter;
import stubserver.StubServer;

/** Jobs 15, 21, 22, 23, 45, 46, 47: PSC exam, old/expired/All-Kerala exams, ranks, performance, history. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResultJobsTest extends AppTest {

    /**
     * Asserts the intent targets the expected class before building it, so a wrong navigation
     * fails at once with both class names shown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A side-menu row: the screen opens with a plain intent. */
    private <T extends Activity> T fromSideMenu(Class<T> type) {
        // Side-menu screens take no extras, so a bare intent stands in for the menu tap.
        return Robolectric.buildActivity(type, new Intent(context(), type)).setup().get();
    }

    /**
     * The tall exact layout gives every row of these lists a view holder. Callers sometimes call
     * it only for that effect and ignore the returned view.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An exam submitted from the user's app (TodayExamPage / the PSC pages send these). */
    private void submit(int userId, boolean psc, int examId, long seconds, String answers) throws IOException {
        // The app's own API client is used, so the request has the same shape the app sends.
        // execute() runs it on the test thread.
        CareerApi api = ApiClient.getClient().create(CareerApi.class);
        // psc selects between the two summary endpoints. The PSC call takes extra trailing
        // arguments that the other does not.
        PracticeSummeryResponse res = (psc
                ? api.getPscTodayExamSummary("YOUR_API_KEY", userId, seconds, 0, 0, 0, 0, examId, answers, 7, 7, 1)
                : api.getTodayExamSummaryX("YOUR_API_KEY", userId, seconds, 0, 0, 0, 0, examId, answers, 1)).execute().body();
        // A false status fails the test here, before any screen reads the seeded data.
        assertTrue(res.isStatus());
    }

    private static String answer(int questionId, String selected) {
        // One answered question as a JSON object. With id 5001 and "Periyar" it gives
        // {"id":5001,"selected":"Periyar","q_status":1,"time_taken":10}.
        return "{\"id\":" + questionId + ",\"selected\":\"" + selected + "\",\"q_status\":1,\"time_taken\":10}";
    }

    /** User 1: 3 of 4 right on today's exam 101; user 2: all 4 right. */
    private void twoUsersTookTodaysExam() throws IOException {
        // The two users differ only on question 5004, which user 1 answers wrongly. That gives
        // scores of 3 and 4, and user 1 ranks second.
        submit(1, false, 101, 200, "[" + answer(5001, "T. K. Madhavan") + "," + answer(5002, "Periyar") + ","
                + answer(5003, "30") + "," + answer(5004, "50 km/h") + "]");
        submit(2, false, 101, 240, "[" + answer(5001, "T. K. Madhavan") + "," + answer(5002, "Periyar") + ","
                + answer(5003, "30") + "," + answer(5004, "60 km/h") + "]");
    }

    /** Home, then the PSC card's start button and district 7 of the district sheet. */
    private BriviVia startPscFromHome() {
        // Splash starts home on its own, so home is opened from the intent Splash started.
        BriviVia home = open(BriviVia.class, nextStarted(Robolectric.buildActivity(com.alsavia.career.Launcher.Splash.class).setup().get()));
        // Both conditions are needed: the start button gets its listener only after the home
        // response is in, and clicking earlier does nothing.
        waitUntil(() -> home.homeResponse != null && home.startButton.hasOnClickListeners());
        home.startButton.performClick();
        MenuSheet sheet = (MenuSheet) home.bottomSheetLayout.getSheetView();
        // Sheet items are matched by menu order. Only the item with order 7 is chosen, which the
        // district checks later read back as 7.
        for (MenuSheet.Item item : sheet.items) {
            if (item.menuItem != null && item.menuItem.getOrder() == 7) sheet.listener.onItemClick(item.menuItem);
        }
        return home;
    }

    @Test
    public void pscExamIsRefusedToAnUnpaidUser() {
        signIn(1);
        BriviVia home = startPscFromHome();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        assertNull(nextStarted(home));
    }

    @Test
    public void theLivePscExamCountsDownAndASubmitThatFailsIsQueuedAndUploadedLater() {
        StubServer.setPaid(7, true);
        signIn(7);
        // User 7 is paid, so starting from home reaches the instructions instead of the payment
        // dialog.
        PhysicalExamInstructions instructions = open(PhysicalExamInstructions.class, nextStarted(startPscFromHome()));
        instructions.onClickStart(null);
        PhysicalOMRPage page = open(PhysicalOMRPage.class, nextStarted(instructions));
        waitUntil(() -> page.examQuestions != null);
        // The remaining time is in seconds and must lie within the exam's 600-second window.
        assertTrue(page.remainingTime > 0 && page.remainingTime <= 10 * 60); // exam 302 lasts 10 minutes
        assertEquals(View.VISIBLE, page.practiceRecyclerView.getVisibility());
        // Both marked options are expected to be right, which the stored correct count of 2
        // confirms after upload.
        page.processScannedBitmap(OmrJobsTest.drawSheet(720, 735, new int[]{0, 1}, "24100007"));
        waitUntil(() -> page.omrDataModel != null);
        whileServerIsDown(() -> {
            // The submit and its confirmation run while the server is down, so the summary send
            // fails and one pending entry is kept.
            page.onClickSubmit(null);
            PracticeJobsTest.confirm();
            waitUntil(() -> ExamRepository.get(context()).pending().size() == 1);
        });
        // The queued entry keeps the PSC exam's id as a string.
        assertEquals("302", ExamRepository.get(context()).pending().values().iterator().next().getExamId());
        assertTrue(Robolectric.setupService(JobSchedulerService.class).onStartJob(null));
        waitUntil(() -> ExamRepository.get(context()).pending().isEmpty());
        // The row is looked up by user 7 and exam 302. exam_id is compared through String.valueOf
        // so the match holds whether the store keeps it as a number or a string.
        Map<String, Object> stored = server.store().first("exam_results", r -> r.get("user_id").equals(7) && "302".equals(String.valueOf(r.get("exam_id"))));
        assertEquals(1, stored.get("psc"));
        assertEquals(2, stored.get("correct"));
    }

    @Test
    public void whenTheLivePscExamEndsTheHomeScreenStaysOpenWithNoExam() {
        signIn(1);
        // The end time is written in the store's date format, half a minute from now, so idling
        // one minute on the main looper passes it.
        long end = System.currentTimeMillis() + 30_000; // exam 302's window closes in half a minute
        server.store().find("psc_exams", "id", 302).put("date_time2", new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(new Date(end)));
        BriviVia home = open(BriviVia.class, nextStarted(Robolectric.buildActivity(com.alsavia.career.Launcher.Splash.class).setup().get()));
        waitUntil(() -> home.homeResponse != null && home.startButton.hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // When the countdown ends, home must stay open and switch to the no-exam state instead of
        // finishing.
        assertFalse(home.isFinishing());
        assertEquals("No Exam", home.countDownText.getText().toString());
        home.startButton.performClick();
        assertEquals("No Exam at this time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidUserStartsTheLivePscExamWithTheChosenDistrict() {
        StubServer.setPaid(1, true);
        signIn(1);
        BriviVia home = startPscFromHome();
        PhysicalExamInstructions instructions = open(PhysicalExamInstructions.class, nextStarted(home));
        // getIntent() on the opened instructions reads exactly what home sent: the PSC flag, exam
        // 302 and district 7. The same district is also saved in preferences.
        Intent sent = instructions.getIntent();
        assertTrue(sent.getBooleanExtra("isPsc", false));
        assertEquals(302, sent.getIntExtra("exam_id", 0));
        assertEquals(7, sent.getIntExtra("district_id", 0));
        assertEquals(7, prefs().getInt("psc_district_id", 0));
        instructions.onClickStart(null);
        Intent exam = nextStarted(instructions);
        assertEquals("com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage", exam.getComponent().getClassName());
        assertTrue(exam.getBooleanExtra("isPsc", false));

        // After the exam start, the thumbnail on the same home screen is expected to fire an
        // ACTION_VIEW intent for the video.
        home.pscThumbnail.performClick(); // the All-Kerala video opens in the YouTube app
        Intent video = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=allkerala2026", video.getDataString());
    }

    /** Yesterday's Test practised from the old exam list, its one 2-mark question answered right: the summary's intent. */
    private Intent practiseYesterdaysTest() {
        signIn(1);
        OldExamList list = fromSideMenu(OldExamList.class);
        // The list shows the first 20 of 22 past exams. The rest arrive only on a further page.
        waitUntil(() -> list.examHistoryAdapter.getItemCount() == 20); // first page of the 22 past exams
        RecyclerView rv = list.findViewById(R.id.examHistoryRV);
        assertTrue(visibleText(row(rv, 0)).contains("Yesterday's Test"));
        row(rv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.onlineExam).performClick();
        OldExam exam = open(OldExam.class, nextStarted(list));
        waitUntil(() -> exam.adapter.getItemCount() == 1);
        // Called only to lay the list out. The view holder it creates is fetched on the next line
        // to tap option 3.
        row(exam.questionList, 0);
        ((QuestionResultAdapter.ViewHolder) exam.questionList.findViewHolderForAdapterPosition(0)).option3Layout.performClick();
        exam.onClickPractice_2Done(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's effect reaches the exam through the looper, so it must be idled
        // before nextStarted can see the summary intent.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click over through the looper
        return nextStarted(exam);
    }

    @Test
    public void oldExamPracticeEndsInItsSummaryAndIsNotRanked() {
        PracticeSummary summary = open(PracticeSummary.class, practiseYesterdaysTest());
        waitUntil(() -> summary.rankText.getText().length() > 0);
        // Score 2 comes from the single question worth 2 marks, answered right.
        assertEquals("2", summary.yourScoreText.getText().toString()); // the one 2-mark question right
        assertEquals("Excellent", summary.rankText.getText().toString());
        // No exam_results row exists for exam 100, which shows that practising an old exam is not
        // ranked.
        assertNull(server.store().first("exam_results", r -> String.valueOf(r.get("exam_id")).equals("100")));
    }

    @Test
    public void anOldExamWhoseSummaryCannotBeSentIsQueuedUnderItsOwnId() {
        Intent summary = practiseYesterdaysTest();
        // The summary intent for old-exam practice carries type 10.
        assertEquals(10, summary.getIntExtra("type", 0));
        whileServerIsDown(() -> {
            open(PracticeSummary.class, summary);
            waitUntil(() -> ExamRepository.get(context()).pending().size() == 1);
        });
        // The queued entry keeps the old exam's own id, "100", rather than some other id.
        assertEquals("100", ExamRepository.get(context()).pending().values().iterator().next().getExamId());
    }

    @Test
    public void expiredExamsComePageByPage() {
        signIn(1);
        ExpiredExamList list = fromSideMenu(ExpiredExamList.class);
        // Waiting also for loading to clear makes sure the first page's request has finished
        // before scrolling asks for more.
        waitUntil(() -> list.adapter.getItemCount() == 20 && !list.loading);
        assertTrue(visibleText(row(list.recyclerView, 0)).contains("Yesterday's Test"));
        // Bringing row 19 into view and nudging the scroll by one pixel triggers the list's scroll
        // listener. That loads the second page: 20 plus 2 gives 22, and lastPage is then set.
        list.recyclerView.scrollToPosition(19);
        row(list.recyclerView, 19);
        list.recyclerView.scrollBy(0, 1);
        waitUntil(() -> list.adapter.getItemCount() == 22 && list.lastPage);
    }

    @Test
    public void allKeralaHistoryShowsTheSummaryRanksByScopeAndOffersPractice() throws IOException {
        signIn(1);
        // User 1's own PSC result for exam 301 is posted first, so the summary and rank views have
        // this user's answers.
        submit(1, true, 301, 350, "[" + answer(6001, "E. M. S. Namboodiripad") + "," + answer(6002, "Kollam") + "]");
        AllKeralaExamList list = fromSideMenu(AllKeralaExamList.class);
        waitUntil(() -> list.examAdapter.getItemCount() == 2);
        RecyclerView rv = list.findViewById(R.id.examListRV);
        assertTrue(visibleText(row(rv, 0)).contains("All Kerala Model Exam 1"));

        row(rv, 0).findViewById(R.id.rankListClick).performClick();
        Dialog scopes = ShadowDialog.getLatestDialog();
        // The scope dialog shows separate attended counts for the whole state and for the
        // institute, 3 and 2 here.
        assertEquals("3 Attended", ((TextView) scopes.findViewById(R.id.allKeralaCount)).getText().toString());
        assertEquals("2 Attended", ((TextView) scopes.findViewById(R.id.instituteCount)).getText().toString());
        scopes.findViewById(R.id.allKerala).performClick();
        RankList ranks = open(RankList.class, nextStarted(list));
        waitUntil(() -> ranks.adapter.getItemCount() == 3);
        // rankTV shows the signed-in user's rank, 2. The adapter's first and last entries check
        // that the list is ordered by rank.
        assertEquals("2", ((TextView) ranks.findViewById(R.id.rankTV)).getText().toString());
        assertEquals("Bibin Mathew", ranks.adapter.rankList.get(0).getName());
        assertEquals("Chitra Nair", ranks.adapter.rankList.get(2).getName());

        row(rv, 0).findViewById(R.id.summeryClick).performClick();
        TodaysExam_History history = open(TodaysExam_History.class, nextStarted(list));
        waitUntil(() -> ((TextView) history.findViewById(R.id.yourScore)).getText().length() > 0);
        String text = visibleText(history.findViewById(R.id.questionsLyt));
        // User 1 answered question 6002 with Kollam while the key is Idukki, so the history marks
        // it wrong.
        assertTrue(text, text.contains("Your answer: Kollam") && text.contains("Answer: Idukki (Wrong)"));

        row(rv, 0).findViewById(R.id.practiceClick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.onlineExam).performClick();
        OldExam practice = open(OldExam.class, nextStarted(list));
        // The practice copy of the PSC exam comes from a different source and has 3 questions.
        waitUntil(() -> practice.adapter.getItemCount() == 3); // Psc_exam/psc_exam_practice
    }

    @Test
    public void rankListOrdersTheSubmittedExams() throws IOException {
        signIn(1);
        twoUsersTookTodaysExam();
        ExamList exams = fromSideMenu(ExamList.class);
        // Today's exam 101 is the only exam with results, so the list has one row.
        waitUntil(() -> exams.adapter.getItemCount() == 1);
        row(exams.examRecyclerView, 0).performClick();
        RankList ranks = open(RankList.class, nextStarted(exams));
        waitUntil(() -> ranks.adapter.getItemCount() == 2);
        // rankTV and nameTV show the signed-in user's own entry: rank 2. The adapter's first entry
        // is the user who scored 4.
        assertEquals("2", ((TextView) ranks.findViewById(R.id.rankTV)).getText().toString());
        assertEquals("Anu Thomas", ((TextView) ranks.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("Bibin Mathew", ranks.adapter.rankList.get(0).getName());
        assertEquals(1, ranks.adapter.rankList.get(0).getRank());
    }

    @Test
    public void performanceOfTodayAndTheWeek() throws IOException {
        signIn(1);
        twoUsersTookTodaysExam();
        PerformanceFirst first = fromSideMenu(PerformanceFirst.class);
        first.dailyExamLayout.performClick();
        Performance_2 performance = open(Performance_2.class, nextStarted(first));
        waitUntil(() -> visibleText(performance.frameLayout).contains("Exams: 1"));
        String text = visibleText(performance.frameLayout);
        // User 1 scored 3 of 4, so accuracy is 75%. The one wrong answer leaves one subject at
        // 100% and the other at 50%, which works out only if each subject had two of the four
        // questions.
        assertTrue(text, text.contains("Today") && text.contains("Score: 3") && text.contains("Accuracy: 75%")
                && text.contains("General Knowledge: 100%") && text.contains("Mathematics: 50%"));
        performance.weeklyLayout.performClick();
        // Switching to the weekly view replaces the frame's content. Waiting for its heading
        // confirms the change.
        waitUntil(() -> visibleText(performance.frameLayout).contains("This week"));
    }

    @Test
    public void performanceThatArrivesAfterTheUserLeftTheScreenIsNoCrash() {
        signIn(1);
        PerformanceFirst first = fromSideMenu(PerformanceFirst.class);
        first.dailyExamLayout.performClick();
        Intent intent = nextStarted(first);
        ActivityController<Performance_2> screen;
        // Holding the store's monitor keeps the stub server's reply from coming back until the
        // activity has been paused, had its state saved and been stopped. The reply then lands on
        // a stopped screen.
        synchronized (server.store()) { // the server answers only once the user has pressed Home
            screen = Robolectric.buildActivity(Performance_2.class, intent).setup();
            screen.pause().saveInstanceState(new Bundle()).stop();
        }
        Performance_2 performance = screen.get();
        // Once the late reply is handled, the progress bar hides and the fragment is added, with
        // no exception from committing after the state was saved.
        waitUntil(() -> performance.progressBar.getVisibility() == View.GONE);
        assertTrue(performance.getFragmentManager().findFragmentById(R.id.frameLayout) instanceof PerformanceFragment);
    }

    @Test
    public void historyGoesDownToOneExamsQuestions() throws IOException {
        signIn(1);
        twoUsersTookTodaysExam();
        ExamHistory types = fromSideMenu(ExamHistory.class);
        // Both users took the same exam type, so user 1's history lists one type with one attempt.
        waitUntil(() -> types.adapter.getItemCount() == 1);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        row(typeList, 0).performClick();
        ExamHistoryDetails attempts = open(ExamHistoryDetails.class, nextStarted(types));
        waitUntil(() -> attempts.adapter.getItemCount() == 1 && attempts.lastPage);
        row(attempts.findViewById(R.id.examHistoryRV), 0).performClick();
        TodaysExam_History history = open(TodaysExam_History.class, nextStarted(attempts));
        waitUntil(() -> ((TextView) history.findViewById(R.id.yourScore)).getText().length() > 0);
        // Score 3 matches user 1's single wrong answer, and the history lists that answer next to
        // the right one.
        assertEquals("Score: 3", ((TextView) history.findViewById(R.id.yourScore)).getText().toString());
        String text = visibleText(history.findViewById(R.id.questionsLyt));
        assertTrue(text, text.contains("Who led the Vaikom Satyagraha?") && text.contains("Your answer: 50 km/h")
                && text.contains("Answer: 60 km/h (Wrong)"));
    }

    @Test
    public void historyOfAnExamNeverTakenEndsOnTheConnectionFailureScreen() {
        signIn(1);
        // Exam 101 is requested while user 1 has not taken it: this test seeds no results.
        TodaysExam_History history = open(TodaysExam_History.class,
                new Intent(context(), TodaysExam_History.class).putExtra("exam_id", "101"));
        // With no result to show, the screen finishes and starts ConnectionFail instead of staying
        // empty.
        waitUntil(history::isFinishing);
        assertEquals(ConnectionFail.class.getName(), nextStarted(history).getComponent().getClassName());
    }
}
