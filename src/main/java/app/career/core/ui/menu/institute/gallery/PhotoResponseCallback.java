/*
 * Retrofit callback for the album photo request. Its listener has to be the Myinsti_Gallery_2
 * activity, which it casts in both callbacks, and a good reply replaces the contents of that
 * activity's adapter list in place before the adapter is notified. An unusable reply or a failed
 * call only shows a toast and keeps the photos already shown.
 */
package app.career.core.ui.menu.institute.gallery;

import android.widget.Toast;

import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.career.Model.MyInsti_Gallery_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the photos of the Question/get_institute_gallery reply into the photo screen's adapter.
 */
public class PhotoResponseCallback implements Callback<MyInsti_Gallery_Response> {

    /**
     * Must be a Myinsti_Gallery_2 instance; anything else throws ClassCastException when a reply
     * arrives.
     */
    public final PhotoContract.ResultListener listener;

    public PhotoResponseCallback(PhotoContract contract, PhotoContract.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MyInsti_Gallery_Response> call, Response<MyInsti_Gallery_Response> response) {
        Myinsti_Gallery_2 activity = (Myinsti_Gallery_2) listener;
        MyInsti_Gallery_Response body = response.body();
        // A list is used only when the body exists, status is true and the photos are non-null; an
        // empty photo list clears the grid.
        if (body != null && body.isStatus() && body.getPhotos() != null) {
            // Clearing and refilling keeps the adapter's final list reference.
            activity.adapter.photos.clear();
            activity.adapter.photos.addAll(body.getPhotos());
            activity.adapter.notifyDataSetChanged();
        } else {
            // Covers no body, a false status and null photos alike; the current photos stay.
            Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyInsti_Gallery_Response> call, Throwable t) {
        // The screen stays open after a failed call; only the toast reports it.
        Toast.makeText((Myinsti_Gallery_2) listener, "Connection Fail", Toast.LENGTH_SHORT).show();
    }
}
