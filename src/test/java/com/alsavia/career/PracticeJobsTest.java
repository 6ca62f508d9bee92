package com.alsavia.career;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.practice.PracticeAdapter;
import stubserver.StubServer;

/** Jobs 18 (online practice test), 28 and 29 (previous questions by subject and by year). */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest extends AppTest {

    /** Lays a list out so its rows exist, and returns the view of one row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPracticeTestIsAnsweredSubmittedAndScored() {
        signIn(1);
        Practice levels = open(Practice.class, new Intent(context(), Practice.class));
        levels.onClickTenth(null);
        levels.popupStartButton.performClick();
        Practice_2 test = open(Practice_2.class, nextStarted(levels));
        waitUntil(() -> test.adapter.results.size() == 3);

        RecyclerView list = test.findViewById(R.id.practiceRV);
        PracticeAdapter.PracticeViewHolder first = (PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 0));
        first.option2Layout.performClick(); // Thiruvananthapuram: right
        ((PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 1))).option3Layout.performClick(); // 14: right
        ((PracticeAdapter.PracticeViewHolder) list.getChildViewHolder(row(list, 2))).option1Layout.performClick(); // 124: wrong
        assertEquals(3, test.adapter.answeredCount);

        test.onClickPractice_2Done(null);
        confirm();
        waitUntil(test::isFinishing);
        Intent summary = nextStarted(test);
        assertEquals(PracticeSummary.class.getName(), summary.getComponent().getClassName());
        open(PracticeSummary.class, summary);
        waitUntil(() -> !server.store().table("practice_results").isEmpty());
        Map<String, Object> result = server.store().table("practice_results").get(0);
        assertEquals(2, ((Number) result.get("correct")).intValue());
        assertEquals(1, ((Number) result.get("wrong")).intValue());
    }

    /** Opens the screen a click started, once its list has rows. */
    <T extends Activity> T next(Activity from, Class<T> screen, int listId) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T to = open(screen, intent);
        RecyclerView list = to.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return to;
    }

    @Test
    public void previousQuestionsBySubjectExamYearAndDistrict() {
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
        Intent intent = new Intent(context(), SelectQuestionNumber.class).putExtra("pqdist_id", "1").putExtra("pqyear_id", "1")
                .putExtra("pqexam_id", "1").putExtra("sub_id_string", "61").putExtra("mode", 1).putExtra("count_type", 2);
        SelectQuestionNumber pages = open(SelectQuestionNumber.class, intent);
        RecyclerView tiles = pages.findViewById(R.id.dalmerix_4RV);
        waitUntil(() -> tiles.getAdapter().getItemCount() > 0);
        row(tiles, 0).performClick();
        assertEquals(null, nextStarted(pages));
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialog2.PaymentAlertDialog);
    }
}
