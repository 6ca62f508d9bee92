/*
 * On a true status, the reply's result fills the title and description views and the progress bar
 * is hidden. A missing result, a false status, a missing body or a failed call each close the note
 * screen and open another one. The isMaintenance extra marks a bad reply as true and a failed call
 * as false.
 */
package app.dalmerix.note;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.career.Model.DALMERIXResult;
import com.alsavia.career.Model.DalmerixNoteResponse;
import com.alsavia.career.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the DALMERIX note response and either fills the note screen or sends the user to a
 * fallback screen; the view must be a DalmerixNoteView, since every branch casts it.
 */
public class DalmerixNoteCallback implements Callback<DalmerixNoteResponse> {

    public final DalmerixNoteContract.DalmerixNoteView2 view;

    public DalmerixNoteCallback(DalmerixNoteContract dalmerixNoteContract, DalmerixNoteContract.DalmerixNoteView2 view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<DalmerixNoteResponse> call, Response<DalmerixNoteResponse> response) {
        DalmerixNoteResponse res = response.body();
        if (res != null && res.getStatus()) {
            DALMERIXResult dalmerixResult = res.getDalmerixResult();
            DalmerixNoteView noteView = (DalmerixNoteView) view;
            if (dalmerixResult != null) {
                noteView.titleView.setText(dalmerixResult.getTitle());
                noteView.descriptionView.setText(dalmerixResult.getDescription());
            } else {
                // With no result, the note screen is closed and PageNotFound opens in its place;
                // the progress bar is still hidden below.
                noteView.finish();
                noteView.startActivity(new Intent(noteView, PageNotFound.class));
            }
            // Runs for both the filled and the replaced screen, so after a true status the spinner
            // is always hidden.
            noteView.progressBar.setVisibility(View.GONE);
        } else {
            // A null body and a false status both count as maintenance here, unlike onFailure.
            Activity activity = (DalmerixNoteView) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<DalmerixNoteResponse> call, Throwable t) {
        Activity activity = (DalmerixNoteView) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
