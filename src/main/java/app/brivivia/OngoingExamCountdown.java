/*
 * Counts down the running exam window on the home screen. On each tick it writes hours and minutes
 * into one text view and seconds into another, and sets both blinking. While time remains, the
 * start button opens the district picker; once the computed seconds reach zero the screen switches
 * to a no-exam state. The ticks array is shared with whoever created the timer, and each tick
 * changes it.
 */
package app.brivivia;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.R;

public class OngoingExamCountdown extends CountDownTimer {
    public final BriviVia home;
    /**
     * One-element array holding a millisecond offset; element 0 drops by one on each tick.
     */
    public final long[] ticks;

    public OngoingExamCountdown(BriviVia briviVia, long millisInFuture, long countDownInterval, long[] ticks) {
        super(millisInFuture, countDownInterval);
        this.home = briviVia;
        this.ticks = ticks;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long[] counter = this.ticks;
        counter[0] = counter[0] - 1;
        // With ticks seeded by the current time and the timer length set to an absolute exam time,
        // as PscExamCountdown does, this difference gives the remaining time in whole seconds.
        long secondsUntilFinished = (millisUntilFinished - counter[0]) / 1000;
        String.format("%d", new Object[]{Long.valueOf(secondsUntilFinished / 86400)});
        // Days are removed with % 86400 first, so the display shows only hours within the day. For
        // example, 5025 s gives 1h 23m and 45s (1425 / 60 = 23, remainder 45), and 90000 s shows
        // as 1h 0m.
        String hourleft = String.format("%d", new Object[]{Long.valueOf((secondsUntilFinished % 86400) / 3600)});
        String minleft = String.format("%d", new Object[]{Long.valueOf(((secondsUntilFinished % 86400) % 3600) / 60)});
        String secleft = String.format("%d", new Object[]{Long.valueOf(((secondsUntilFinished % 86400) % 3600) % 60)});
        this.home.countDownText.setText(hourleft + "h " + minleft + "m ");
        this.home.secondsText.setText(secleft + "s ");
        Log.e("TAG1111", "onTick: sec: " + secleft);

        // A new blinking animation is started on every tick, which restarts the fade from fully
        // transparent each interval.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);

        this.home.countDownText.startAnimation(anim);
        this.home.secondsText.startAnimation(anim);

        // Finishes on the computed seconds instead of waiting for the timer's own end.
        if (secondsUntilFinished <= 0) {

            onFinish();
        } else {
            // Set again on every tick, so the ongoing look and the district picker action stay in
            // place until finish.
            this.home.roundProgressBar.setBackgroundResource(R.drawable.circle_exam_ongoing);
            this.home.startButton.setText(this.home.getResources().getString(R.string.startExam));
            this.home.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OngoingExamCountdown.this.home.showDistrictPicker();
                }
            });
        }
    }

    @Override
    public void onFinish() {
        // Needed when onTick calls onFinish directly; otherwise the timer would keep ticking and
        // rewrite the screen.
        cancel();
        this.home.countDownText.setText("No Exam");
        this.home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
        // Replaces the district picker action, so a tap now only shows a toast.
        this.home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(OngoingExamCountdown.this.home, "No Exam at this time", Toast.LENGTH_SHORT).show();
            }
        });

        this.home.secondsText.setText("");
        // Stops the blinking started in onTick.
        this.home.countDownText.clearAnimation();
        this.home.secondsText.clearAnimation();
    }
}
