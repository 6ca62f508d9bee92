/*
 * Finishes the registration flow on the Details screen, which the view must be. A body with a true
 * status leads to storing the account and opening BriviVia; anything else leads to a toast.
 */
package app.login;

import android.content.Intent;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Details.Details;
import com.alsavia.career.Otp.Otp;
import com.alsavia.career.Model.RegisterResponse;

import app.login.otp.LoginContract;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the registration sent by Details (Mobile_reg/userRegx): on success the account data
 * (now with its institute) replaces the stored one and the home screen opens; otherwise Details
 * shows the server's message.
 */
public class LoginCallback implements Callback<RegisterResponse> {

    public final LoginContract.LoginView view;

    public LoginCallback(LoginContract contract, LoginContract.LoginView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
        // Any LoginView other than Details throws ClassCastException here.
        Details details = (Details) view;
        RegisterResponse res = response.body();
        if (res == null || !res.getStatus()) {
            // The server's message is shown when there is one; a missing body or message falls
            // back to "Connection failed".
            details.showToast(res != null && res.getMessage() != null ? res.getMessage() : "Connection failed");
            return;
        }
        // The account is stored before BriviVia starts, and Details is finished only afterwards,
        // so back does not return to the form.
        Otp.storeAccount(details, res);
        details.startActivity(new Intent(details, BriviVia.class));
        details.finish();
    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable t) {
        ((Details) view).showToast("Connection failed");
    }
}
