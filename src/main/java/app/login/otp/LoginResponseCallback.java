/*
 * Turns the reply to an OTP request into a short toast: success only when a body exists and
 * reports a true status, failure otherwise.
 */
package app.login.otp;

import android.widget.Toast;

import com.alsavia.career.Login.Login;
import com.alsavia.career.Model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<LoginResponse> {


    public final LoginContract.LoginView view;

    /**
     * The contract argument is not kept. The view must be a Login instance, because each toast
     * casts it to Login for its context.
     */
    public LoginResponseCallback (LoginContract contract,LoginContract.LoginView view){

        this.view = view;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // A response without a body is treated the same as a false status.
        LoginResponse res = response.body();

        if (res != null && res.getStatus()){
            Toast.makeText((Login)view, "Otp Sent", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText((Login)view, "Connection failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Network or conversion errors land here and show the same message as a false status.
        Toast.makeText((Login)view, "Connection failed", Toast.LENGTH_SHORT).show();
    }
}
