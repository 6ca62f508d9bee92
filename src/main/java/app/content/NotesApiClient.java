/*
 * Fetches one page of notes asynchronously and applies the result directly to the calling screen.
 * The callback must be a Subjects_3 activity, because each branch casts it. The success path also
 * reads its adapter and progressBar and sets its lastPage and loading flags. A page of notes is
 * appended to the adapter's list. A null list on a screen that shows no notes yet opens
 * PageNotFound. A false status, a null body or a network failure finishes the activity and opens
 * ConnectionFail.
 */
package app.content;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Subjects.Subjects_3;
import com.alsavia.career.Model.NotesResponse;
import com.alsavia.career.Model.NotesResult;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesApiClient {

    /**
     * Declares no methods; it only marks the caller, which loadNotes then casts to Subjects_3.
     */
    public interface NotesCallback {

    }

    /**
     * Note that getNotes takes institute, course type, then cid, a different order from these
     * parameters.
     */
    public void loadNotes(NotesCallback callback, int institueId, int cid, int course_type_id, int level) {

        // Retrofit runs the request off the main thread and, on Android, delivers onResponse and
        // onFailure on the main thread, so the callbacks may update views.
        ApiClient.getRetrofit().create(CareerApi.class)
                .getNotes("YOUR_API_KEY", institueId, course_type_id, cid, level)
                .enqueue(new Callback<NotesResponse>() {
                    @Override
                    public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                        final NotesResponse notesResponseMessage = response.body();
                        // A null body (e.g. an HTTP error) is treated like a connection failure.
                        if (notesResponseMessage != null) {
                            if (notesResponseMessage.getStatus()) {
                                List<NotesResult> notesResults = notesResponseMessage.getNotesResults();
                                // Throws ClassCastException if the callback is anything other than
                                // Subjects_3.
                                Subjects_3 subjects = (Subjects_3) callback;
                                if (notesResults != null) {
                                    // a page with fewer than 20 notes is the last one
                                    if (notesResults.size() < 20) {
                                        // For example, a page of 7 notes sets this flag, while
                                        // exactly 20 notes leaves it false.
                                        subjects.lastPage = true;
                                    }
                                    NotesAdapter notesAdapter = subjects.adapter;
                                    ArrayList<NotesResult> list = (ArrayList<NotesResult>) notesResults;
                                    notesAdapter.notes.addAll(list);
                                    notesAdapter.notifyDataSetChanged();
                                } else if (subjects.adapter.getItemCount() == 0) {
                                    subjects.finish();
                                    subjects.startActivity(new Intent(subjects, PageNotFound.class));
                                } else {
                                    subjects.lastPage = true;
                                }
                                // Runs after all three cases above, so a true-status response
                                // always clears the loading flag and hides the spinner.
                                subjects.loading = false;
                                subjects.progressBar.setVisibility(View.GONE);
                            } else {
                                // A false status is handled the same way as a null body or a
                                // transport failure.
                                Activity activity = (Subjects_3) callback;
                                activity.finish();
                                activity.startActivity(new Intent(activity, ConnectionFail.class));
                            }
                        } else {
                            Activity activity = (Subjects_3) callback;
                            activity.finish();
                            activity.startActivity(new Intent(activity, ConnectionFail.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotesResponse> call, Throwable t) {
                        Activity activity = (Subjects_3) callback;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class));
                    }
                });
    }
}
