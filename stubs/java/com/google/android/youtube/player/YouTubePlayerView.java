// Stand-in for the YouTube Android Player API's YouTubePlayerView: an empty FrameLayout. There is
// no YouTube service here, so the player it hands out is a simple in-memory one: it keeps the cued
// video id, the playing flag and the position set by seeks, and calls the listeners; no media is
// loaded, so the duration is 0 and the position does not advance by itself. An empty key fails.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(this, new MemoryPlayer(), false);
            }
        });
    }

    private static class MemoryPlayer implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private boolean released;
        private int position;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        private void check() {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
        }

        @Override
        public void cueVideo(String id, int startTimeMillis) {
            check();
            videoId = id;
            playing = false;
            position = Math.max(0, startTimeMillis);
            // Here both listener calls run at once inside cueVideo; with the library they come
            // later, once the video has loaded.
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(id);
            }
        }

        @Override
        public void play() {
            check();
            if (videoId == null || playing) return;
            playing = true;
            if (stateListener != null) stateListener.onVideoStarted();
            if (playbackListener != null) playbackListener.onPlaying();
        }

        @Override
        public void pause() {
            check();
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onPaused();
        }

        @Override
        public boolean isPlaying() {
            check();
            return playing;
        }

        @Override
        public void seekToMillis(int millis) {
            check();
            position = Math.max(0, millis);
            if (playbackListener != null) playbackListener.onSeekTo(position);
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(position + millis);
        }

        @Override
        public int getCurrentTimeMillis() {
            check();
            return position;
        }

        @Override
        public int getDurationMillis() {
            check();
            return 0;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // The style is ignored here; with the library it changes which controls the player
            // shows.
            check();
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            check();
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            check();
            playbackListener = listener;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
            stateListener = null;
            playbackListener = null;
        }
    }
}
