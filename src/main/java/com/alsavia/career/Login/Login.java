package com.alsavia.career.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.ExpiredUserDialog;
import app.login.otp.LoginContract;
import app.login.otp.LoginResponseCallback;

import com.alsavia.career.Otp.Otp;
import com.alsavia.career.R;

/**
 * Screen that takes a mobile number, requests an OTP for it and opens the Otp screen.
 */
public class Login extends AppCompatActivity implements LoginContract.LoginView {

    //to get mobile number input
    public EditText mobileInput;
    public LoginContract loginPresenter;
    public String phoneNumber;

    /**
     * Only a number of exactly 10 characters triggers the OTP request and opens the Otp screen
     * with the entered text.
     */
    public void onClickLogin(View view) {
        phoneNumber = mobileInput.getText().toString();
        // The check is on length only, so the sign character allowed by the input type counts
        // towards the 10.
        if (phoneNumber.length() == 10) {
            // Request an OTP for the entered number
            ApiClient.getClient().create(CareerApi.class).requestOtp1("YOUR_API_KEY", phoneNumber)
                    .enqueue(new LoginResponseCallback(loginPresenter, this));
        Intent intent = new Intent(this,Otp.class);
        intent.putExtra("phone",phoneNumber);
        finish();
        startActivity(intent);
        }else{
            Toast.makeText(this, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the input field and presenter, and shows the expired-account dialog when the
     * launching intent sets isExpiredUser to true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        // The signed flag lets a minus sign be typed in addition to digits.
        mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        loginPresenter = new LoginContract();
        /*
         * If user account is expired, we show dialog
         * */
        if (getIntent().hasExtra("isExpiredUser") && getIntent().getBooleanExtra("isExpiredUser", false))
            new ExpiredUserDialog(this).show();

    }

}
