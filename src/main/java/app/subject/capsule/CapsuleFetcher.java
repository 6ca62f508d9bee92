/*
 * Loads one page of capsules from the career API with Retrofit and feeds it into the Capsule_3
 * screen that asked for it. On a successful response the page is appended to that screen's
 * CapsuleAdapter, the last-page flag is set when the page is short or absent, and the progress bar
 * and loading flag are reset so another page can be requested. A null body, a false status or a
 * network failure closes the screen and opens ConnectionFail instead.
 */
package app.subject.capsule;

import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.Capsule.Capsule_3;
import com.alsavia.career.Model.CapsuleResponse;
import com.alsavia.career.Model.CapsuleResult;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CapsuleFetcher {

    /**
     * Declares no methods; every callback casts the host to Capsule_3 and reads its fields, so the
     * host must be that activity.
     */
    public interface CapsuleListHost {
    }

    public void loadCapsules(CapsuleListHost host, int id, int type, int studentFirstCareerPath, int studentSecondCareerPath, int page) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        String secret_key = "YOUR_SECRET_KEY";

        api.getCapsule(secret_key, id, type, studentFirstCareerPath, studentSecondCareerPath, page).enqueue(new Callback<CapsuleResponse>() {
            @Override
            public void onResponse(Call<CapsuleResponse> call, Response<CapsuleResponse> response) {
                CapsuleResponse capsuleResponse = response.body();
                // A null body is handled like a connection failure.
                if (capsuleResponse == null) {
                    Capsule_3 capsule3 = (Capsule_3) host;
                    capsule3.finish();
                    capsule3.startActivity(new Intent(capsule3, ConnectionFail.class));
                    return;
                }

                if (capsuleResponse.getStatus()) {
                    List<CapsuleResult> capsuleResults = capsuleResponse.getCapsuleResults();
                    Capsule_3 capsule3 = (Capsule_3) host;
                    if (capsuleResults != null) {
                        // a short batch means there is nothing more to load
                        if (capsuleResults.size() < 20)
                            capsule3.isLastPage = true;
                        // A page of 20 leaves isLastPage untouched; a page of 7 marks it true, and
                        // those 7 are still appended below the earlier pages.
                        CapsuleAdapter adapter = capsule3.capsuleAdapter;
                        adapter.capsules.addAll((ArrayList<CapsuleResult>) capsuleResults);
                        adapter.notifyDataSetChanged();
                    } else if (capsule3.capsuleAdapter.getItemCount() == 0) {
                        capsule3.finish();
                        capsule3.startActivity(new Intent(capsule3, PageNotFound.class));
                    } else {
                        capsule3.isLastPage = true;
                    }
                    // Reached only after a true status, so the progress bar and loading flag stay
                    // as they were on the failure paths, where the screen is finished anyway.
                    capsule3.progressBar.setVisibility(View.GONE);
                    capsule3.isLoading = false;
                }
                else {
                    Capsule_3 capsule3 = (Capsule_3) host;
                    capsule3.finish();
                    capsule3.startActivity(new Intent(capsule3, ConnectionFail.class));
                }
            }

            @Override
            public void onFailure(Call<CapsuleResponse> call, Throwable t) {
                Capsule_3 capsule3 = (Capsule_3) host;
                capsule3.finish();
                capsule3.startActivity(new Intent(capsule3, ConnectionFail.class));
            }
        });
    }
}
