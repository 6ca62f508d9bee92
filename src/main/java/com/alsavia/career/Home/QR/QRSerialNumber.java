/*
 * Registers a book for the current user from a serial number the user types. onCreate reads the
 * "isPhysical" flag from the intent. onClickSubmit reads the user, institute and OMR book ids from
 * preferences, chooses the book id, enqueues registerBookByQr with a QrSerialCallback and shows
 * the progress bar. onSubmitResult then either leaves for ConnectionFail in maintenance mode or
 * toasts the message and hides the bar.
 */
package com.alsavia.career.Home.QR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.order.QrSerialCallback;
import app.order.QrSerialContract;

public class QRSerialNumber extends BaseActivity implements QrSerialContract.QrSerialView {

    public int subId;
    public CircularProgressBar progressBar;
    public EditText serialET;
    public boolean isPhysical;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_serial_number);
        progressBar = findViewById(R.id.progress);
        serialET = findViewById(R.id.serialET);
        subId = getIntent().getIntExtra("subId",0);
        isPhysical = getIntent().getBooleanExtra("isPhysical",false);
        ((ImageView)findViewById(R.id.bottomImg)).setClipToOutline(true);
    }

    public void onClickSubmit(View view){
        // An empty serial only shows a toast, and no request is made.
        if (serialET.getText().length()>0){
            SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
            int user_id = sharedPreferences.getInt("user_id",0);
            int institute_id = sharedPreferences.getInt("institute_id",0);
            // Defaults to 0 when no OMR book id has been saved, which is the id a physical book
            // would then send.
            int omr_book_id = sharedPreferences.getInt("omr_book_id",0);
            QrSerialContract qrSerialContract=new QrSerialContract();
            // Physical books use the stored omr_book_id. Every other case sends the fixed id 13.
            int bookId = isPhysical?omr_book_id:13;
            ApiClient.getClient().create(CareerApi.class).registerBookByQr("YOUR_API_KEY",user_id,institute_id,serialET.getText().toString(),bookId)
                    .enqueue(new QrSerialCallback(qrSerialContract,this));
            // Shown after enqueueing. It is hidden again only in the non-maintenance branch of
            // onSubmitResult.
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            Toast.makeText(QRSerialNumber.this,"Enter serial number of your book",Toast.LENGTH_SHORT).show();
        }

    }
    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onSubmitResult(String msg,boolean isMaintenance) {
            // In maintenance mode the screen closes and opens ConnectionFail with the flag, so
            // back from there does not return here.
            if (isMaintenance){
                finish();
                startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance",isMaintenance));
            }
            else {
                // Otherwise the server message is shown and the user can edit the serial and
                // submit again.
                Toast.makeText(QRSerialNumber.this, msg, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
    }
}
