package app.practice;

import android.view.View;

import com.alsavia.career.Model.Subwise_Result;

// Click listener for expanding summary items.

public class ExpandClickListener implements View.OnClickListener {


    public final SummaryAdapter adapter;
    public final int position;
    public final Subwise_Result result;
    public final SummaryAdapter.SummaryViewHolder holder;

    public ExpandClickListener(SummaryAdapter adapter, int position, Subwise_Result result, SummaryAdapter.SummaryViewHolder holder) {
        this.adapter = adapter;

        this.position = position;
        this.result = result;
        this.holder = holder;
    }

    /**
     * Tapping the open row collapses it (-1); tapping any other row opens that one instead, so at
     * most one row is expanded.
     */
    @Override
    public void onClick(View v) {
        // Toggle selected position
        adapter.selectedPosition =
                adapter.selectedPosition == position ? -1 : position;

        // Details are requested only while the sub-result is still null; once present the tap just
        // toggles.
        if (result.getSubResult() == null) {

            // Load data from API if not yet loaded
            SubjectDetailsHandler handler = new SubjectDetailsHandler();
            // The listener brings the loaded details back to this row.
            SubjectDetailsHandler.SubjectDetailsListener listener = new SubResultListener(this);

            // Make API call with result id
            handler.getSubSubDetails(
                    adapter.examId,
                    result.getSub_id(),
                    adapter.userId,
                    listener,
                    adapter.subMode,
                    adapter.fromSubject,
                    adapter.examNumber
            );
        }

        // A full refresh rebinds every row so the previously open one collapses too.
        adapter.notifyDataSetChanged();
    }
}
