/*
 * Receives the reply to a DALMERIX request and appends its results to the DALMERIX_4 activity's
 * adapter. A transport failure, a null body or a false status finishes the activity and opens
 * ConnectionFail. A reply with no result list opens PageNotFound only while the adapter is still
 * empty, so a later empty page keeps the rows already shown. Results are always added after
 * existing ones, never replacing them.
 */
package app.content.list;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.DALMERIX.DALMERIX_4;
import com.alsavia.career.Model.DALMERIXResponse;
import com.alsavia.career.Model.DALMERIXResult;
import com.alsavia.career.PageNotFound;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

// Callback for Call<DALMERIXResponse>
public class DalmerixResponseCallback implements Callback<DALMERIXResponse> {
    public final DalmerixContract.DalmerixView view;

    /**
     * The contract argument is accepted but not stored; only the view is kept.
     */
    public DalmerixResponseCallback(DalmerixContract contract, DalmerixContract.DalmerixView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<DALMERIXResponse> call, Response<DALMERIXResponse> response) {
        DALMERIXResponse rootObject = response.body();

        // A null body or status false closes DALMERIX_4 and opens ConnectionFail.
        if (rootObject == null || !rootObject.getStatus()) {
            DALMERIX_4 view = (DALMERIX_4) DalmerixResponseCallback.this.view;
            view.finish();
            view.startActivity(new Intent(view, ConnectionFail.class));
            return;
        }

        DalmerixContract.DalmerixView view = DalmerixResponseCallback.this.view;
        List<DALMERIXResult> dalmerixResults = rootObject.getDalmerixResults();
        // Assumes the view is a DALMERIX_4 activity; any other DalmerixView would fail this cast.
        DALMERIX_4 activity = (DALMERIX_4) view;
        // A null view passes the cast, so this is where a null view throws NullPointerException.
        Objects.requireNonNull(activity);

        if (dalmerixResults == null) {
            if (activity.adapter.getItemCount() == 0) {
                activity.finish();
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
        } else {
            int size = dalmerixResults.size();

            DalmerixNoteAdapter adapter = activity.adapter;
            adapter.results.addAll(dalmerixResults);
            // Rebinds every row, not only the appended range.
            adapter.notifyDataSetChanged();
        }

        // Reached on both the empty and the appended paths, but never after the early
        // ConnectionFail return.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DALMERIXResponse> call, Throwable t) {
        DALMERIX_4 view = (DALMERIX_4) DalmerixResponseCallback.this.view;
        view.finish();
        view.startActivity(new Intent(view, ConnectionFail.class));
    }
}
