/*
 * Opens the question page behind a tapped page-number row, or shows a payment prompt when the user
 * has no access. The adapter supplies the context, the screen kind (pageType) and each id to
 * forward. The row's model supplies the page index. Access comes from the int payment_status in
 * the user_and_institute_id preferences, which is read again on every tap.
 */
package app.questionnumber;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.dialog2.PaymentAlertDialog;

import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.career.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Home.DALMERIX.DALMERIX_4;
import com.alsavia.career.Model.QuestionNumberModel;

public class NumberItemClickListener implements View.OnClickListener {
    public final QuestionNumberAdapter adapter;
    public final QuestionNumberModel questionNumberModel;

    public NumberItemClickListener(QuestionNumberAdapter a, QuestionNumberModel q) {
        this.adapter = a;
        this.questionNumberModel = q;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences getter = adapter.context.getSharedPreferences("user_and_institute_id",
                Context.MODE_PRIVATE);
        int paymentStatus = getter.getInt("payment_status", 0);
        // pageType 10 opens whatever the payment state is. Any other kind needs payment_status to
        // be exactly 1, and a missing key reads as 0. For example, pageType 2 with no stored
        // status shows the dialog.
        if (adapter.pageType == 10 || paymentStatus == 1) {
            Intent i = null;
            // Only kinds 1, 2, 3, 4, 8 and 10 build an intent. For any other pageType, i stays
            // null, so a paid tap neither navigates nor shows the dialog.
            switch (adapter.pageType) {
                case 1: {
                    i = new Intent(this.adapter.context, DALMERIX_4.class);
                    i.putExtra("sub_id", this.adapter.subId);
                    i.putExtra("cls", this.adapter.cls);
                    i.putExtra("status", adapter.status);
                    // page carries the model's zero-based limit value, the number the row shows as
                    // its label minus one.
                    i.putExtra("page", this.questionNumberModel.getLimitValue());
                    break;
                }
                case 2:
                    i = new Intent(this.adapter.context, Pq_Sub_5.class);
                    i.putExtra("pqexam_id", this.adapter.pqExamId);
                    i.putExtra("pqyear_id", this.adapter.pqYearId);
                    i.putExtra("pqdist_id", this.adapter.pqDistId);
                    // This kind sends pqSubId as sub_id, not the subId that kinds 1, 3, 4 and 10
                    // send.
                    i.putExtra("sub_id", adapter.pqSubId);
                    i.putExtra("mode", adapter.mode);
                    i.putExtra("page", questionNumberModel.getLimitValue());
                    break;
                case 3: {
                    // Kinds 3, 4 and 10 all open QuestionAnswer_4 with different extras. Only 3
                    // sends level, isLDC and pscType, only 4 sends courseId, and only 10 sends
                    // isBook and qrCode.
                    i = new Intent(this.adapter.context, QuestionAnswer_4.class);
                    i.putExtra("sub_id", this.adapter.subId);
                    i.putExtra("level", this.adapter.level);
                    i.putExtra("type", this.adapter.type);
                    i.putExtra("status", this.adapter.status);
                    i.putExtra("isLDC", adapter.isLdc);
                    i.putExtra("page", this.questionNumberModel.getLimitValue());
                    i.putExtra("pscType", this.adapter.pscType);
                    i.putExtra("subjectType", this.adapter.subjectType);
                    i.putExtra("isTopic", this.adapter.isTopic);
                    i.putExtra("examType", this.adapter.examType);
                    break;
                }
                case 4: {
                    i = new Intent(this.adapter.context, QuestionAnswer_4.class);
                    i.putExtra("sub_id", this.adapter.subId);
                    i.putExtra("type", this.adapter.type);
                    i.putExtra("courseId", adapter.courseId);
                    i.putExtra("status", adapter.status);
                    i.putExtra("subjectType", this.adapter.subjectType);
                    i.putExtra("isTopic", this.adapter.isTopic);
                    i.putExtra("examType", this.adapter.examType);
                    i.putExtra("page", this.questionNumberModel.getLimitValue());
                    break;
                }
                case 8:
                    // Kind 8 sends no sub_id at all, only the exam, year and district ids with
                    // mode and status.
                    i = new Intent(adapter.context, PreviousQuestions_5.class);
                    i.putExtra("pqexam_id", this.adapter.pqExamId);
                    i.putExtra("pqyear_id", this.adapter.pqYearId);
                    i.putExtra("pqdist_id", this.adapter.pqDistId);
                    i.putExtra("mode", this.adapter.mode);
                    i.putExtra("status", adapter.status);
                    i.putExtra("page", this.questionNumberModel.getLimitValue());
                    break;
                case 10:
                    i = new Intent(adapter.context, QuestionAnswer_4.class);
                    i.putExtra("sub_id", adapter.subId);
                    i.putExtra("isBook", true);
                    i.putExtra("qrCode", adapter.qrCode);
                    i.putExtra("page", questionNumberModel.getLimitValue());
                    break;
            }
            // The null check covers the unmatched kinds, so an unknown pageType never reaches
            // startActivity.
            if (i != null)
                adapter.context.startActivity(i);
        } else {
            //----------------------------------------Course Not Bought Dialog---------------------------------//
            String instiNumber = getter.getString("insti_number", null);
            // insti_number is null when it was never stored, and that null goes straight to the
            // dialog.
            PaymentAlertDialog alertDialog = new PaymentAlertDialog(adapter.context, instiNumber);
            alertDialog.show();
        }
    }
}
