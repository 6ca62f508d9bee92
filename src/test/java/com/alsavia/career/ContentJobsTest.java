/*
 * Robolectric tests that walk the learning content screens the way a user does. Each test starts
 * an activity, waits for its list to fill from the stub server, lays it out, reads the text of its
 * rows, taps a row or button, and checks the intent that was started or opens it in turn. The
 * static helpers start, to, rows and count, and the instance helpers tap and waitRows, build on
 * signIn, waitUntil, nextStarted, visibleText, prefs and server from the base class. Payment tests
 * set both the stub server's flag and the stored payment_status preference before expecting a paid
 * path.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alsavia.career.VideoJobsTest.laidOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Home.Capsule.Capsule;
import com.alsavia.career.Home.Capsule.Capsule_3;
import com.alsavia.career.Home.Courses.MainCourses;
import com.alsavia.career.Home.CurrentAffairs.CurentAffairs_Questions;
import com.alsavia.career.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.career.Home.DALMERIX.DALMERIX;
import com.alsavia.career.Home.DailyEvents.DailyEventsNews;
import com.alsavia.career.Home.Explore.ExploreList;
import com.alsavia.career.Home.Search.Search;
import com.alsavia.career.Home.StudyMaterial.StudyMaterials;
import com.alsavia.career.Home.Subjects.Subjects;
import com.alsavia.career.Model.HomeCurrentAffairResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.brivivia.DailyEventClickListener;
import app.brivivia.DailyEventsAdapter;
import app.dialog2.PaymentAlertDialog;
import app.question.results.AllQuestionsFragmentAlt;
import quamenix.dialog.QuamenixModeDialog;

/** Jobs 12 and 30-39: the learning content screens, from the screen each home tile or button opens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContentJobsTest extends AppTest {

    /**
     * Builds whichever activity the intent's component names and runs setup() on it (create,
     * start, resume). The unchecked cast means a wrong expected type only fails at the caller's
     * assignment, as a ClassCastException. A class that cannot be loaded becomes an
     * AssertionError, so the test fails instead of needing a checked exception.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Explicit intent against the Robolectric application context, ready for start or waitRows.
     */
    static Intent to(Class<?> cls) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
    }

    /** Lays the list out and returns its rows' text. */
    static String rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Runs work posted to the main looper, such as adapter updates from replies, before
        // measuring, so the rows reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 by 20000 pixel size lets every row of these short lists be bound at once;
        // rows that fall below 20000 pixels would be missing from the text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return visibleText(rv);
    }

    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Returns 0 while no adapter is attached, so waiting for a count above 0 also covers a
        // list that has no adapter yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps row {@code pos} (or the view {@code child} inside it) and returns what it started. */
    Intent tap(Activity a, int id, int pos, int child) {
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out, and the next line would then throw.
        rows(a, id);
        View row = ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(pos).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        return nextStarted(a);
    }

    Activity waitRows(Intent intent, int id) {
        Activity a = start(intent);
        // Also stops waiting when the activity finishes, for example when it closes itself on an
        // error, so the test fails at its next assertion instead of waiting for the timeout.
        waitUntil(() -> count(a, id) > 0 || a.isFinishing());
        return a;
    }

    // ---------------------------------------------------------------- job 30

    @Test
    public void dalmerixBankByClassSubjectAndTopic() {
        signIn(1);
        // Calls the eighth class tile's click handler directly with a null view; the handler does
        // not touch its view argument.
        DALMERIX home = start(to(DALMERIX.class).putExtra("type", 1));
        home.onClickEighth(null);
        Activity subjects = waitRows(nextStarted(home), R.id.dalmerix_2RV);
        assertEquals("Science\nSocial Science\n", rows(subjects, R.id.dalmerix_2RV));

        // Row 0 is the first subject, Science; its topics list should offer an "All in Science"
        // entry.
        Activity topics = waitRows(tap(subjects, R.id.dalmerix_2RV, 0, 0), R.id.dalmerix_3RV);
        assertTrue(visibleText(topics.getWindow().getDecorView()).contains("All in Science"));
        Intent pages = tap(topics, R.id.dalmerix_3RV, 0, 0);
        // Strips everything up to the last dot so only the simple class name is compared.
        assertEquals("SelectQuestionNumber", pages.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, pages.getIntExtra("count_type", 0));
        assertEquals(2, pages.getIntExtra("sub_id", 0));
        // cls 8 follows from the eighth class tile tapped at the start, and sub_id 2 comes from
        // the Science row.
        assertEquals(8, pages.getIntExtra("cls", 0));

        // the page tile opens DALMERIX_4 with the extras NumberItemClickListener puts
        Intent page = new Intent().setClassName(context(), "com.alsavia.career.Home.DALMERIX.DALMERIX_4")
                .putExtra("sub_id", 2).putExtra("cls", 8).putExtra("status", 0).putExtra("page", 0);
        // Starts the question page directly from the hand-built intent and waits for the stub's
        // questions.
        Activity questions = waitRows(page, R.id.dalmerix_4RV);
        String text = rows(questions, R.id.dalmerix_4RV);
        assertTrue(text.contains("What is the SI unit of force?") && text.contains("Newton"));
        // The stub holds exactly three questions for subject 2, class 8, page 0.
        assertEquals(3, count(questions, R.id.dalmerix_4RV));
        questions.findViewById(R.id.learning).performClick();
        Intent learning = nextStarted(questions);
        assertTrue(learning.getComponent().getClassName().endsWith("LearningMode"));
        // The learning mode screen is told type 2 when it is opened from a question page.
        assertEquals(2, learning.getIntExtra("type", 0));
    }

    // ---------------------------------------------------------------- job 31

    @Test
    public void dalmerixNotesOpenTheNoteOfATopic() {
        signIn(1);
        // The isDalmerixNotes extra makes the same subject-then-topic flow end in notes instead of
        // question pages.
        DALMERIX home = start(to(DALMERIX.class).putExtra("type", 1).putExtra("isDalmerixNotes", true));
        home.onClickEighth(null);
        Activity subjects = waitRows(nextStarted(home), R.id.dalmerix_2RV);
        Activity topics = waitRows(tap(subjects, R.id.dalmerix_2RV, 0, 0), R.id.dalmerix_3RV);
        assertEquals("Physics: Motion\nChemistry: Atoms\n", rows(topics, R.id.dalmerix_3RV));
        // Position 1 is "Chemistry: Atoms", so the opened note should show the Atoms text.
        Intent open = tap(topics, R.id.dalmerix_3RV, 1, 0);
        assertTrue(open.getComponent().getClassName().endsWith("DalmerixNoteView"));
        Activity note = start(open);
        // The note body loads asynchronously, so the test waits for the heading before it checks
        // the body.
        waitUntil(() -> visibleText(note.getWindow().getDecorView()).contains("Atoms"));
        assertTrue(visibleText(note.getWindow().getDecorView()).contains("nucleus of protons"));
    }

    // ---------------------------------------------------------------- job 32

    @Test
    public void capsulesArePagedAndOpen() {
        signIn(1);
        Activity subjects = waitRows(to(Capsule.class).putExtra("type", 2), R.id.capsuleRV);
        assertTrue(rows(subjects, R.id.capsuleRV).startsWith("Indian History\nGeography\n"));
        Activity children = waitRows(tap(subjects, R.id.capsuleRV, 0, 0), R.id.capsule_2RV);
        Capsule_3 list = (Capsule_3) waitRows(tap(children, R.id.capsule_2RV, 0, 0), R.id.capsule_3RV);
        // The first page holds 20 capsules.
        assertEquals(20, count(list, R.id.capsule_3RV));
        ((RecyclerView) list.findViewById(R.id.capsule_3RV)).scrollToPosition(19);
        // Lays the list out after scrolling so that row 19 is on screen. The scrollBy that follows
        // then fires the list's scroll listener, and the count grows to 25 only if the second page
        // of 5 is appended to the first.
        rows(list, R.id.capsule_3RV);
        ((RecyclerView) list.findViewById(R.id.capsule_3RV)).scrollBy(0, 100);
        waitUntil(() -> count(list, R.id.capsule_3RV) == 25);

        // Taps the bookmark icon inside row 0, not the row itself.
        tap(list, R.id.capsule_3RV, 0, R.id.bookmark);
        // The bookmark is saved by an asynchronous request, so the test polls the stub store for a
        // row with user 1, type 3 and the first capsule's con_id 101.
        waitUntil(() -> server.store().first("bookmarks", b -> stubserver.Store.same(b.get("user_id"), 1)
                && stubserver.Store.same(b.get("type"), 3) && stubserver.Store.same(b.get("con_id"), 101)) != null);

        Intent open = tap(list, R.id.capsule_3RV, 0, 0);
        Activity capsule = start(open);
        String text = visibleText(capsule.getWindow().getDecorView());
        assertTrue(text.contains("Freedom struggle capsule 1") && text.contains("Key event 1"));
    }

    // ---------------------------------------------------------------- job 33

    @Test
    public void subjectNotesOpenTheFile() {
        signIn(1);
        // type 5 selects the subject notes flow of the Subjects screen.
        Activity subjects = waitRows(to(Subjects.class).putExtra("type", 5), R.id.subjectsRV);
        assertEquals("Constitution\nEconomics\n", rows(subjects, R.id.subjectsRV));
        Activity children = waitRows(tap(subjects, R.id.subjectsRV, 0, 0), R.id.subjects_2RV);
        // The notes level reuses the subjectsRV list id with different contents.
        Activity notes = waitRows(tap(children, R.id.subjects_2RV, 0, 0), R.id.subjectsRV);
        assertTrue(rows(notes, R.id.subjectsRV).contains("Right to Equality"));
        Intent file = tap(notes, R.id.subjectsRV, 0, 0);
        assertTrue(file.getComponent().getClassName().endsWith("Subjects_4"));
        // The viewer is given the file name and the heading of the tapped note.
        assertEquals("equality.pdf", file.getStringExtra("file_name"));
        assertEquals("Right to Equality", file.getStringExtra("heading"));
    }

    // ---------------------------------------------------------------- job 34

    @Test
    public void studyMaterialsPublishedSoFar() {
        signIn(1);
        Activity materials = waitRows(to(StudyMaterials.class), R.id.subjectsRV);
        String text = rows(materials, R.id.subjectsRV);
        assertTrue(text.contains("Kerala geography notes") && text.contains("PSC previous paper 2025"));
        // Study materials list only items published so far; the stub's entry for next year's
        // syllabus must not appear.
        assertFalse(text.contains("Next year's syllabus"));
        Intent file = tap(materials, R.id.subjectsRV, 0, 0);
        assertTrue(file.getComponent().getClassName().endsWith("Subjects_4"));
        // is_study tells the viewer it was opened from study materials rather than subject notes.
        assertTrue(file.getBooleanExtra("is_study", false));
    }

    // ---------------------------------------------------------------- job 12

    static DailyEventsAdapter dailyEvents(Activity home) {
        // Two items parsed from JSON, dated 13 and 12 Dec, so positions 0 and 1 can be tapped
        // through the listener.
        HomeCurrentAffairResult[] items = new Gson().fromJson("[{\"id\":1,\"heading\":\"Award\",\"date\":\"2026-12-13\"},"
                + "{\"id\":2,\"heading\":\"Chief secretary\",\"date\":\"2026-12-12\"}]", HomeCurrentAffairResult[].class);
        return new DailyEventsAdapter(new ArrayList<>(List.of(items)), home, "home");
    }

    @Test
    public void dailyEventFirstItemOpensItsQuestions() {
        signIn(1);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the click listener for position 0 directly, with a null view.
        new DailyEventClickListener(dailyEvents(home), 0, "13 Dec").onClick(null);
        Activity event = waitRows(nextStarted(home), R.id.ca_qnaRV);
        String text = rows(event, R.id.ca_qnaRV);
        assertTrue(text.contains("national energy conservation award") && text.contains("Kerala"));
        // The stub holds two questions for the first daily event.
        assertEquals(2, count(event, R.id.ca_qnaRV));
    }

    @Test
    public void dailyEventSecondItemIsRefusedToAnUnpaidUser() {
        signIn(1);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The same user taps position 1 and gets a payment dialog; no screen is started, so unpaid
        // users only get the first item.
        new DailyEventClickListener(dailyEvents(home), 1, "12 Dec").onClick(null);
        assertNull(nextStarted(home));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
    }

    // ---------------------------------------------------------------- job 35

    @Test
    public void currentAffairsOnePagePerDayOldestFirst() {
        signIn(1);
        // Locale.ENGLISH keeps the digits ASCII, so the dates match the stored yyyy-MM-dd strings.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        String today = f.format(day.getTime());
        // The second day is two days before today, for example the 15th when today is the 17th.
        day.add(Calendar.DAY_OF_MONTH, -2);
        String before = f.format(day.getTime());
        // Removes every existing daily event, so only the two days added here can appear.
        server.store().delete("daily_events", e -> true);
        // the server answers in the order the days were added: the newer day first
        int a = addAffair(today, "Metro phase two opens", "Which city opened metro phase two?", "Kochi");
        addAffair(before, "Budget presented", "Who presented the state budget?", "The finance minister");
        CurrentAffairs screen;
        synchronized (server.store()) { // the pager is laid out before the reply comes, as on a device
            screen = start(to(CurrentAffairs.class));
            laidOut(screen.viewPager);
        }
        // One page per day, so two pages are expected once the reply arrives.
        waitUntil(() -> screen.pagerAdapter.getCount() == 2);
        List<String> dates = new ArrayList<>();
        screen.pagerAdapter.results.forEach(r -> dates.add(r.getDate()));
        // The pager must order the days oldest first, although the server answers newest first.
        assertTrue(dates.indexOf(before) < dates.indexOf(today));
        // Lays the pager out again so the pages built from the reply are present as children.
        laidOut(screen.viewPager);
        // the first page shown is the older day's
        String first = "";
        // ViewPager places pages side by side; the child whose left edge is 0 is the page in view.
        for (int i = 0; i < screen.viewPager.getChildCount(); i++) {
            if (screen.viewPager.getChildAt(i).getLeft() == 0) first = visibleText(screen.viewPager.getChildAt(i));
        }
        assertTrue(first, first.contains("Who presented the state budget?") && !first.contains("Which city"));
        // Jumps to today's page without animation, and idling the looper applies the change before
        // the pager is laid out again.
        screen.viewPager.setCurrentItem(dates.indexOf(today), false);
        shadowOf(Looper.getMainLooper()).idle();
        String text = visibleText(laidOut(screen.viewPager));
        assertTrue(text.contains("Which city opened metro phase two?") && text.contains("Kochi"));
        // The stub store returned a positive id for today's event.
        assertTrue(a > 0);
    }

    @Test
    public void todaysCurrentAffairQuestionsAreListed() {
        signIn(1);
        // Only today's affair is added; the question screen lists that day's questions.
        addAffair(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()),
                "Metro phase two opens", "Which city opened metro phase two?", "Kochi");
        CurentAffairs_Questions screen = start(to(CurentAffairs_Questions.class));
        waitUntil(() -> screen.newsAdapter.getItemCount() > 0);
        String shown = rows(screen, R.id.current_qRV);
        assertTrue(shown, shown.contains("Which city opened metro phase two?") && shown.contains("Kochi"));
    }

    /**
     * Inserts a daily event whose description repeats its heading, then one question linked to it
     * through ca_id set to the generated id, and returns that id. The id is read as Number so
     * either an Integer or a Long from the store works.
     */
    int addAffair(String date, String heading, String question, String answer) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("heading", heading);
        e.put("date", date);
        e.put("description", heading);
        int id = ((Number) server.store().insert("daily_events", e).get("id")).intValue();
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("ca_id", id);
        q.put("question", question);
        q.put("answer", answer);
        server.store().insert("current_affair_questions", q);
        return id;
    }

    // ---------------------------------------------------------------- job 36

    @Test
    public void searchIsRefusedToAnUnpaidUser() {
        signIn(1);
        // Built without setup(); onClickSearch is called on an activity that has not gone through
        // its lifecycle.
        BriviVia home = Robolectric.buildActivity(BriviVia.class).get();
        home.onClickSearch(null);
        // With no payment recorded, nothing is started and a payment dialog is shown instead.
        assertNull(nextStarted(home));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
    }

    @Test
    public void searchFindsContentByTabAndOpensIt() {
        signIn(1);
        // Marks user 1 as paid both on the stub server and in the stored payment_status
        // preference.
        server.setPaid(1, true);
        prefs().edit().putInt("payment_status", 1).apply();
        BriviVia home = Robolectric.buildActivity(BriviVia.class).get();
        home.onClickSearch(null);
        Search search = start(nextStarted(home));
        ((EditText) search.findViewById(R.id.searchET)).setText("preamble");
        search.findViewById(R.id.searchBtn).performClick();
        // The All tab lists matches of every kind, here a video and a note about the preamble.
        waitUntil(() -> count(search, R.id.allRV) > 0);
        String all = rows(search, R.id.allRV);
        assertTrue(all.contains("The Preamble") && all.contains("Preamble explained"));
        // Switching to the Videos tab narrows the same query to the single video.
        search.findViewById(R.id.tabVideos).performClick();
        waitUntil(() -> count(search, R.id.allRV) == 1);
        Intent video = tap(search, R.id.allRV, 0, 0);
        assertTrue(video.getComponent().getClassName().endsWith("VideoPlayer"));

        search.findViewById(R.id.tabCapsules).performClick();
        ((EditText) search.findViewById(R.id.searchET)).setText("freedom");
        search.findViewById(R.id.searchBtn).performClick();
        // A capsule search for "freedom" fills exactly one page of 20.
        waitUntil(() -> count(search, R.id.allRV) == 20);
        Intent open = tap(search, R.id.allRV, 0, 0);
        assertTrue(open.getComponent().getClassName().endsWith("Capsule_4"));
        assertEquals("capsule1.pdf", open.getStringExtra("file_name"));

        search.findViewById(R.id.tabQuestions).performClick();
        ((EditText) search.findViewById(R.id.searchET)).setText("SI unit");
        search.findViewById(R.id.searchBtn).performClick();
        // Two questions match "SI unit"; the answer text shows in the rows.
        waitUntil(() -> count(search, R.id.allRV) == 2);
        assertTrue(rows(search, R.id.allRV).contains("Metre per second"));
    }

    @Test
    public void searchQuestionsKeepEarlierPagesWhenScrolledToTheEnd() {
        signIn(1);
        prefs().edit().putInt("payment_status", 1).apply();
        // 25 matching questions, more than one page of 20.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("question", "Gravity question " + i);
            q.put("answer", "Answer " + i);
            server.store().insert("dalmerix_questions", q);
        }
        Search search = start(to(Search.class));
        // Selects the Questions tab before typing the query, so the search runs in that tab.
        search.findViewById(R.id.tabQuestions).performClick();
        ((EditText) search.findViewById(R.id.searchET)).setText("gravity");
        search.findViewById(R.id.searchBtn).performClick();
        waitUntil(() -> count(search, R.id.allRV) == 20);
        // The tab lives in the framework fragment manager under the container id, which gives
        // access to its list and paging flags.
        AllQuestionsFragmentAlt tab = (AllQuestionsFragmentAlt) search.getFragmentManager().findFragmentById(R.id.container);
        // Scrolling to row 19 and laying out brings the last row on screen; scrollBy then makes
        // the tab load the next page.
        tab.recyclerView.scrollToPosition(19);
        rows(search, R.id.allRV);
        tab.recyclerView.scrollBy(0, 100);
        // Waits until the second page has arrived, which is marked as the last, and no request is
        // still in flight.
        waitUntil(() -> tab.lastPage && !tab.loading);
        assertEquals(25, count(search, R.id.allRV));
        // The trailing newline makes this match only row 1, not row 10, 11 and so on. Row 1 is on
        // the first page, so it proves the earlier rows were kept and not replaced by the second
        // page.
        assertTrue(rows(search, R.id.allRV).contains("Gravity question 1\n"));
    }

    @Test
    public void emptySearchFindsNothing() {
        signIn(1);
        prefs().edit().putInt("payment_status", 1).apply();
        Search search = start(to(Search.class));
        // Searches with the text field still empty.
        search.findViewById(R.id.searchBtn).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // The next screen may be started asynchronously, so the test polls for it.
        waitUntil(() -> (next[0] = nextStarted(search)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("PageNotFound"));
    }

    // ---------------------------------------------------------------- job 37

    @Test
    public void exploreNestsOrOpensQuestionPages() {
        signIn(1);
        // sub_id 0 asks for the top level of course 5 for the "ldc" subject type.
        Intent intent = to(ExploreList.class).putExtra("sub_id", 0).putExtra("courseId", 5).putExtra("subjectType", "ldc");
        Activity list = waitRows(intent, R.id.exploreRV);
        assertEquals("Kerala Renaissance\nTemple Entry Movements\n", rows(list, R.id.exploreRV));
        // Row 0 has children, so it opens another ExploreList for them.
        Intent nested = tap(list, R.id.exploreRV, 0, 0);
        assertTrue(nested.getComponent().getClassName().endsWith("ExploreList"));
        Activity inner = waitRows(nested, R.id.exploreRV);
        assertEquals("Social Reformers\n", rows(inner, R.id.exploreRV));
        // Taps row 1 of the outer list, which is still alive. That row has no children, so it
        // opens question pages with count_type 4 for sub_id 173.
        Intent pages = tap(list, R.id.exploreRV, 1, 0);
        assertTrue(pages.getComponent().getClassName().endsWith("SelectQuestionNumber"));
        assertEquals(4, pages.getIntExtra("count_type", 0));
        assertEquals(173, pages.getIntExtra("sub_id", 0));
    }

    // ---------------------------------------------------------------- job 38

    @Test
    public void preliminaryModeThenLearnOrTest() {
        signIn(1);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QuamenixModeDialog mode = new QuamenixModeDialog(home, 443);
        mode.show();
        // The learn button of the mode dialog opens the subjects screen with type 2.
        mode.findViewById(R.id.learn).performClick();
        Intent subjects = nextStarted(home);
        assertEquals(2, subjects.getIntExtra("type", 0));
        com.alsavia.career.Home.Preliminary.PreliminarySubjects screen = start(subjects);
        // From that screen, learning mode and the screening test start two different screens, and
        // both are checked against the same activity.
        screen.onClickLearningMode(null);
        Intent learn = nextStarted(screen);
        assertTrue(learn.getComponent().getClassName().endsWith("QuestionAnswer_2"));
        assertTrue(learn.getBooleanExtra("isPreliminary", false));
        screen.onClickScreenTest(null);
        Intent test = nextStarted(screen);
        assertTrue(test.getComponent().getClassName().endsWith("Practice_2"));
        assertEquals(2, test.getIntExtra("type", 0));
    }

    // ---------------------------------------------------------------- job 39

    @Test
    public void mainsCourseSyllabusLearnAndHistory() {
        signIn(1);
        Activity courses = waitRows(to(MainCourses.class), R.id.recyclerView);
        String text = rows(courses, R.id.recyclerView);
        assertTrue(text.contains("LDC Mains") && text.contains("LGS Mains"));
        // Three rows: two courses plus the entry that opens exam history.
        assertEquals(3, count(courses, R.id.recyclerView));
        // Row 2 is the history entry, opened with type "mains".
        Intent history = tap(courses, R.id.recyclerView, 2, 0);
        assertTrue(history.getComponent().getClassName().endsWith("ExamHistory"));
        assertEquals("mains", history.getStringExtra("type"));

        Activity syllabus = start(tap(courses, R.id.recyclerView, 0, 0));
        assertTrue(visibleText(syllabus.getWindow().getDecorView()).contains("LDC Mains"));
        ((com.alsavia.career.Home.Courses.CourseSyllabus) syllabus).onClickLearningMode(null);
        Intent learn = nextStarted(syllabus);
        assertEquals("ldc", learn.getStringExtra("pscType"));
        // Learning from the LDC Mains syllabus passes pscType "ldc" and type 21.
        assertEquals(21, learn.getIntExtra("type", 0));
        com.alsavia.career.Home.QuestionAnswer.QuestionAnswer levels = start(learn);
        String shown = visibleText(levels.getWindow().getDecorView());
        // For a mains course only the 10th level choice is shown; the year-wise and subject-wise
        // options are hidden.
        assertTrue(shown.contains("10th Level") && !shown.contains("Year-wise") && !shown.contains("Subject-wise"));
        levels.onClickTenth(null);
        Activity subjects = waitRows(nextStarted(levels), R.id.question_ans_2RV);
        assertEquals("LDC Mains: Kerala\n", rows(subjects, R.id.question_ans_2RV));
        Activity children = waitRows(tap(subjects, R.id.question_ans_2RV, 0, 0), R.id.question_ans_3RV);
        assertTrue(rows(children, R.id.question_ans_3RV).contains("Renaissance leaders"));
        Activity pages = waitRows(tap(children, R.id.question_ans_3RV, 0, 0), R.id.dalmerix_4RV);
        // The page list shows page 3, so the subject has at least three pages of questions.
        assertTrue(rows(pages, R.id.dalmerix_4RV).contains("3\n"));
    }

    @Test
    public void screeningTestIsRefusedToAnUnpaidUser() {
        signIn(1);
        Activity courses = waitRows(to(com.alsavia.career.Home.Courses.PreliminaryCourse.class), R.id.recyclerView);
        assertTrue(rows(courses, R.id.recyclerView).contains("10th Level Prelims"));
        com.alsavia.career.Home.Courses.CourseSyllabus syllabus = start(tap(courses, R.id.recyclerView, 0, 0));
        // Unpaid: a payment dialog is shown and no screen is started.
        syllabus.onClickScreenTest(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        assertNull(nextStarted(syllabus));

        server.setPaid(1, true);
        prefs().edit().putInt("payment_status", 1).apply();
        syllabus.onClickScreenTest(null);
        // Once paid, the same button shows the exam dialog instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.practice.review.ExamDialog);
    }
}
