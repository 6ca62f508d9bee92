/*
 * Reads the institute name and number once on create, and opens the dialer on the stored number
 * when the call button is tapped.
 */
package com.alsavia.career.Home.SideMenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

/**
 * Side menu "Contact us": the user's institute (name and phone from the stored login) with a button
 * that opens the dialer on the institute's number, as PaymentAlertDialog and ExpiryDialog do.
 */
public class ContactUs extends BaseActivity {

    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // With the empty default, a missing number shows as blank, and tapping call falls through
        // to the toast.
        phone = prefs.getString("insti_number", "");
        ((TextView) findViewById(R.id.instiName)).setText(prefs.getString("insti_name", ""));
        ((TextView) findViewById(R.id.instiNumber)).setText(phone);
    }

    public void onClickCall(View view) {
        if (phone != null && phone.length() > 0) {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
        } else {
            Toast.makeText(this, "Institute number not provided!", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
