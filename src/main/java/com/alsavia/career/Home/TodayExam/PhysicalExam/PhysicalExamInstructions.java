/*
 * Fills the title from "exam_name" when it is present and, for an exam only, the question count,
 * total mark and duration from the intent, each defaulting to 0. Start copies the incoming intent
 * onto the chosen scan page and then finishes, so Back from the scan page skips these
 * instructions.
 */
package com.alsavia.career.Home.TodayExam.PhysicalExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.career.R;

/**
 * Shows how to write and scan the OMR sheet before a physical (paper) exam, then starts the scan
 * page: PhysicalOMRPractice for a practice (isPractice), PhysicalOMRPage for an exam. Every extra
 * the sender put is handed on, since the scan pages read the same names.
 */
public class PhysicalExamInstructions extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_exam_instructions);
        Intent intent = getIntent();
        // When no name was sent, the title keeps the layout's own text.
        if (intent.getStringExtra("exam_name") != null) {
            ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("exam_name"));
        }
        // Practice runs skip the details line, so its text stays as the layout has it.
        if (!intent.getBooleanExtra("isPractice", false)) {
            ((TextView) findViewById(R.id.examDetails)).setText(getString(R.string.h7_exam_details,
                    intent.getIntExtra("total_ques", 0), intent.getIntExtra("total_mark", 0),
                    intent.getIntExtra("duration", 0)));
        }
    }

    public void onClickStart(View view) {
        Intent intent = getIntent();
        Intent next = new Intent(this, intent.getBooleanExtra("isPractice", false)
                ? PhysicalOMRPractice.class : PhysicalOMRPage.class);
        if (intent.getExtras() != null) {
            next.putExtras(intent.getExtras());
        }
        // Old exams send their id as text; the OMR page reads it as "oldExamId".
        if (intent.getBooleanExtra("isOldExam", false) && intent.getExtras() != null
                && intent.getExtras().get("exam_id") instanceof String) {
            // The instanceof check above makes sure only a String reaches getStringExtra; the
            // copied "exam_id" stays in the extras next to this one.
            next.putExtra("oldExamId", intent.getStringExtra("exam_id"));
        }
        // A caller waiting for a result (the PSC card) gets it from the exam page.
        next.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(next);
        // This screen leaves the stack once the scan page starts, and with the forward flag the
        // scan page answers the original caller directly.
        finish();
    }

    public void onClickBack(View view) {
        finish();
    }
}
