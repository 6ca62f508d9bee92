/*
 * Collects a user's name and registers it. onCreate reads the user id from the "id" extra. The
 * home button sends that id and the typed name through CareerApi.registerUser and hands the reply
 * to a LoginCallback built from the LoginContract presenter and this view. An empty name field
 * shows a toast instead of calling the server.
 */
package com.alsavia.career.Details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.CareerApi;
import app.login.LoginCallback;
import app.login.otp.LoginContract;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class Details extends BaseActivity implements LoginContract.LoginView {

    public EditText nameField;
    public LoginContract presenter;
    public int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        presenter = new LoginContract();
        nameField = findViewById(R.id.name);
        // This is read once at creation, before the user can type, so it only holds the layout's
        // initial text; onClickHome reads the field again.
        String name = nameField.getText().toString();
        // Defaults to 0 when the extra is absent.
        id = getIntent().getIntExtra("id",0);

    }

    public void onClickHome(View view) {
        // Only the length is checked, so a name made only of spaces is still sent.
        if (nameField.getText().length() > 0)
            ApiClient.getClient().create(CareerApi.class)
                    .registerUser("YOUR_API_KEY", id, nameField.getText().toString(), null, null, null, "", 64, 64)
                    .enqueue(new LoginCallback(presenter, this));
        else
            Toast.makeText(this,"Enter your name",Toast.LENGTH_SHORT).show();
    }



    public void showToast(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only forwards to the superclass, with no request codes handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
