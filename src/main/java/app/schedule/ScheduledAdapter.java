/*
 * Lists scheduled classes and puts each row in one of three states by comparing the class's start
 * and end times with the clock at bind time. An upcoming row counts down to the start and takes no
 * taps. A live row counts down to the end and opens the player when tapped, and any other row is
 * expired. Each countdown is a timer held on the view holder that calls notifyDataSetChanged when
 * it runs out, so every row is rebound and the finished row moves to its next state.
 */
package app.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Model.Class_Model;
import com.alsavia.career.R;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduledAdapter extends RecyclerView.Adapter {

    /**
     * The fragment shares this list, appending each page to it and then notifying.
     */
    public List<Class_Model> items;
    /**
     * A row tap starts the player from this context, so the context must be able to start
     * activities.
     */
    public Context context;

    public ScheduledAdapter(Context context, ArrayList<Class_Model> mItems) {
        this.items = mItems;
        this.context = context;
    }

    public class ScheduledViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView countDownView;
        public TextView timeLabel;
        public TextView dateView;
        public TextView headingView;
        public ImageButton moreButton;
        public ImageView playIcon;
        /**
         * These are set only while the row is upcoming or live, and each bind cancels and clears
         * them.
         */
        StartCountdownTimer startTimer;
        EndCountdownTimer endTimer;

        public ScheduledViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            countDownView = itemView.findViewById(R.id.time);
            timeLabel = itemView.findViewById(R.id.timeLabel);
            dateView = itemView.findViewById(R.id.date);
            headingView = itemView.findViewById(R.id.heading);
            moreButton = itemView.findViewById(R.id.more);
            playIcon = itemView.findViewById(R.id.playIcon);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // A recycled row, as every row is when the list lets go of this adapter, stops its countdown.
        ScheduledViewHolder viewHolder = (ScheduledViewHolder) holder;
        if (viewHolder.startTimer != null) viewHolder.startTimer.cancel();
        if (viewHolder.endTimer != null) viewHolder.endTimer.cancel();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scheduled_item, viewGroup, false);
        return new ScheduledViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ScheduledViewHolder viewHolder = (ScheduledViewHolder) holder;
        // The holder may still carry a timer from the row it showed before. If that timer kept
        // running, it would keep writing the old countdown into this row.
        if (viewHolder.startTimer != null) {
            viewHolder.startTimer.cancel();
            viewHolder.startTimer = null;
        }
        if (viewHolder.endTimer != null) {
            viewHolder.endTimer.cancel();
            viewHolder.endTimer = null;
        }
        Class_Model model = items.get(i);

        // This text shows until a timer's first tick replaces it; the expired branch overwrites it
        // below.
        viewHolder.countDownView.setText(model.getCountDown());

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d", Locale.getDefault());

        // A date that fails to parse is only logged, and the date view keeps its previous text.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(model.getDate());
            viewHolder.dateView.setText(dateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.headingView.setText(model.getHeading());

        // Picasso loads the thumbnail by appending its file name to a fixed base address.
        Picasso.get()
                .load("https://media.example/my/uploads/videos/" + model.getThumb())

                .into(viewHolder.thumbnail, null);

        // Live rows keep this orange circle, while upcoming and expired rows switch to the white
        // one.
        int drawable = R.drawable.circlei_orange;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields, such as a month of 13, instead of rolling
        // them over.
        simpleDateFormat.setLenient(false);

        // If the start time fails to parse, both values stay 0 and the row shows as expired. If
        // only the end time fails, a class that has already started also shows as expired.
        long start = 0, end = 0;
        try {
            Date startDate = simpleDateFormat.parse(model.getStartTime());
            start = startDate.getTime();
            Date endDate = simpleDateFormat.parse(model.getEndTime());
            end = endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // shared with the timer, which lowers it on every tick
        long[] nowMillis = new long[1];
        // Each bind gets its own array, so a timer from an earlier bind never shares this one.
        nowMillis[0] = System.currentTimeMillis();


        // For example, a start one hour ahead makes the row upcoming. A past start with the end
        // one hour ahead makes it live, and both times past make it expired.
        if (start > nowMillis[0]) {
            viewHolder.moreButton.setVisibility(View.GONE);
            viewHolder.timeLabel.setVisibility(View.VISIBLE);

            long finalStart = start;
            // Each bind starts a new timer; the holder keeps it so the next bind cancels it.
            viewHolder.startTimer = new StartCountdownTimer(this, finalStart, 1000, nowMillis, viewHolder);
            viewHolder.startTimer.start();
            // Upcoming rows take no taps, and this also removes any listener from an earlier bind.
            viewHolder.itemView.setOnClickListener(null);

            drawable = R.drawable.circlei_trans_white;

        } else if (end > nowMillis[0]){

            viewHolder.moreButton.setVisibility(View.GONE);
            viewHolder.timeLabel.setVisibility(View.VISIBLE);

            long finalEnd = end;
            // This timer counts to the end timestamp the same way the start timer counts to the
            // start.
            viewHolder.endTimer = new EndCountdownTimer(this, finalEnd, 1000, nowMillis, viewHolder);
            viewHolder.endTimer.start();
            // Only live rows open the player.
            viewHolder.itemView.setOnClickListener(new ScheduledClickListener(this, model));
        } else {
            // Expired rows have no timer, so this text stays until the row is bound again.
            viewHolder.countDownView.setText("Expired");
            viewHolder.timeLabel.setVisibility(View.GONE);
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.moreButton.setVisibility(View.VISIBLE);
            drawable = R.drawable.circlei_trans_white;
            viewHolder.itemView.setOnClickListener(null);
        }
        viewHolder.playIcon.setBackgroundResource(drawable);
    }
}
