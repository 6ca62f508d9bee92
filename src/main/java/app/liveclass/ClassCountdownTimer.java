/*
 * CountDownTimer that writes the remaining time into one live class row's timeLeftView on each
 * tick. When that time reaches zero, it cancels itself and refreshes the whole adapter so the rows
 * are bound again. The adapter starts it toward a class's end time and shares the one-element
 * nowMillis array that holds the bind time.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class ClassCountdownTimer extends CountDownTimer {
    public final LiveClassAdapter.LiveClassViewHolder holder;
    public final LiveClassAdapter adapter;
    public final long[] nowMillis;

    @Override
    public void onFinish() {
        cancel();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.nowMillis[0] = this.nowMillis[0] - 1;
        // For tl = 90061 seconds, hours are 90061 / 3600 = 25, minutes are (90061 % 86400 % 3600)
        // / 60 = 1 and seconds are 61 % 60 = 1, so the row shows "25h 01m 01s".
        long tl = (millisUntilFinished - this.nowMillis[0]) / 1000;
        // Whole days are folded into the hours, so an end more than a day away shows its full
        // remaining hours.
        String hours = String.format("%02d", Long.valueOf(tl / 3600));
        String minutes = String.format("%02d", Long.valueOf(((tl % 86400) % 3600) / 60));
        String seconds = String.format("%02d", Long.valueOf(((tl % 86400) % 3600) % 60));
        if (tl > 0) {
            this.holder.timeLeftView.setText(hours + "h " + minutes + "m " + seconds + "s");
        } else {
            cancel();
            this.adapter.notifyDataSetChanged();
        }
    }

    public ClassCountdownTimer(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] nowMillis, LiveClassAdapter.LiveClassViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.nowMillis = nowMillis;
        this.holder = holder;
    }
}
