/*
 * Plays one YouTube video inside an activity and offers a bottom sheet of comments for the same
 * item. onCreate reads the launch intent, sizes the watermark overlay from saved preferences,
 * pulls a YouTube id out of the video URL with a regex and initializes the player by hand, which
 * loads the id in the static currentVideoId once ready. openCommentsBottomSheet loads comments
 * through CommentApi and reloads them after a post, passing itemId, userId and instituteId to
 * those calls. The microphone is muted while the activity is resumed and unmuted on pause and
 * destroy.
 */
package com.alsavia.career.Home.Videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.CommentAdapter;
import app.adapters.CommentApi;

import com.alsavia.career.Model.Comment;
import com.alsavia.career.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayer extends AppCompatActivity {
    /**
     * Static so the player listener can read it; each onCreate overwrites it, so onReady loads the
     * id set by the most recently created player screen.
     */
    public static String currentVideoId = "";
    /**
     * Filled from preferences only when the comments sheet opens; they stay 0 until then.
     */
    public int userId, instituteId;
    public CommentAdapter commentAdapter;
    public CommentApi commentRepository;
    /**
     * Taken from the intent extra id, 0 if absent, and used as the key for loading and adding
     * comments.
     */
    public int itemId;
    public String videoUrl;
    public String description;
    public String youTubeId;
    /**
     * Kept as a field so the send listener can read and clear the text of the sheet that was
     * opened last.
     */
    public EditText commentEditText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        itemId = getIntent().getIntExtra("id", 0);
        int subId = getIntent().getIntExtra("sub_id", 0);
        String tname = getIntent().getStringExtra("thumbnail");

        videoUrl = getIntent().getStringExtra("video_url");
        String heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");

        int bmStatus = getIntent().getIntExtra("bmStatus", 0);
        String endTime = getIntent().getStringExtra("end_time");
        int type = getIntent().getIntExtra("type", 0);
        String upTime = getIntent().getStringExtra("upload_time");

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        // A stored showOverlay of 1 shows blackLyt and hides transLyt; any other value, including
        // the default 0, does the reverse, so exactly one of the two is visible.
        int showWatermark = sharedPreferences.getInt("showOverlay", 0);
        LinearLayout blackLyt = findViewById(R.id.blackLyt);
        LinearLayout transLyt = findViewById(R.id.transLyt);
        blackLyt.setVisibility(showWatermark == 1 ? View.VISIBLE : View.GONE);
        transLyt.setVisibility(showWatermark != 1 ? View.VISIBLE : View.GONE);

        LinearLayout overlayLyt = findViewById(R.id.overlayLyt);
        // Height and margins come straight from preferences as pixel values; with nothing stored
        // each is 0, giving a zero-height overlay with no margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sharedPreferences.getInt("videoOverlayHeight", 0));
        lp.setMargins(sharedPreferences.getInt("videoOverlayMarginLeft", 0),
                sharedPreferences.getInt("videoOverlayMarginTop", 0),
                sharedPreferences.getInt("videoOverlayMarginRight", 0),
                sharedPreferences.getInt("videoOverlayMarginBottom", 0));
        overlayLyt.setLayoutParams(lp);

        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?rel=0\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        // videoUrl must be present: a missing video_url extra leaves it null, and Pattern.matcher
        // throws on null input.
        Matcher matcher = compiledPattern.matcher(videoUrl);
        // With no match the activity shows a message and closes without starting the player.
        if (matcher.find()) {
            youTubeId = matcher.group();
        } else {
            Toast.makeText(this, "Unable to play this video", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() does not stop onCreate; without it the player
            // would still be set up with no id.
            return;
        }

        currentVideoId = youTubeId;

        YouTubePlayerView youtubePlayerView = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets it follow the activity's start, stop
        // and destroy events.
        getLifecycle().addObserver(youtubePlayerView);

        // These map to IFrame player parameters: controls shown, fullscreen button hidden, rel 0
        // for related videos, annotations hidden by iv_load_policy 3, and captions shown by
        // default through cc_load_policy 1.
        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
        builder.controls(1);
        builder.fullscreen(0);
        builder.rel(0);
        builder.ivLoadPolicy(3);
        builder.ccLoadPolicy(1);

        IFramePlayerOptions options = builder.build();

        // Automatic initialization must be off because the view is initialized by hand below with
        // custom options; the check before initialize throws if it is still on.
        youtubePlayerView.setEnableAutomaticInitialization(false);


            AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    String videoId = VideoPlayer.currentVideoId;
                    youTubePlayer.loadVideo(videoId, 0f);
                }
                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    // do nothing
                }
                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    // Reaching the end of the video closes the activity, which also ends the
                    // microphone mute through onPause.
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        finish();
                    }
                }
            };
        if (youtubePlayerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        youtubePlayerView.initialize(listener, options);

    }


    /**
     * Builds a fresh dialog, adapter and CommentApi on every call and replaces the fields, so the
     * latest sheet owns commentAdapter and commentEditText.
     */
    public void openCommentsBottomSheet(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(VideoPlayer.this);
        dialog.setContentView(R.layout.comments_bottom_sheet);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        String user_img = sharedPreferences.getString("user_image",null);
        String insti_img = sharedPreferences.getString("insti_image",null);
        String user_name = sharedPreferences.getString("user_name",null);
        String insti_name = sharedPreferences.getString("insti_name",null);
        // The user and institute ids are refreshed on every open and are what loadComments and
        // addComment receive.
        userId = sharedPreferences.getInt("user_id",0);
        instituteId = sharedPreferences.getInt("institute_id",0);
        commentAdapter = new CommentAdapter(new ArrayList<>(), user_img, insti_img, user_name, insti_name);
        commentRepository = new CommentApi();

        TextView des = dialog.findViewById(R.id.description);
        // The description stays as the layout left it unless the intent supplied a non-empty one.
        if (des != null && description != null && !description.isEmpty()) {
            des.setVisibility(View.VISIBLE);
            des.setText(description);
        }

        commentEditText = dialog.findViewById(R.id.addCommentET);
        if (commentEditText != null) {
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    ImageButton sendBtn = dialog.findViewById(R.id.sendBtn);
                    if (sendBtn != null) {
                        sendBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        ImageView im = dialog.findViewById(R.id.profileimg);
        // The stored image name is appended to a fixed upload folder, and Picasso loads the result
        // into the profile image with no callback.
        String imageUrl = "https://media-host.example/my/uploads/student_reg/"+user_img;
        Picasso.get().load(imageUrl).into(im, null);

        RecyclerView commentsRV = dialog.findViewById(R.id.commentsRV);
        if (commentsRV != null) {
            commentsRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            commentsRV.setAdapter(commentAdapter);
        }

        // Replaces the adapter's whole list on each successful load; messages and errors from this
        // load are ignored.
        CommentApi.CommentCallback callback = new CommentApi.CommentCallback() {
            @Override
            public void showComments(List<Comment> comments) {
                commentAdapter.comments = comments;
                commentAdapter.notifyDataSetChanged();
            }
            @Override
            public void showMessage(String message) {
            }
            @Override
            public void showError(String error) {
            }
        };

        commentRepository.loadComments(callback, itemId, userId);

        ImageButton sendComment = dialog.findViewById(R.id.sendBtn);
        if (sendComment != null) {
            sendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentEditText.getText().length() > 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // With no focused view a new View is made so that there is always a view
                        // whose window token can be passed.
                        View view = getCurrentFocus();
                        if (view == null) {
                            view = new View(VideoPlayer.this);
                        }
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        CommentApi.CommentCallback callback = new CommentApi.CommentCallback() {
                            @Override
                            public void showComments(List<Comment> comments) {

                            }

                            @Override
                            public void showMessage(String msg) {

                                // A message from addComment clears the field, which also hides the
                                // send button, and then reloads the whole comment list into the
                                // adapter.
                                commentEditText.setText("");
                                CommentApi.CommentCallback callback = new CommentApi.CommentCallback() {
                                    @Override
                                    public void showComments(List<Comment> comments) {
                                        commentAdapter.comments = comments;
                                        commentAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void showMessage(String message) {
                                    }

                                    @Override
                                    public void showError(String error) {
                                    }
                                };
                                commentRepository.loadComments(callback, itemId, userId);

                            }

                            @Override
                            public void showError(String error) {

                            }
                        };
                        // The text is read here, before any callback can clear it; the send button
                        // is hidden right after the request is issued, so it stays hidden until
                        // the text changes.
                        commentRepository.addComment(callback, itemId, userId, instituteId, commentEditText.getText().toString());
                        sendComment.setVisibility(View.GONE);
                    }
                }
            });
        }

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep the microphone muted while the player is in the foreground
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(getBaseContext().AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy repeats the unmute from onPause, restoring the microphone whether or not
        // onPause already did.
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(getBaseContext().AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unmuting on pause pairs with the mute in onResume, so the microphone is not left muted
        // while another screen is in front.
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(getBaseContext().AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        super.onPause();
    }
}
