/*
 * Plays one video, chosen by the launching intent, in a chromeless embedded player with its own
 * controls, and lists and posts comments for that video. onCreate reads the intent extras and
 * stored preferences and pulls the video id out of the URL into the static currentVideoId. It
 * starts player initialization only when a stored key exists. onInitializationSuccess then wires
 * the player listeners, cues the video and stores the player in the field that each control
 * handler checks for null. Comments go through CommentApi, which answers through showComments,
 * showMessage and showError, while a local "task" broadcast received during resume can end the
 * session.
 */
package com.alsavia.career.Home.Videos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alsavia.career.Login.Login;
import com.alsavia.career.Model.Comment;
import com.alsavia.career.R;
import app.adapters.VideoTimer;
import app.adapters.CommentAdapter;
import app.adapters.CommentApi;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity serves as both the comment callback and the player initialization listener, so
 * CommentApi and the player library call straight back into it.
 */
public class Videos2 extends YouTubeBaseActivity implements CommentApi.CommentCallback, YouTubePlayer.OnInitializedListener {

    public EditText commentInput;
    public int instituteId, userId;
    public CommentAdapter commentAdapter;
    public TextView description;
    public ImageButton playButton,sendButton, exitFullScreenButton;
    public String endTime, thumbnail, videoUrl, heading,parsedVideoId;
    public SeekBar seekBar;
    public boolean isPlaying;
    public YouTubePlayer player;
    public LinearLayout controlLayout,videoEndLayout;
    public TextView title, progressText, durationText, closeButton;
    public int videoId, type;
    public ImageView thumbnailView;
    /**
     * Holds the running VideoTimer. restartCountdown, the seek listener and onDestroy cancel it
     * before replacing it or leaving, so these paths keep at most one timer alive.
     */
    public CountDownTimer countdownTimer = null;
    /**
     * Static, so every instance shares it: each onCreate overwrites it and onInitializationSuccess
     * reads it to cue the video.
     */
    public static String currentVideoId = "";
    public CommentApi commentApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos2);
        // Missing int extras read as 0 and missing string extras as null. video_url must be
        // present, because the matcher below needs a non-null string.
        videoId = getIntent().getIntExtra("id", 0);
        int subId = getIntent().getIntExtra("sub_id", 0);
        thumbnail = getIntent().getStringExtra("thumbnail");
        videoUrl = getIntent().getStringExtra("video_url");
        heading = getIntent().getStringExtra("heading");
        String des = getIntent().getStringExtra("description");
        int bmStatus = getIntent().getIntExtra("bmStatus", 0);
        endTime = getIntent().getStringExtra("end_time");
        type = getIntent().getIntExtra("type", 0);
        String time = getIntent().getStringExtra("upload_time");
        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0, 0, 0, 0);
        playButton = findViewById(R.id.playBtn);
        progressText = findViewById(R.id.progressTV);
        durationText = findViewById(R.id.durationTV);
        controlLayout = findViewById(R.id.controlLyt);
        videoEndLayout = findViewById(R.id.videoEndLyt);
        closeButton = findViewById(R.id.closeBtn);
        // Before the player has initialized, a tap on close does nothing.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    Videos2.this.finish();
                }
            }
        });
        title = findViewById(R.id.text1);
        description = findViewById(R.id.description);
        thumbnailView = findViewById(R.id.image1);
        sendButton = findViewById(R.id.sendBtn);
        exitFullScreenButton = findViewById(R.id.exitFullScreen);
        exitFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between landscape and sensor portrait, depending on the orientation at the
                // moment of the tap.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // After five seconds the request returns to SCREEN_ORIENTATION_SENSOR, so the
                // forced orientation is only temporary and the sensor takes over again.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }, 5000);
            }
        });
        // Extract the YouTube video id from the URL
        String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?rel=0\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        // The pattern keeps everything after one of the listed URL prefixes, up to the first #, &,
        // ? or newline. For example, ".../watch?v=abc123&t=30" yields "abc123".
        Pattern compiledPattern = Pattern.compile(expression);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        // With no match parsedVideoId stays null, so currentVideoId becomes null and
        // onInitializationSuccess cues nothing.
        if (matcher.find()) {
            parsedVideoId = matcher.group();
        }
        currentVideoId = parsedVideoId;
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("y_key", null);
        String userImage = sharedPreferences.getString("user_image", null);
        String instiImage = sharedPreferences.getString("insti_image", null);
        String userName = sharedPreferences.getString("user_name", null);
        String instiName = sharedPreferences.getString("insti_name", null);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        // Without a stored key the view is never initialized, so player stays null and every
        // control handler that checks it does nothing.
        if (key != null) {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youTubeView);
            youTubePlayerView.initialize(key, this);
        }
        title.setText(heading);
        description.setText(des);

        Picasso.get().load("https://media.example/my/uploads/videos/" + thumbnail).into(thumbnailView, null);

        // The end-time row appears only for type 1. Its text stays blank unless both upload_time
        // and end_time are present and end_time parses, because a ParseException is swallowed.
        if (type == 1) {
            LinearLayout endTimeLyt = findViewById(R.id.endTimeLyt);
            TextView endTimeTV = findViewById(R.id.endTimeTV);
            endTimeLyt.setVisibility(View.VISIBLE);

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss");
            String outputDate = "";

            try {
                // Parse the input date string into a Date object
                Date date = null;
                if (time != null) {
                    if (endTime != null) {
                        date = inputFormat.parse(endTime);
                    }
                }
                if (date != null) {
                    // Format the Date object into the desired output format
                    outputDate = outputFormat.format(date);
                }
            } catch (ParseException e) {
            }
            // Show the formatted date
            endTimeTV.setText(outputDate);
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // Parse the input date string into a Date object
        Date date = null;
        try {
            if (time != null) {
                date = inputFormat.parse(time);
            }
        } catch (ParseException e) {
        }

        // Only a parsed upload time fills the uploadTime view. It is shown relative to now,
        // abbreviated, with no minimum resolution.
        if (date != null) {
            CharSequence relativeTimeSpanStr = DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), 0L, DateUtils.FORMAT_ABBREV_RELATIVE);
            TextView t2 = findViewById(R.id.uploadTime);
            t2.setText(relativeTimeSpanStr);
        }

        // Starts empty; showComments fills it after the loadComments call at the end of onCreate.
        commentAdapter = new CommentAdapter(new ArrayList<>(), userImage, instiImage, userName, instiName);
        commentApi = new CommentApi();

        commentInput = findViewById(R.id.addCommentET);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is visible only while the input holds at least one character.
                // onClickSend also hides it after posting.
                sendButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        ImageView imageView = findViewById(R.id.profileimg);
        Picasso.get().load("https://media.example/my/uploads/student_reg/" + userImage).into(imageView, null);

        RecyclerView commentsList = findViewById(R.id.commentsRV);
        commentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentsList.setAdapter(commentAdapter);
        // Results arrive later through showComments or showError.
        commentApi.loadComments(this, videoId, userId);

    }

    public void onClickPlay(View view) {
        // In landscape the button hides the overlay controls and always resumes, as the
        // counterpart of the video-area tap that shows them and pauses. isPlaying is left
        // unchanged here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            exitFullScreenButton.setVisibility(View.GONE);
            if (player != null) {
                player.play();
            }
        } else {
            if (player != null) {
                // In portrait it toggles on isPlaying, which only this branch and the cue change.
                // The playback listener updates only the icon.
                if (isPlaying) {
                    player.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                } else {
                    player.play();
                    playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                    isPlaying = true;
                }
            }
        }
    }

    /**
     * Wires state and playback listeners, cues currentVideoId when b is false, sets up the seek
     * bar and tap handling, and only then assigns this.player. Listeners read the field rather
     * than the parameter, so any of them that fires before the assignment sees null and does
     * nothing.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded(String s) {
                // Once the video has loaded, the seek bar range is reset to the real duration and
                // the duration label is refreshed.
                if (Videos2.this.player != null) {
                    seekBar.setMax(Videos2.this.player.getDurationMillis());
                    updateDuration();
                }
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoEnded() {
                videoEndLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {

            }
        });
        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {

            @Override
            public void onPlaying() {
                // These callbacks keep the icon in step with playback whatever started or stopped
                // it, including the player itself.
                playButton.setImageResource(R.drawable.ic_pause_white_24dp);

            }

            @Override
            public void onPaused() {
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            }

            @Override
            public void onStopped() {
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            }

            @Override
            public void onBuffering(boolean b) {

            }

            @Override
            public void onSeekTo(int i) {

            }
        });

        // The chromeless style hides the library's own controls, which is why this activity
        // supplies play, seek and full-screen buttons.
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        // The library passes b as true for a restored player, which keeps its state. Only a fresh
        // one is cued, paused at 0 ms, with isPlaying cleared to match.
        if (!b) {
            if (currentVideoId != null && currentVideoId.length() > 0) {
                isPlaying = false;
                player.cueVideo(currentVideoId, 0);
            }
        }

        seekBar.setProgress(0);

        int duration = player.getDurationMillis();
        seekBar.setMax(duration);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user act. The setProgress call below fires this listener again
                // with fromUser false, and this check keeps that call from looping.
                if (fromUser) {
                    if (Videos2.this.player != null) {
                        if (countdownTimer != null){
                            countdownTimer.cancel();
                        }
                        Videos2.this.player.seekToMillis(progress);
                        progressText.setVisibility(View.VISIBLE);
                        Videos2.this.seekBar.setProgress(progress);
                        // Formats milliseconds as hours, minutes and seconds. For example, 125,000
                        // ms gives 0 h, 2 min and 125 % 60 = 5 s, so "00:02:05".
                        @SuppressLint("DefaultLocale") String mElapsedTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(progress),
                                TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                                TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));
                        progressText.setText(mElapsedTime);
                        // Every drag step replaces the timer with a fresh one that runs for the
                        // full video duration.
                        restartCountdown(Videos2.this, Videos2.this.player.getDurationMillis());
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The elapsed-time label is visible only while the thumb is being dragged.
                progressText.setVisibility(View.INVISIBLE);
            }
        });

        // Store the player instance
        this.player = player;

        MyCustomFrameLayout touchLayout = findViewById(R.id.youTubeLyt);
        // In landscape a tap on the video area brings back the controls and pauses. In portrait
        // the tap changes nothing.
        touchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    controlLayout.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    exitFullScreenButton.setVisibility(View.VISIBLE);
                    if (Videos2.this.player != null) {
                        Videos2.this.player.pause();
                    }
                }
            }
        });

        // Set the maximum value of the progress bar
        seekBar.setMax(player.getDurationMillis());
        // Update the duration
        updateDuration();
    }
    /**
     * Needs player to be set; both callers run only after it is. For 3,725,000 ms: hours 1,
     * minutes 62 − 60 = 2, seconds 3725 − 3720 = 5, giving "01:02:05".
     */
    public final void updateDuration() {
        durationText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(player.getDurationMillis()),
                TimeUnit.MILLISECONDS.toMinutes(player.getDurationMillis()) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(player.getDurationMillis())),
                TimeUnit.MILLISECONDS.toSeconds(player.getDurationMillis()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(player.getDurationMillis()))));
    }

    /**
     * Static, so it takes the activity whose timer it replaces. Cancelling first prevents two
     * timers ticking at once.
     */
    public static void restartCountdown(Videos2 fullScreenVideoPlayer, int duration) {
        if (fullScreenVideoPlayer.countdownTimer != null) {
            fullScreenVideoPlayer.countdownTimer.cancel();
        }

        // Runs for duration milliseconds and ticks every 1000 ms. start() returns the timer, and
        // that is what gets stored.
        fullScreenVideoPlayer.countdownTimer = new VideoTimer(fullScreenVideoPlayer, duration,1000).start();
    }

    public void onClickSend(View view) {
        if (commentInput.getText().length() > 0){
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the focused view's window token. With nothing focused,
            // a detached throwaway view is used instead.
            View v = getCurrentFocus();
            if (v == null) {
                v = new View(this);
            }

            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            // The result comes back through showMessage, which clears the input and reloads the
            // list, or through showError, which leaves the text in place.
            commentApi.addComment(this, videoId, userId, instituteId, commentInput.getText().toString());
            sendButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled and the player released before super.onDestroy.
        if (countdownTimer != null){
            countdownTimer.cancel();
        }
        if (player != null) {
            // Release the player when the activity is destroyed
            player.release();
        }
        // Undoes the microphone mute set in onResume.
        AudioManager audioManager = (AudioManager) this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AudioManager audioManager = (AudioManager) this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        // Paired with the registration in onResume, so the receiver is active only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, new IntentFilter("task"));
        AudioManager audioManager = (AudioManager) this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The microphone stays muted while this screen is resumed. onPause and onDestroy
            // unmute it.
            audioManager.setMicrophoneMute(true);
        }
    }


    /**
     * Reacts only to a broadcast whose type extra is 9. It compares the token this activity was
     * launched with against the one now stored.
     */
    public BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                if (intent.getIntExtra("type", 0) == 9) {
                    // If the launching intent had no token, pToken is null and counts as a
                    // mismatch. uToken defaults to an empty value, so equals is never called on
                    // null.
                    String pToken = getIntent().getStringExtra("token"); //Already logged user token
                    SharedPreferences User = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String uToken = User.getString("token", ""); //Latest logged user token

                    if (!uToken.equals(pToken)) {
                        // A mismatch wipes every stored preference in this file, sends the user to
                        // Login flagged as expired, and finishes all activities in this affinity.
                        context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().apply();

                        Intent loginIntent = new Intent(Videos2.this, Login.class);
                        loginIntent.putExtra("isExpiredUser", true);
                        Videos2.this.startActivity(loginIntent);
                        Videos2.this.finishAffinity();
                    }
                }
            }

        }
    };

    public void onClickHome(View view) {
        this.finish();
    }

    public void seekBackward(View view) {
        if (player != null) {
            // Moves back 10,000 ms and then syncs the bar to the player's reported position, so
            // any clamping done by the player shows on the bar.
            player.seekRelativeMillis(-10000);
            seekBar.setProgress(player.getCurrentTimeMillis());
        }
    }

    public void seekForward(View view) {
        if (player != null) {
            player.seekRelativeMillis(10000);
            seekBar.setProgress(player.getCurrentTimeMillis());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
    }

    /**
     * Called after a comment is posted. It clears and unfocuses the input, then reloads, so the
     * new comment appears once showComments runs.
     */
    @Override
    public void showMessage(String res) {
        Toast.makeText(this,res,Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        commentInput.clearFocus();
        commentApi.loadComments(this, videoId, userId);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // A null or empty result leaves the previously shown comments in place.
        if (comments != null){
            if(comments.size() > 0){
                commentAdapter.comments = comments;
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
