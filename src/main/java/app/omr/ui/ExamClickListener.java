/*
 * Opens the exam history screen for the exam on a tapped page row, doing nothing for rows that
 * have no page yet.
 */
package app.omr.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.TodayExam.TodaysExam_History;

public class ExamClickListener implements View.OnClickListener {
    public final BookPageAdapter adapter;
    public final int position;

    public ExamClickListener(BookPageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the adapter's current pages at click time, so a list refreshed after binding is
        // honored.
        if (adapter.pages.size() > position) {
            Intent i = new Intent(adapter.context, TodaysExam_History.class);
            i.putExtra("exam_id", adapter.pages.get(position).getExamId());
            adapter.context.startActivity(i);
        }
    }
}
