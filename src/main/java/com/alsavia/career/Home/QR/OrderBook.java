/*
 * Collects a delivery address and phone numbers for one book and sends the order to the server.
 * onCreate reads the book and user name from the intent, takes the user and institute ids from the
 * "user_and_institute_id" preferences (0 when absent) and creates the OrderContract that the
 * callback reports through. onClickOrderNow checks the fields and, when they pass, enqueues
 * placeBookOrder with an OrderCallback and shows the progress bar. showOrderMessage later toasts
 * the result and hides the bar again.
 */
package com.alsavia.career.Home.QR;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.BookModel;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.order.OrderCallback;
import app.order.OrderContract;

public class OrderBook extends BaseActivity implements OrderContract.OrderView{

    public OrderContract orderContract;
    public BookModel book;
    public String userName;
    public EditText addressET,pincodeET,phoneET,altPhoneET;
    public int userId;
    public int instituteId;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_book);
        book = (BookModel) getIntent().getSerializableExtra("book");
        userName = getIntent().getStringExtra("userName");
        progressBar = findViewById(R.id.circularProgressBar);
        addressET = findViewById(R.id.addressET);
        pincodeET = findViewById(R.id.pincodeET);
        phoneET = findViewById(R.id.phoneET);
        altPhoneET = findViewById(R.id.altPhoneET);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // Both ids are sent with the order, so an unset preference sends 0.
        userId = preferences.getInt("user_id",0);
        instituteId = preferences.getInt("institute_id",0);
        ((TextView)findViewById(R.id.bookName)).setText(book.getName());
        ((TextView)findViewById(R.id.userNameTV)).setText(userName);
        orderContract = new OrderContract();
    }

    public void onClickOrderNow(View view){
        // Checks run in order (address, pincode, phone), and only the first failing field is
        // reported before returning.
        if (addressET.getText().length()>0) {
            // Only the length is checked, so "56001" (5 characters) is rejected while any 6
            // characters pass, digits or not.
            if (pincodeET.getText().length() == 6) {
                // The phone must be exactly 10 characters. The alternate phone is not checked and
                // may be sent empty.
                if (phoneET.getText().length() == 10) {
                    // The amount sent is the book's sale amount, not its MRP.
                    ApiClient.getClient().create(CareerApi.class).placeBookOrder("YOUR_API_KEY", book.getId(), userName, addressET.getText().toString(), pincodeET.getText().toString(), phoneET.getText().toString(), book.getSaleAmount(), altPhoneET.getText().toString(), userId, instituteId)
                            .enqueue(new OrderCallback(orderContract, this));
                    // The bar stays visible until showOrderMessage hides it, so the user sees the
                    // request is pending.
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                    Toast.makeText(OrderBook.this, "Enter a valid phone number",Toast.LENGTH_SHORT).show();
                    return;
            }
            Toast.makeText(OrderBook.this, "Enter a valid pincode",Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(OrderBook.this, "Enter your address",Toast.LENGTH_SHORT).show();
    }

    public void onClickBack(View view){
        finish();
    }

    @Override
    public void showOrderMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
}
