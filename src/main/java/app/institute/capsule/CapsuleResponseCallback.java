/*
 * Handles the Retrofit reply to a capsule request. When the status is true, it takes the result
 * list from the body and logs the body as JSON together with the screen's subId. It then puts the
 * list into the screen's CapsuleAdapter and calls notifyDataSetChanged. The listener given at
 * construction must be a Myinsti_Capsule_3, since both branches of onResponse cast it to that
 * screen.
 */
package app.institute.capsule;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alsavia.career.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.career.Model.MyInstiCapsuleResponse;
import com.alsavia.career.Model.MyInsti_CapsuleResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapsuleResponseCallback implements Callback<MyInstiCapsuleResponse> {
    public final CapsuleContract.ResultListener listener;

    public CapsuleResponseCallback(CapsuleContract contract, CapsuleContract.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MyInstiCapsuleResponse> call, Response<MyInstiCapsuleResponse> response) {
        MyInstiCapsuleResponse body = response.body();

        // A null body is treated like a failed status.
        if (body != null && body.getStatus()) {
            ArrayList<MyInsti_CapsuleResult> myInsti_capsuleResults = body.getMyInsti_capsuleResults();

            // The listener is the capsule screen itself
            Myinsti_Capsule_3 activity = (Myinsti_Capsule_3) listener;
            String json = new Gson().toJson(body);
            Log.e("in caps_3", "onCreate: sub: " + activity.subId + "   respo: " + json);
            // If the status is true but there is no result list, "Server not responding..." is
            // shown and the adapter keeps its current items.
            if (myInsti_capsuleResults != null) {
                CapsuleAdapter adapter = activity.adapter;
                adapter.items = myInsti_capsuleResults;
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "Server not responding...", Toast.LENGTH_SHORT).show();
            }
        } else {
            // In this case a "Something wrong" toast is shown and the adapter is left untouched.
            Myinsti_Capsule_3 activity = (Myinsti_Capsule_3) listener;
            Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MyInstiCapsuleResponse> call, Throwable t) {
    }
}
