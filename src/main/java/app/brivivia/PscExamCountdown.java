/*
 * Counts down to an exam's start on the home screen, showing hours and minutes in one text and
 * seconds in another while the start button stays in a not-started state. When the time runs out,
 * it parses the result's second date-time and hands over to an OngoingExamCountdown, which it
 * stores on the home activity. It then makes the start button open the district picker. Timing
 * uses the same tick offset scheme as OngoingExamCountdown.
 */
package app.brivivia;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Model.PscExamResult;
import com.alsavia.career.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PscExamCountdown extends CountDownTimer {
    public final BriviVia home;
    public final long[] ticks;
    /**
     * Supplies the second date-time read in onFinish.
     */
    public final PscExamResult result;

    public PscExamCountdown(BriviVia briviVia, long millisInFuture, long countDownInterval, long[] ticks, PscExamResult result) {
        super(millisInFuture, countDownInterval);
        this.home = briviVia;
        this.ticks = ticks;
        this.result = result;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long[] counter = this.ticks;
        counter[0] = counter[0] - 1;
        // Same arithmetic as OngoingExamCountdown: the tick-adjusted remaining time in seconds,
        // with days dropped from the display.
        long secondsUntilFinished = (millisUntilFinished - counter[0]) / 1000;
        String.format("%d", new Object[]{Long.valueOf(secondsUntilFinished / 86400)});
        String hourleft = String.format("%d", new Object[]{Long.valueOf((secondsUntilFinished % 86400) / 3600)});
        String minleft = String.format("%d", new Object[]{Long.valueOf(((secondsUntilFinished % 86400) % 3600) / 60)});
        String secleft = String.format("%d", new Object[]{Long.valueOf(((secondsUntilFinished % 86400) % 3600) % 60)});
        this.home.countDownText.setText(hourleft + "h " + minleft + "m ");
        this.home.secondsText.setText(secleft + "s ");
        // cancel stops further ticks after the handover, and the return skips setting the button
        // back to not-started.
        if (secondsUntilFinished <= 0) {
            cancel();
            onFinish();
            return;
        }
        // Applied again on every tick, so the button keeps its waiting look and toast until the
        // countdown ends.
        this.home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
        this.home.startButton.setText("Not Started");
        this.home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(PscExamCountdown.this.home, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onFinish() {
        BriviVia briviVia = this.home;
        PscExamResult result = this.result;
        briviVia.countDownText.setText("0");
        String dtStr2 = result.getDateTime2();
        // Non-lenient, so any string that doesn't exactly fit dd.MM.yyyy, HH:mm:ss, such as one
        // with an out-of-range month, fails to parse instead of rolling over.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        sdf.setLenient(false);
        long examTime;

        try {
            // Only ParseException is caught here, so dtStr2 must be a non-null string.
            examTime = sdf.parse(dtStr2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // After a bad string, the ongoing countdown gets zero length; CountDownTimer.start
            // then calls onFinish at once, and the screen shows No Exam.
            examTime = 0L;
        }


        // Count down until the second exam time
        CountDownTimer startCountDownTimer = new OngoingExamCountdown(briviVia, examTime, 1000, new long[]{System.currentTimeMillis()}).start();
        // Kept on the home activity so the new ongoing timer can be reached from there.
        briviVia.examCountDownTimer = startCountDownTimer;
        this.home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
        // From here on, the button opens the district picker instead of showing the wait toast.
        this.home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PscExamCountdown.this.home.showDistrictPicker();
            }
        });
    }
}
