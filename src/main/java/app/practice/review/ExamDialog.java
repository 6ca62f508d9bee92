/*
 * A plain Dialog whose layout must hold the onlineExam and physicalExam views. Each button
 * dismisses the dialog first, then calls its listener method with the stored exam, passed on
 * unchanged even when null. The listener is called without a null check.
 */
package app.practice.review;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alsavia.career.Model.TodayExamList;
import com.alsavia.career.R;

/**
 * Lets the user choose how to take an exam: as an online test on the screen, or on a printed OMR
 * sheet that is scanned afterwards (the physical exam). The choice goes to the listener with the
 * exam the dialog was opened for (null when the caller keeps the exam itself), then the dialog
 * closes.
 */
public class ExamDialog extends Dialog {
    public final ExamDialogListener listener;
    public final TodayExamList exam;

    public ExamDialog(Context context, ExamDialogListener listener, TodayExamList exam) {
        super(context);
        this.listener = listener;
        this.exam = exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_type);
        // Views are looked up only after setContentView, since before it findViewById would return
        // null.
        findViewById(R.id.onlineExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so the dialog is already closing when the listener acts.
                dismiss();
                listener.onPracticeSelected(exam);
            }
        });
        findViewById(R.id.physicalExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPhysicalExamSelected(exam);
            }
        });
    }

    /** The two ways of taking the exam. */
    public interface ExamDialogListener {
        /** The exam is taken online, question by question on the screen. */
        void onPracticeSelected(TodayExamList exam);

        /** The exam is written on a printed OMR sheet and scanned. */
        void onPhysicalExamSelected(TodayExamList exam);
    }
}
