/*
 * Opens the subject screen for a tapped exam, passing the exam's id, its name and the adapter's
 * subject id.
 */
package app.practice2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.career.Model.Pq_Exam_Result;

public class PqExamClickListener implements View.OnClickListener {
    public final PqExamAdapter adapter;
    public final Pq_Exam_Result exam;

    public PqExamClickListener(PqExamAdapter adapter, Pq_Exam_Result exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        // The id is saved on the adapter as a string, and that same string goes into the pqexam_id
        // extra and an error-level log line.
        adapter.selectedExamId = String.valueOf(exam.getPqexam_id());
        Intent i = new Intent(adapter.context, Pq_Sub_3.class);
        i.putExtra("pqexam_id", adapter.selectedExamId);
        i.putExtra("pqexam", exam.getPqexam());
        i.putExtra("sub_id", adapter.subjectId);
        Log.e("TAG", "onClick: exam_id: " + adapter.selectedExamId);
        adapter.context.startActivity(i);
    }
}
