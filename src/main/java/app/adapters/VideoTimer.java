/*
 * A CountDownTimer that, on each tick, copies the YouTube player's position into the Videos2 seek
 * bar and refreshes its duration display. This happens only while a player exists and is playing.
 * Nothing happens when the count ends.
 */
package app.adapters;

import android.os.CountDownTimer;
import android.os.RemoteException;

import com.alsavia.career.Home.Videos.Videos2;

import com.google.android.youtube.player.YouTubePlayer;

public class VideoTimer extends CountDownTimer {
    public final Videos2 videos;
    public VideoTimer(Videos2 videosActivity, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        videos = videosActivity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that come while the player field is null are skipped.
        if (videos.player != null) {
            YouTubePlayer player = videos.player;
            boolean playing = player.isPlaying();
            if (playing) {
                // getCurrentTimeMillis returns milliseconds, so the seek bar's maximum must also
                // be in milliseconds.
                videos.seekBar.setProgress(videos.player.getCurrentTimeMillis());
                videos.updateDuration();
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
