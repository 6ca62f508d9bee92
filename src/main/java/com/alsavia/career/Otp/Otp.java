/*
 * onClickVerify sends the typed OTP with the phone from the intent and APP_ID; a true status
 * passes the reply to signIn, which writes it through storeAccount and then opens the next screen.
 * onClickCallOtp only requests the voice call. Every other outcome of both calls ends in
 * showMessage, which puts the text on screen and in a toast.
 */
package com.alsavia.career.Otp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Details.Details;
import com.alsavia.career.Model.LoginResponse;
import com.alsavia.career.Model.OtpResponse;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second login step, opened by Login with the extra "phone": the user enters the OTP sent to that
 * number (or asks for it by a voice call). A correct OTP signs the user in: the account data is
 * stored in the prefs "user_and_institute_id" that every other screen reads, and a new user
 * (institute_id -1) goes on to Details, anyone else to the home screen.
 */
public class Otp extends AppCompatActivity {

    /** The app's version code, sent as app_id like the other account calls (Details). */
    public static final int APP_ID = 64;

    public String phone;
    public EditText otpField;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        phone = getIntent().getStringExtra("phone");
        otpField = findViewById(R.id.otp);
        messageView = findViewById(R.id.otpMessage);
        ((TextView) findViewById(R.id.otpPhone)).setText(getString(R.string.otp_sent_to, phone));
    }

    public void onClickVerify(View view) {
        // Trimmed so stray spaces do not reach the server; an empty entry is rejected here and no
        // request is made.
        String otp = otpField.getText().toString().trim();
        if (otp.isEmpty()) {
            showMessage(getString(R.string.otp_enter));
            return;
        }
        ApiClient.getClient().create(CareerApi.class).checkOtp("YOUR_API_KEY", otp, phone, APP_ID)
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        // Retrofit gives a null body for an HTTP error status, so res is checked
                        // before use; a false status shows the server's message, or the wrong-OTP
                        // text when it sent none.
                        OtpResponse res = response.body();
                        if (res != null && res.getStatus()) {
                            signIn(res);
                        } else {
                            showMessage(res != null && res.getMessage() != null ? res.getMessage() : getString(R.string.otp_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        // Covers network and parse failures; the user stays on this screen and can
                        // try again.
                        showMessage("Connection failed");
                    }
                });
    }

    /** Voice OTP: the server calls the number and reads the OTP out. */
    public void onClickCallOtp(View view) {
        ApiClient.getClient().create(CareerApi.class).callOtp("YOUR_API_KEY", phone)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse res = response.body();
                        // Only a true status confirms the call; a null body or a false status
                        // shows the same text as a network failure.
                        showMessage(res != null && res.getStatus() ? getString(R.string.otp_call) : "Connection failed");
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        showMessage("Connection failed");
                    }
                });
    }

    /** Stores the signed-in account and opens the next screen. */
    public void signIn(OtpResponse res) {
        // The account is stored before the next screen starts, so Details or the home screen
        // already finds it in the prefs.
        storeAccount(this, res);
        Intent intent;
        // Details receives the user id as the "id" extra; the home screen gets no extras.
        if (res.getInstitute_id() == -1) {
            intent = new Intent(this, Details.class);
            intent.putExtra("id", res.getUser_id());
        } else {
            intent = new Intent(this, BriviVia.class);
        }
        startActivity(intent);
        // finish removes the OTP screen, so Back from the next screen does not return to it.
        finish();
    }

    /** Stores the signed-in account in the prefs the rest of the app reads. */
    public static void storeAccount(Context context, OtpResponse res) {
        // Overwrites each key it writes and leaves other keys in the file as they were; apply
        // updates the in-memory prefs at once and writes to disk in the background, so the next
        // screen already reads the new values.
        SharedPreferences.Editor editor = context.getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit();
        editor.putInt("user_id", res.getUser_id());
        editor.putInt("institute_id", res.getInstitute_id());
        editor.putString("token", res.getToken());
        editor.putInt("payment_status", res.getPayment_status());
        editor.putInt("ad_status", res.getAd_status());
        editor.putString("insti_number", res.getInsti_number());
        editor.putString("insti_name", res.getInsti_name());
        editor.putString("insti_image", res.getInsti_image());
        editor.putString("student_id", res.getStudent_id());
        editor.putString("user_name", res.getUser_name());
        editor.putString("user_image", res.getUser_image());
        editor.apply();
    }

    /**
     * Retrofit's enqueue delivers its callbacks on the main thread on Android, so they can call
     * this directly.
     */
    public void showMessage(String message) {
        messageView.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
