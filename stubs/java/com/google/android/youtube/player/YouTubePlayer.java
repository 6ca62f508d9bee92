// Stand-in for the YouTube Android Player API's YouTubePlayer: the player interface with the
// members the app calls, and its listener interfaces.
package com.google.android.youtube.player;

/**
 * The stub declares a subset of the public player's methods, and its ErrorReason has three values
 * where the public enum has more, such as EMBEDDING_DISABLED.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId, int startTimeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    void seekRelativeMillis(int millis);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void release();

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    enum ErrorReason { NOT_PLAYABLE, NETWORK_ERROR, UNKNOWN }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
