/*
 * Same countdown as the live-class timer, but the adapter starts it toward a class's start time.
 * Each tick shows the time left in the row. At zero it cancels and refreshes the adapter, whose
 * next bind then shows the row as live or expired.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class CourseCountdownTimer extends CountDownTimer {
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
        // nowMillis[0] drops by one on each tick, and its difference from millisUntilFinished is
        // cut to whole seconds; for tl = 3725 the text is "01h 02m 05s".
        long tl = (millisUntilFinished - this.nowMillis[0]) / 1000;
        // Whole days are folded into the hours, so a start more than a day away shows its full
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

    public CourseCountdownTimer(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] nowMillis, LiveClassAdapter.LiveClassViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.nowMillis = nowMillis;
        this.holder = holder;
    }
}
