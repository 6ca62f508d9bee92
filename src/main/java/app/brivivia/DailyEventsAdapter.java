/*
 * Shows HomeCurrentAffairResult items as RecyclerView rows from daily_events_item, each with a
 * Picasso-loaded image, the heading and the date reformatted from "yyyy-MM-dd" to "dd MMM". Each
 * bind creates a DailyEventClickListener with the row position and that display date. The listener
 * checks the payment state and writes id, heading, description and image back into this adapter's
 * public fields before it launches the detail screen.
 */
package app.brivivia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.HomeCurrentAffairResult;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DailyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public ArrayList<HomeCurrentAffairResult> items;
    /**
     * Filled by DailyEventClickListener on each allowed tap, so these fields reflect the most
     * recently opened item.
     */
    public int id;
    public String heading;
    public String image;
    public String description;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_events_item, parent, false);

        return new DailyEventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DailyEventViewHolder viewHolder = (DailyEventViewHolder) holder;
        HomeCurrentAffairResult result = items.get(position);
        String path = "http://app-server.example/my/uploads/current_affair/" + result.getImage();
        Picasso.get().load(path).into(viewHolder.imageView, null);
        Log.e("TAG", "onBindViewHolder: path: " + result.getImage());
        viewHolder.nameView.setText(items.get(position).getHeading());
        String s = result.getDate();
        // Both formats are built anew on each bind and use the default locale, so the month
        // abbreviation in "dd MMM" follows the device language.
        @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        @SuppressLint("SimpleDateFormat") DateFormat outputFormat = new SimpleDateFormat("dd MMM");
        Date date = null;

        // If parsing fails, the stack trace is printed and date stays null, so the raw server
        // text is shown instead.
        try {
            date = inputFormat.parse(s);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This exact string, formatted or raw, is what the detail screen later receives as the
        // "time" extra.
        String time = date != null ? outputFormat.format(date) : s;
        viewHolder.timeView.setText(time);


        // The position is captured rather than the item, so the listener looks the item up again
        // in items when tapped.
        viewHolder.itemView.setOnClickListener(new DailyEventClickListener(this, position, time));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DailyEventsAdapter(ArrayList<HomeCurrentAffairResult> items, Context context, String type) {
        this.items = items;
        this.context = context;
    }

    public class DailyEventViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, timeView;
        public ImageView imageView;



        public DailyEventViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTV);
            imageView = itemView.findViewById(R.id.imgTV);
            timeView = itemView.findViewById(R.id.timeView);
        }
    }


}
