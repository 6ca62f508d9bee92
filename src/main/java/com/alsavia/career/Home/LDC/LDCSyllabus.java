/*
 * Shows the syllabus page for the exam type passed as pscType: the LDC layout for "ldc" and the
 * LGS layout for any other value. From this page the user can open learning mode or a screening
 * test. Both pass type 0, isLDC true and the same pscType on to the next screen. The test is gated
 * twice: the saved payment status must be 1, then the static BriviVia.defaultStep must be 0.
 * Unpaid users get a payment dialog, and paid users whose step is not 0 get an exam-limit notice.
 */
package com.alsavia.career.Home.LDC;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.career.R;

import app.ldc.syllabus.SyllabusDismissListener;
import app.dialog2.PaymentAlertDialog;

public class LDCSyllabus extends AppCompatActivity {

    public String pscType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pscType = getIntent().getStringExtra("pscType");
        if (pscType.equals("ldc"))
            setContentView(R.layout.activity_ldc_syllabus);
        else
            setContentView(R.layout.activity_lgs_syllabus);
    }

    /**
     * Opens QuestionAnswer_2 without the payment or limit checks that onClickScreenTest makes.
     */
    public void onClickLearningMode(View view) {
        Intent intent = new Intent(this, QuestionAnswer_2.class);
        intent.putExtra("type", 0);
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", pscType);
        startActivity(intent);
    }

    public void onClickScreenTest(View view) {
        SharedPreferences sh = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing payment status reads as 0 and is treated as unpaid.
        if (sh.getInt("payment_status", 0) == 1) {
            // Uses the shared static step in BriviVia; any value other than 0 blocks the test.
            if (BriviVia.defaultStep == 0) {
                Intent intent = new Intent(this, Practice_2.class);
                intent.putExtra("type", 0);
                intent.putExtra("isLDC", true);
                intent.putExtra("pscType", pscType);
                startActivity(intent);
            } else {
                // Exam limit reached: show the notice dialog
                LayoutInflater inflater = LayoutInflater.from(this);
                // Inflated with a null parent because the view is handed to the dialog afterwards
                // through setView.
                View v = inflater.inflate(R.layout.quamenix_exam_limit_exceeded, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog is created first so the OK button's SyllabusDismissListener can be
                // built with this activity and the dialog.
                AlertDialog dialog = builder.create();
                dialog.setView(v);
                v.findViewById(R.id.quamenixLimitOkBtn)
                        .setOnClickListener(new SyllabusDismissListener(this, dialog));
                TextView tv = v.findViewById(R.id.quamenixLimitExceeded);
                tv.setText(getResources().getText(R.string.ldcExamLimitExceededText));
                dialog.show();
            }
        } else {
            // Null when no institute number is saved, and passed to PaymentAlertDialog as is.
            String instiNum = sh.getString("insti_number", null);
            PaymentAlertDialog alertDialog = new PaymentAlertDialog(this, instiNum);
            alertDialog.show();
        }
    }

    public void onClickBack(View view) {
        finish();
    }

}
