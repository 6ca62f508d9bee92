/*
 * Handles the Retrofit reply for the study-material list. A body whose status flag is true has its
 * materials placed in the host activity's adapter, which is then redrawn. If the materials are
 * null, the activity closes and a not-found page opens. In both of those cases the progress bar is
 * hidden afterwards. A null body, a false status or a network failure closes the activity and
 * opens a connection-failure page, and the progress bar is left as it was. The host must be a
 * StudyMaterials activity, because every path casts it.
 */
package app.studymaterial;

import retrofit2.Call;
import retrofit2.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.StudyMaterial.StudyMaterials;
import com.alsavia.career.Model.StudyMaterialResponse;
import com.alsavia.career.PageNotFound;

import retrofit2.Response;

public class StudyMaterialCallback implements retrofit2.Callback<StudyMaterialResponse> {

    public final StudyMaterialContainer.StudyMaterialHost host;

    public StudyMaterialCallback(StudyMaterialContainer container, StudyMaterialContainer.StudyMaterialHost host) {
        this.host = host;
    }

    @Override
    public void onResponse(retrofit2.Call<StudyMaterialResponse> call, Response<StudyMaterialResponse> response) {
        StudyMaterialResponse data = response.body();
        if (data != null && data.getStatus()) {
            StudyMaterials activity = (StudyMaterials) host;
            if (data.getMaterials() != null) {
                StudyMaterialAdapter adapter = activity.adapter;
                // This replaces the list reference, and click listeners read adapter.materials
                // when tapped, so they see the new list.
                adapter.materials = data.getMaterials();
                adapter.notifyDataSetChanged();
            } else {
                activity.finish();
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
            activity.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (StudyMaterials) host;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StudyMaterialResponse> call, Throwable t) {
        Activity activity = (StudyMaterials) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
