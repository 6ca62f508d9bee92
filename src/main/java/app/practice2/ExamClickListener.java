/*
 * Starts the previous-questions screen for a tapped exam, passing its id, its name and the
 * adapter's showIcon flag as "isPractice".
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_3;
import com.alsavia.career.Model.Pq_Exam_Result;

public class ExamClickListener implements View.OnClickListener {
    public final ExamListAdapter adapter;
    public final Pq_Exam_Result exam;

    public ExamClickListener(ExamListAdapter examListAdapter1, Pq_Exam_Result pq_exam_result) {
        this.adapter = examListAdapter1;
        this.exam = pq_exam_result;
    }

    @Override
    public void onClick(View v) {
        // Pass Data for PreviousQuestions_3 activity

        adapter.selectedId = String.valueOf(exam.getPqexam_id());
        Intent intent = new Intent(adapter.context, PreviousQuestions_3.class);
        // The id is read back from the adapter, which keeps the id of the last exam tapped after
        // this click.
        intent.putExtra("pqexam_id", adapter.selectedId);
        intent.putExtra("pqexam", exam.getPqexam());
        intent.putExtra("isPractice",adapter.showIcon);

        adapter.context.startActivity(intent);
    }
}
