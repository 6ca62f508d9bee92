/*
 * Runs an exam countdown as a foreground service and reports the remaining time by system
 * broadcast about once a second. The first start intent that carries a "duration" extra
 * (milliseconds) posts an ongoing notification that reopens the activity class passed in
 * "className", then starts a one-second CountDownTimer. Start commands that arrive while a timer
 * exists do nothing. Each tick broadcasts the remaining and total milliseconds. On finish it sends
 * a countdown of 0 and sets TodayExamPage.submitPending. Destroying the service cancels the timer.
 */
package com.alsavia.career.Home.TodayExam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alsavia.career.R;

public class TimerService extends Service {

    /**
     * Stays null until the first start command that qualifies; once it is set, later
     * onStartCommand calls skip all setup, so a repeated start never resets a running countdown.
     */
    public CountDownTimer countDownTimer = null;
    public long duration;
    /**
     * One Intent is reused for every broadcast; each putExtra overwrites the same "countdown" and
     * "duration" keys.
     */
    public Intent broadcastIntent = new Intent("com.alsavia.myinstituter.countdown_br");

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart delivers a null intent, and this guard then starts nothing.
        if (countDownTimer == null && intent != null && intent.hasExtra("duration")) {
            // The caller must put an Activity Class object as a Serializable extra; the
            // notification tap reopens that class.
            Class<?> className = (Class<?>) intent.getSerializableExtra("className");
            Intent notificationIntent = new Intent(this, className);
            notificationIntent.setAction("action.main");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            // Notification channels exist only from API 26; creating a channel again with the same
            // id on a later start is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel serviceChannel = new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.createNotificationChannel(serviceChannel);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"ForegroundServiceChannel" ) .setContentTitle("Ongoing Exam") .setContentText("Continue") .setSmallIcon(R.drawable.applogo_36) .setContentIntent(pendingIntent);

            // Uses notification id 1 and is called before the timer starts, so the service is
            // already in the foreground when ticks begin.
            startForeground(1, builder.build());

            // Get duration from intent
            duration = intent.getLongExtra("duration", 0);
           // Example: a duration of 90000 gives ticks with millisUntilFinished near 90000, 89000
           // and so on, then onFinish at about 90 seconds.
           countDownTimer = new CountDownTimer(duration, 1000) {
                public void onTick(long millisUntilFinished) {
                    broadcastIntent.putExtra("countdown", millisUntilFinished);
                    broadcastIntent.putExtra("duration", duration);
                    sendBroadcast(broadcastIntent);
                }

                public void onFinish() {
                    broadcastIntent.putExtra("countdown", 0);
                    broadcastIntent.putExtra("duration", duration);
                    // Set before the broadcast is sent, so a receiver that reacts to the final
                    // broadcast already sees the flag.
                    TodayExamPage.submitPending = true;
                    sendBroadcast(broadcastIntent);
                }
            }.start();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Null when no start command ever qualified, so the check avoids cancelling a timer that
        // was never made.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
