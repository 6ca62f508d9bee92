/*
 * Turns the institute profile reply into screen content. On a successful reply with a true status,
 * it fills the address, about text and phone number, fills or hides the course, achievement, video
 * and exam sections, and then hides the loading layout. A false status, a null body or a failed
 * request closes the screen and opens the connection failure screen instead. The callback works
 * only through the host it is given, which every branch casts to the InstituteProfile activity.
 */
package app.institute;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.InstituteProfile.InstituteProfile;
import com.alsavia.career.Model.InstituteAchievements;
import com.alsavia.career.Model.InstituteCourseDetails;
import com.alsavia.career.Model.InstituteResponse;
import com.alsavia.career.Model.InstituteVideos;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstituteResponseCallback implements Callback<InstituteResponse> {
    /**
     * Every use casts this host to InstituteProfile, so the object passed in must be that activity
     * or a ClassCastException follows.
     */
    public final InstituteContract.ProfileHost profile;

    public InstituteResponseCallback(InstituteContract contract, InstituteContract.ProfileHost profile) {
        this.profile = profile;
    }


    // called with the server's response
    @Override
    public void onResponse(Call<InstituteResponse> call, Response<InstituteResponse> response) {

        // A null body, as from an error reply, sends the user to the failure screen.
        InstituteResponse instituteResponse = response.body();
        if (instituteResponse!=null){
            // A parsed reply whose status is false is treated like a missing body and takes the
            // failure path below.
            if (instituteResponse.isStatus())
            {
                ((InstituteProfile)profile).addressText.setText(instituteResponse.getInstituteDetails().getAddress());
                // A null about text hides only the heading; the null is still passed to setText on
                // the next lines, which leaves the description empty.
                if (instituteResponse.getInstituteDetails().getAbout()==null)
                {
                    ((InstituteProfile)profile).aboutHeadText.setVisibility(View.GONE);
                }else {
                    ((InstituteProfile)profile).aboutHeadText.setVisibility(View.VISIBLE);
                }
                ((InstituteProfile)profile).descriptionText.setText(instituteResponse.getInstituteDetails().getAbout());
                ((InstituteProfile)profile).phoneNumber = instituteResponse.getInstituteDetails().getNumber();

                // Each of the four sections is hidden when its list is empty; otherwise the
                // divider is shown and the adapter's list is replaced, so lineImage becomes
                // visible if at least one section has data. The cast requires the model to return
                // an ArrayList.
                if (instituteResponse.getCourseDetails().isEmpty()) {
                    ((InstituteProfile)profile).courseLayout.setVisibility(View.GONE);
                }
                else {
                    ((InstituteProfile)profile).lineImage.setVisibility(View.VISIBLE);
                    ((InstituteProfile)profile).courseAdapter.courses = (ArrayList<InstituteCourseDetails>) instituteResponse.getCourseDetails();
                    ((InstituteProfile)profile).courseAdapter.notifyDataSetChanged();
                }
                // Achievements follow the same show-or-hide rule as courses, with the list handed
                // to the achievements adapter.
                if (instituteResponse.getInstituteAchievements().isEmpty()) {
                    ((InstituteProfile)profile).achievementsLayout.setVisibility(View.GONE);
                } else {
                    ((InstituteProfile)profile).lineImage.setVisibility(View.VISIBLE);
                    ((InstituteProfile)profile).achievementsAdapter.achievements = (ArrayList<InstituteAchievements>) instituteResponse.getInstituteAchievements();
                    ((InstituteProfile)profile).achievementsAdapter.notifyDataSetChanged();
                }
                // Videos hide two views, the heading text and the list, rather than one wrapping
                // layout.
                if (instituteResponse.getInstituteVideos().isEmpty()) {
                    ((InstituteProfile)profile).featuredClassText.setVisibility(View.GONE);
                    ((InstituteProfile)profile).featuredClassRecyclerView.setVisibility(View.GONE);
                } else {
                    ((InstituteProfile)profile).lineImage.setVisibility(View.VISIBLE);
                    ((InstituteProfile)profile).featuredClassAdapter.videos = (ArrayList<InstituteVideos>) instituteResponse.getInstituteVideos();
                    ((InstituteProfile)profile).featuredClassAdapter.notifyDataSetChanged();
                }
                // The exam list is assigned through a raw ArrayList cast, so element types are not
                // checked here; fetchDataLayout is hidden only on this success path.
                if (instituteResponse.getInstituteExams().isEmpty()) {
                    ((InstituteProfile)profile).modelExamLayout.setVisibility(View.GONE);
                } else {
                    ((InstituteProfile)profile).lineImage.setVisibility(View.VISIBLE);
                    ((InstituteProfile)profile).modelExamAdapter.exams = (ArrayList) instituteResponse.getInstituteExams();
                    ((InstituteProfile)profile).modelExamAdapter.notifyDataSetChanged();
                }                ((InstituteProfile)profile).fetchDataLayout.setVisibility(View.GONE);
 
            }
           else
            {
                ((InstituteProfile)profile).finish();
                ((InstituteProfile)profile).startActivity(new Intent((InstituteProfile)profile, ConnectionFail.class));
            }
        }
        else
        {
            ((InstituteProfile)profile).finish();
            ((InstituteProfile)profile).startActivity(new Intent((InstituteProfile)profile, ConnectionFail.class));
        }
    }

    // called when the request fails
    @Override
    public void onFailure(Call<InstituteResponse> call, Throwable t) {
        ((InstituteProfile)profile).finish();
        ((InstituteProfile)profile).startActivity(new Intent((InstituteProfile)profile, ConnectionFail.class));
    }
}
