/*
 * Handles a tap on the home screen's exam entry when the response shows payment, the PSC exam mode
 * is on, or the OMR status is 0. It fills BriviVia's shared examIntent with exam extras, starts it
 * for a result and hides the exam popup. In PSC mode with a named exam, it first copies that
 * exam's details into the intent and cancels the home countdown timer.
 */
package app.brivivia;

import android.text.TextUtils;
import android.view.View;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.HomeResponse;

public class HomeExamClickListener implements View.OnClickListener{
    public final BriviVia home;
    public final HomeResponse response;


    public HomeExamClickListener(BriviVia home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }


    @Override
    public void onClick(View view) {
        // When none of the three conditions holds, the tap does nothing.
        if (response.getPayment_status()==1 || home.isPscExam||response.getOmrStatus()==0) {
            if (home.isPscExam&&!TextUtils.isEmpty(response.getPscExam().getName())){
                home.examIntent.putExtra("exam_name", response.getPscExam().getName());
                home.examIntent.putExtra("exam_id", response.getPscExam().getId());
                home.examIntent.putExtra("total_ques", response.getPscExam().getTotal_ques());
                home.examIntent.putExtra("total_mark", response.getPscExam().getTotal_mark());
                home.examIntent.putExtra("duration", response.getPscExam().getDuration());
                home.examIntent.putExtra("end_time", response.getPscExam().getEndtime());
                home.examCountDownTimer.cancel();
            }
            // These extras are added on every allowed tap, after any PSC details, so examIntent
            // always carries the fixed level and exam type plus the district and mode chosen on
            // the home screen.
            home.examIntent.putExtra("level", 5);
            home.examIntent.putExtra("district_id", home.selectedDistrictId);
            home.examIntent.putExtra("exam_type", 7);
            home.examIntent.putExtra("isPsc", home.isPscExam);
            // Opening without a completed payment sets a static flag on BriviVia, which the home
            // screen reads later.
            if (response.getPayment_status() != 1) {
                BriviVia.pendingPaymentRefresh = true;
            }
            // The result comes back to BriviVia under request code 443, so the code used there must
            // match.
            home.startActivityForResult(home.examIntent, 443);
            home.examPopupLayout.setVisibility(View.GONE);
        }
    }

}
