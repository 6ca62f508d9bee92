/*
 * Counts down to an upcoming class's start time in one row of the scheduled list, rewriting the
 * row's label and countdown text on each tick. The start timestamp itself is the timer's duration.
 * The time left is therefore found by subtracting the bind-time clock kept in the shared
 * one-element array. When it reaches zero, the timer stops and redraws the adapter, so the row is
 * rebound into its live state with an end countdown.
 */
package app.schedule;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class StartCountdownTimer extends CountDownTimer {

    public final ScheduledAdapter adapter;
    public final long[] nowMillis;
    public final ScheduledAdapter.ScheduledViewHolder holder;

    public StartCountdownTimer(ScheduledAdapter adapter, long millisInFuture, long countDownInterval,
                        long[] nowMillis, ScheduledAdapter.ScheduledViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.nowMillis = nowMillis;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Lowering the shared value by one on each tick adds one millisecond per tick to the
        // difference below.
        nowMillis[0] -= 1;
        // For example, 3725 seconds left gives 0 days, 1 hour, 2 minutes and 5 seconds, shown as
        // 01h 02m 05s with no day part.
        long diff = (millisUntilFinished - nowMillis[0]) / 1000;
        long days = TimeUnit.SECONDS.toDays(diff);
        String ds = String.format("%02d", days);
        String hs = String.format("%02d", (diff % (24 * 3600) / 3600));
        String ms = String.format("%02d", (diff % 3600) / 60);
        String ss = String.format("%02d", diff % 60);

        // Once the start is reached, redrawing the adapter rebinds this row, and with its start
        // now past it becomes live.
        if (diff <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            holder.timeLabel.setText("Start Time:");
            holder.countDownView.setText("" + (days > 0 ? (ds + (days > 1 ? "days " : "day ")) : "") +
                    hs + "h " + ms + "m " + ss + "s");
        }
    }

    @Override
    public void onFinish() {
        cancel();
        adapter.notifyDataSetChanged();
    }
}
