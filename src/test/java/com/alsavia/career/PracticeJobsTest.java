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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.practice.PracticeAdapter;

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
}
