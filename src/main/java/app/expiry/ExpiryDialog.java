/*
 * Shows a frameless dialog from the expire_soon layout with an expiry date and two actions. The
 * call action opens the phone dialer with the given number filled in, or shows a toast when the
 * number is null or empty. The remind-later action only dismisses the dialog. The phone number and
 * date are fixed at construction and read when the dialog is created.
 */
package app.expiry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alsavia.career.R;

public class ExpiryDialog extends Dialog {

    public Context context;
    public String phone;
    public String expiryDate;

    public ExpiryDialog(@NonNull Context context, String phone, String expiryDate) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.expiryDate = expiryDate;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.expire_soon);
        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView call = findViewById(R.id.callInstitute);
        call.setOnClickListener(v -> {
            if (phone != null && phone.length() > 0) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                context.startActivity(dial);
            } else {
                Toast.makeText(context,"No number provided",Toast.LENGTH_SHORT).show();
            }

        });


        TextView expDate = findViewById(R.id.expiryDate);
        // The date string is shown exactly as passed in; a null value shows empty text.
        expDate.setText(expiryDate);

        TextView remind = findViewById(R.id.remindLater);
        remind.setOnClickListener(v -> {
            dismiss();
        });


    }
}
