/*
 * Retrofit callback for the album list request. It expects its listener to be the Myinsti_Gallery
 * activity, casts it in both callbacks, and on a good reply swaps the contents of that activity's
 * adapter list in place before notifying the adapter. Any unusable reply or failed call only shows
 * a toast and leaves the current list on screen.
 */
package app.career.core.ui.menu.institute.gallery;

import android.widget.Toast;

import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.career.Model.MyInsti_Album_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the albums of the Question/get_institute_album reply into the album screen's adapter.
 */
public class AlbumResponseCallback implements Callback<MyInsti_Album_Response> {

    /**
     * Must be a Myinsti_Gallery instance; anything else throws ClassCastException as soon as a
     * reply arrives.
     */
    public final SubSubDetailsCallback.ResultListener listener;

    public AlbumResponseCallback(SubSubDetailsCallback fetcher, SubSubDetailsCallback.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MyInsti_Album_Response> call, Response<MyInsti_Album_Response> response) {
        Myinsti_Gallery activity = (Myinsti_Gallery) listener;
        MyInsti_Album_Response body = response.body();
        // A list is used only when the body exists, status is true and the albums are non-null; an
        // empty albums list clears the grid.
        if (body != null && body.isStatus() && body.getAlbums() != null) {
            // Clearing and refilling keeps the adapter's final list reference, which a plain
            // reassignment could not.
            activity.adapter.albums.clear();
            activity.adapter.albums.addAll(body.getAlbums());
            activity.adapter.notifyDataSetChanged();
        } else {
            // No body, a false status and null albums all land here; the grid keeps what it showed
            // before.
            Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyInsti_Album_Response> call, Throwable t) {
        // A failed call leaves the screen open, unlike the exam and performance screens, which
        // close on failure.
        Toast.makeText((Myinsti_Gallery) listener, "Connection Fail", Toast.LENGTH_SHORT).show();
    }
}
