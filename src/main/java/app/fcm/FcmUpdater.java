/*
 * Builds the API from the shared Retrofit client and enqueues one token update per call, returning
 * at once. The callbacks run later and only write to the log.
 */
package app.fcm;

import android.util.Log;

import com.alsavia.career.Model.FcmUpdateResponse;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a new push token of the logged-in user to the server (Notification/fcm_update), so the
 * server's messages reach this device. The answer is only logged: nothing on screen waits for it.
 */
public class FcmUpdater {

    public void updateToken(int userId, String token) {
        ApiClient.getRetrofit().create(CareerApi.class)
                .updateFcmToken("YOUR_API_KEY", userId, token)
                .enqueue(new Callback<FcmUpdateResponse>() {
                    @Override
                    public void onResponse(Call<FcmUpdateResponse> call, Response<FcmUpdateResponse> response) {
                        // Retrofit calls onResponse for error codes too, so a 500 is logged here
                        // just like a 200.
                        Log.d("FcmUpdater", "fcm token sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<FcmUpdateResponse> call, Throwable t) {
                        // Reached on a network error or a reply that cannot be converted; the
                        // token is not sent again from here.
                        Log.e("FcmUpdater", "fcm token not sent: " + t);
                    }
                });
    }
}
