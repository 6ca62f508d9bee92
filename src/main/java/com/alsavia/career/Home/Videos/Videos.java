/*
 * Lists the videos of one subject: onCreate sets up an empty VideosAdapter in a vertical
 * RecyclerView, shows the progress bar and sends a video request whose response is handed to
 * VideosCallback with the presenter and this activity as the view. The bookmark status and error
 * callbacks are empty, so both are ignored here.
 */
package com.alsavia.career.Home.Videos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.VideosResponse;
import com.alsavia.career.Model.VideosResult;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.BookmarkManager;
import app.adapters.VideosAdapter;
import app.adapters.VideosCallback;
import app.adapters.VideosContract;

import java.util.ArrayList;

public class Videos extends BaseActivity implements VideosContract.VideosView, BookmarkManager.BookmarkListener {
    public VideosAdapter videosAdapter;
    public VideosContract presenter;
    public CircularProgressBar progressBar;
    public VideosResult videosResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        videosAdapter = new VideosAdapter(new ArrayList<>(),this);
        presenter=new VideosContract();
        videosResult =new VideosResult();
        new VideosResponse();

        int videoId= videosAdapter.selectedId;

        // The user id comes from the same preferences file VideoPlayer reads; a missing value is
        // sent as 0.
        SharedPreferences sharedPreferences=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id",0);
        int instituteId= sharedPreferences.getInt("institute_id",0);

        // sub_id selects the subject whose videos are requested and defaults to 0 when the
        // launching intent omits it.
        int subId = getIntent().getIntExtra("sub_id",0);

        RecyclerView recyclerView=findViewById(R.id.videosRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(videosAdapter);

        ApiClient.getClient().create(CareerApi.class).getVideos("YOUR_API_KEY", subId, 1, 1, userId).enqueue(new VideosCallback(presenter, this));
    }

    /**
     * Home here only closes this activity, returning to whatever screen started it.
     */
    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void setStatus(int Bookmarkstatus) {

    }

    @Override
    public void showError(String message) {

    }
}
