/*
 * Opens a deeper subject-wise summary when a subject row is clicked, carrying the current screen's
 * exam context forward.
 */
package app.practice;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.career.Model.Subwise_Result;

public class SubwiseClickListener implements View.OnClickListener {
    public final SummaryAdapter adapter;
    public final Subwise_Result result;

    public SubwiseClickListener(SummaryAdapter adapter, Subwise_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be a PracticeSummerySub_Subwise activity, since it is cast below,
        // used as the Intent context and read for its fields.
        SummaryAdapter.SummaryListener listener = adapter.listener;
        int subId = result.getSub_id();
        // Opens the same screen again, one level deeper, for the clicked subject
        PracticeSummerySub_Subwise subwise = (PracticeSummerySub_Subwise) listener;
        Intent intent = new Intent(subwise, PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id", subwise.examId);
        // The clicked subject's id becomes parent_id for the new screen. exam_id, result, isPsc
        // and psc_exam_id are copied unchanged from examId, resultJson, pscMode and pscExamId.
        intent.putExtra("parent_id", subId);
        intent.putExtra("result", subwise.resultJson);
        intent.putExtra("isPsc", subwise.pscMode);
        intent.putExtra("psc_exam_id", subwise.pscExamId);
        Log.e("subwise--onClickSubWse-",
                "exam_id: " + subwise.examId + ", parent_id:" + subId + "----------------------------");
        // The current screen is not finished, so Back returns to the shallower level.
        subwise.startActivity(intent);
    }
}
