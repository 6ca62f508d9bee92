/*
 * Opens the question-number screen for a clicked district, first recording the district id in the
 * shared adapter so it is read back from there into the intent.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.Pq_Districts_Result;

public class DistrictClickListener2 implements View.OnClickListener {
    public final DistrictAdapter adapter;
    public final Pq_Districts_Result district;

    public DistrictClickListener2(DistrictAdapter districtAdapter, Pq_Districts_Result district) {
        adapter = districtAdapter;
        this.district = district;
    }

    @Override
    public void onClick(View v) {
        adapter.pqdistId = String.valueOf(this.district.getPqdist_id());

        Intent intent = new Intent(adapter.context, SelectQuestionNumber.class);
        // The later put of "mode" with 1 replaces this value, so the started screen receives mode
        // 1.
        intent.putExtra("mode", 0);
        intent.putExtra("pqdist_id", adapter.pqdistId);
        intent.putExtra("pqyear_id", adapter.pqyearId);
        intent.putExtra("pqexam_id", adapter.pqexamId);
        intent.putExtra("sub_id_string", adapter.subId);
        intent.putExtra("mode", 1);
        intent.putExtra("count_type", 2);
        adapter.context.startActivity(intent);
    }
}
