package app.adapters;

import android.os.CountDownTimer;
import android.os.RemoteException;

import com.alsavia.career.Home.Videos.Videos2;

import d.g.a.e.a.g.p;

/**
 * Runs on every tick and moves the progress bar along while the player is playing. onFinish does
 * nothing, so updates stop silently when the total time runs out.
 */
public class VideoTimer extends CountDownTimer {
    public final Videos2 videos;
    public VideoTimer(Videos2 videosActivity, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        videos = videosActivity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if (videos.player != null) {
            p player = (p) videos.player;
            boolean playing;
            try {
                // A RemoteException is rethrown unchecked, so it escapes onTick rather than being
                // swallowed.
                playing = player.b.c();
            } catch (RemoteException e) {
                throw new d.g.a.e.a.g.l_2(e);
            }
            if (playing) {
                videos.progressBar.setProgress(((p)videos.player).b());
                videos.updateDuration();
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
