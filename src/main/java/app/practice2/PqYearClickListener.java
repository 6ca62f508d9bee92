/*
 * Opens the subject screen for a tapped year, first storing the year id on the adapter and then
 * copying it, with the adapter's exam and subject values, into the intent.
 */
package app.practice2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.career.Model.Pq_Year_Result;

public class PqYearClickListener implements View.OnClickListener {
    public final PqYearAdapter2 adapter;
    public final Pq_Year_Result year;

    public PqYearClickListener(PqYearAdapter2 pqYearAdapter2, Pq_Year_Result year) {
        this.adapter = pqYearAdapter2;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        // Pass Data for Pq_Sub_4 activity

        adapter.pqyearId = String.valueOf(year.getPqyear_id());
        Intent intent = new Intent(adapter.context, Pq_Sub_4.class);
        intent.putExtra("pqyear_id", adapter.pqyearId);
        intent.putExtra("pqexam_id", adapter.pqexamId);
        // The subject goes under "sub_id" here, while DistrictClickListener2 sends it as
        // "sub_id_string".
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("pqyear", String.valueOf(year.getPqyear()));
        intent.putExtra("pqexam", adapter.pqexam);
        // Logs the subject id at error level under the tag "TAG".
        Log.e("TAG", "onClick: sub_id: "+adapter.subId );
        adapter.context.startActivity(intent);
    }
}
