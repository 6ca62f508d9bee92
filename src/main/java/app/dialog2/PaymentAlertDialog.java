/*
 * Shows a cancellable dialog with the trial message from string resources and two buttons: OK only
 * closes it, and the call button opens the phone dialer for the stored number or shows a toast
 * when that number is null. Both buttons dismiss the dialog after acting.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.career.R;

public class PaymentAlertDialog extends Dialog {
    public Context context;
    public String phoneNumber;

    public PaymentAlertDialog(Context context,String phoneNumber) {
        super(context);
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payment_alert);
        // Taps outside the dialog and the back key also close it, besides the two buttons.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        TextView msgTV = findViewById(R.id.msgTV);
        msgTV.setText(context.getResources().getString(R.string.trial_msg));
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (phoneNumber != null) {
                    // ACTION_DIAL only pre-fills the number in the dialer and does not place the
                    // call, so no call permission is involved here.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, "Institute number not provided!", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
    }
    
}
