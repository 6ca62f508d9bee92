/*
 * Handles a tap on a daily-event row by reading payment_status from the "user_and_institute_id"
 * preferences. If the user has paid or the row is the first one, it copies that item's fields into
 * DailyEventsAdapter and opens DailyEventsNews with them and the already formatted date. Otherwise
 * it shows PaymentAlertDialog with the stored institute number.
 */
package app.brivivia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.dialog2.PaymentAlertDialog;

import com.alsavia.career.Home.DailyEvents.DailyEventsNews;

public class DailyEventClickListener implements View.OnClickListener {
    /**
     * Captured at bind time and used to index adapter.items on click, so it must still point at
     * the same item when the tap happens.
     */
    public final int position;
    public final String time;
    public final DailyEventsAdapter adapter;


    public DailyEventClickListener(DailyEventsAdapter adapter, int position, String time) {
        this.adapter = adapter;
        this.position = position;
        this.time = time;
    }


    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, which counts as unpaid.
        int stat = sharedPreferences.getInt("payment_status", 0);
        // The first item is free; the others need a completed payment
        if (stat == 1 || position == 0) {
            adapter.id = adapter.items.get(position).getId();
            adapter.heading = adapter.items.get(position).getHeading();
            adapter.description = adapter.items.get(position).getDescription();
            adapter.image = adapter.items.get(position).getImage();

            Intent intent = new Intent(adapter.context, DailyEventsNews.class);
            intent.putExtra("id", adapter.id);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("description", adapter.description);
            intent.putExtra("image", adapter.image);
            intent.putExtra("time", time);
            adapter.context.startActivity(intent);
        } else {
            // If the key is absent, the dialog receives null.
            String instiNumber = sharedPreferences.getString("insti_number", null);
            new PaymentAlertDialog(adapter.context, instiNumber).show();
        }
    }

}
