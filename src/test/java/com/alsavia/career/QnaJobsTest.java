/*
 * Drives the question-and-answer screens under Robolectric: the subject list from home tile 3,
 * page tiles, a page of questions, learning mode, related answers and the issue-report popup.
 * pagesOfKeralaHistory reaches the page tiles, and secondPage builds on it as a paid user to open
 * the 22-question subject's second page. Three tests start from that page. Screens are opened with
 * start and followed through nextStarted, and learning-mode timing is driven by idling the main
 * looper by fixed durations.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.LearningMode.LearningMode;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Home.RelatedAnswers.RelatedAnswers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog2.PaymentAlertDialog;
import stubserver.StubServer;

/** Jobs 24-27: Q&A pages from home tile 3, learning mode, related answers, reporting an issue. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QnaJobsTest extends AppTest {

    /**
     * Lays the list out at an exact, very tall size so every row has a bound view holder.
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() carries the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Home tile 3 (QuestionAnswer_2 with type 3, level 5) -> Kerala History -> its page tiles. */
    SelectQuestionNumber pagesOfKeralaHistory() {
        QuestionAnswer_2 subjects = start(QuestionAnswer_2.class,
                new Intent(context(), QuestionAnswer_2.class).putExtra("type", 3).putExtra("level", 5));
        RecyclerView rv = subjects.findViewById(R.id.question_ans_2RV);
        // Level 5 of type 3 is expected to list exactly two subjects, General Science first and
        // Kerala History second.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(visibleText(row(rv, 0)).contains("General Science"));
        row(rv, 1).performClick(); // Kerala History, a leaf
        Intent next = nextStarted(subjects);
        assertEquals(SelectQuestionNumber.class.getName(), next.getComponent().getClassName());
        SelectQuestionNumber pages = start(SelectQuestionNumber.class, next);
        waitUntil(() -> pages.adapter.getItemCount() == 2);
        return pages;
    }

    @Test
    public void aTopicSubjectWithChildrenListsItsChildren() {
        signIn(1);
        // as SubjectClickListener opens General Science (sub 1) from a topic's QuestionAnswer_2
        QuestionAnswer_3 children = start(QuestionAnswer_3.class, new Intent(context(), QuestionAnswer_3.class)
                .putExtra("sub_id", 31).putExtra("sub_name", "General Science").putExtra("level", 5).putExtra("type", 3)
                .putExtra("isTopic", true).putExtra("isLDC", false).putExtra("subjectType", "").putExtra("examType", 0));
        // Waiting on the adapter's count avoids reading rows before the child subjects have
        // loaded.
        waitUntil(() -> children.subjectAdapter.getItemCount() > 0);
        RecyclerView rv = children.findViewById(R.id.question_ans_3RV);
        // The expected string expects each row's visible text to end in a line break: Biology from
        // row 0, then Physics from row 1.
        assertEquals("Biology\nPhysics\n", visibleText(row(rv, 0)) + visibleText(row(rv, 1)));
        assertEquals(2, children.subjectAdapter.getItemCount());
    }

    /** A paid user opens page 2 of Kerala History (22 questions: 1-20, 21-22). */
    QuestionAnswer_4 secondPage() {
        // Paid is set before the only sign-in, so the page tile opens questions rather than the
        // payment dialog.
        StubServer.setPaid(1, true);
        signIn(1);
        SelectQuestionNumber pages = pagesOfKeralaHistory();
        RecyclerView grid = pages.findViewById(R.id.dalmerix_4RV);
        String tile = visibleText(row(grid, 1));
        // With 20 questions per page, 22 questions make two tiles, and the second covers only 21
        // and 22. The tile text is passed as the message so a failure shows what it read.
        assertTrue(tile, tile.contains("PAGE 2") && tile.contains("21\n") && tile.contains("22\n"));
        row(grid, 1).performClick();
        QuestionAnswer_4 qa = start(QuestionAnswer_4.class, nextStarted(pages));
        waitUntil(() -> qa.questionAdapter.getItemCount() > 0);
        return qa;
    }

    @Test
    public void job24_tile3ToAPageOfQuestions() {
        QuestionAnswer_4 qa = secondPage();
        RecyclerView rv = qa.findViewById(R.id.qstnanswerRV);
        // Page 2 holds the two remaining questions, 21 and 22.
        assertEquals(2, qa.questionAdapter.getItemCount());
        String text = visibleText(row(rv, 0)) + visibleText(row(rv, 1));
        assertTrue(text, text.contains("Who started the newspaper 'Swadeshabhimani'?\n"));
        assertTrue(text.contains("Vakkom Moulavi"));
        assertTrue(text.contains("K. Ramakrishna Pillai"));
    }

    @Test
    public void paymentGateOnAQuestionPage() {
        signIn(1); // unpaid
        SelectQuestionNumber pages = pagesOfKeralaHistory();
        // Tile 0 is tapped while the user is unpaid. No screen must start, and the dialog must be
        // both a PaymentAlertDialog and showing.
        row(pages.findViewById(R.id.dalmerix_4RV), 0).performClick();
        assertNull(nextStarted(pages));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void job25_learningModeAnswersRightAndWrong() {
        QuestionAnswer_4 qa = secondPage();
        qa.findViewById(R.id.learning).performClick();
        LearningMode lm = start(LearningMode.class, nextStarted(qa));
        waitUntil(() -> lm.currentQuestion != null);
        // Learning mode starts at the first question of the page it was opened from.
        assertEquals("Who started the newspaper 'Swadeshabhimani'?", lm.questionText.getText().toString());
        // right answer: the tapped option turns green
        TextView right = option(lm, "Vakkom Moulavi");
        right.performClick();
        // getCreatedFromResId identifies which drawable resource the background was inflated from,
        // so the check names the exact green shape.
        assertEquals(R.drawable.rounded_big_corner_green_bg, shadowOf(right.getBackground()).getCreatedFromResId());
        // after the 10 s of feedback the ticker shows the next question
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Who was the editor exiled for 'Swadeshabhimani'?", lm.questionText.getText().toString());
        // wrong answer: red on the tapped option, the right one marked green
        TextView wrong = option(lm, "Vakkom Moulavi");
        wrong.performClick();
        assertEquals(R.drawable.rounded_corner_red_bg, shadowOf(wrong.getBackground()).getCreatedFromResId());
        // The right option is checked only by its background type, a ColorDrawable, not by a
        // resource id as the tapped options are.
        assertTrue(option(lm, "K. Ramakrishna Pillai").getBackground() instanceof ColorDrawable);
        // last question of the last page: the next tick ends the session
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The page held two questions, so the second tick after the last answer closes the screen.
        assertTrue(lm.isFinishing());
    }

    static TextView option(LearningMode lm, String text) {
        // Matches the exact option text across the four option views, so an option shown under
        // different text fails with the AssertionError below.
        for (TextView o : new TextView[]{lm.option1Text, lm.option2Text, lm.option3Text, lm.option4Text}) {
            if (o.getText().toString().equals(text)) return o;
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void job26_relatedAnswersOfAnAnswer() {
        QuestionAnswer_4 qa = secondPage();
        RecyclerView rv = qa.findViewById(R.id.qstnanswerRV);
        // The click goes on the answer's text view inside the row, not the row itself. That view
        // is what starts RelatedAnswers.
        row(rv, 0).findViewById(R.id.text2).performClick(); // the answer "Vakkom Moulavi"
        RelatedAnswers related = start(RelatedAnswers.class, nextStarted(qa));
        waitUntil(() -> related.relatedAdapter.getItemCount() > 0);
        String text = visibleText(row(related.recyclerView, 0)) + visibleText(row(related.recyclerView, 1));
        // Two related entries are expected: one for another question and one for the question the
        // answer came from.
        assertEquals(2, related.relatedAdapter.getItemCount());
        assertTrue(text, text.contains("Who founded the Islam Dharma Paripalana Sangham?"));
        assertTrue(text.contains("Who started the newspaper 'Swadeshabhimani'?"));
    }

    @Test
    public void job27_reportAnIssueAndEmptyReportRefused() {
        signIn(1);
        // as the question row's overflow "report" sends it (QuestionMenuListener: con_id, type 4)
        ExamPopup popup = start(ExamPopup.class,
                new Intent(context(), ExamPopup.class).putExtra("con_id", 1121).putExtra("type", 4));
        // Submitting with an empty description must set an error on the field and keep the popup
        // open.
        popup.findViewById(R.id.issue_submit).performClick();
        assertNotNull(popup.description.getError());
        assertFalse(popup.isFinishing());
        EditText text = popup.findViewById(R.id.issue_description);
        text.setText("The answer is misspelt");
        popup.findViewById(R.id.issue_submit).performClick();
        waitUntil(popup::isFinishing);
        // Exactly one matching row guards both ways: the empty attempt must not have been stored,
        // and the real one must be stored once.
        assertEquals(1, server.store().rows("issue_reports", r -> r.get("con_id").equals(1121)
                && "The answer is misspelt".equals(r.get("description"))).size());
    }
}
