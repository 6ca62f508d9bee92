/*
 * Opens PreviousQuestions_4 for the tapped year. It sends the year's id and label as strings, plus
 * the adapter's exam id, its subjectId under the "pqexam" key and its practice flag. The year id
 * is first stored in the adapter's selectedYear, which the intent then reads, so that field holds
 * the year last clicked.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.career.Model.Pq_Year_Result;

public class YearClickListener implements View.OnClickListener {
    public final PqYearAdapter adapter;
    public final Pq_Year_Result year;

    public YearClickListener(PqYearAdapter adapter, Pq_Year_Result year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedYear = String.valueOf(year.getPqyear_id());

        Intent intent = new Intent(adapter.context, PreviousQuestions_4.class);
        intent.putExtra("pqyear_id", adapter.selectedYear);
        intent.putExtra("pqexam_id", adapter.examId);
        intent.putExtra("pqyear", String.valueOf(year.getPqyear()));
        intent.putExtra("pqexam", adapter.subjectId);
        intent.putExtra("isPractice", adapter.isPractice);
        adapter.context.startActivity(intent);
    }
}
