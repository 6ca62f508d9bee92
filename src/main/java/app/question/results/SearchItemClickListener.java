/*
 * Opens VideoPlayer for one search result when its row is tapped, passing heading, description and
 * video_url extras and starting it from the adapter's context.
 */
package app.question.results;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.Search_Result;

public class SearchItemClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;
    public final Search_Result result;

    public SearchItemClickListener(SearchResultAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // adapter.context has to be able to start an activity, as the activity the fragment passes
        // in can.
        Intent j = new Intent(adapter.context, VideoPlayer.class);
        j.putExtra("heading", result.getHeading());
        j.putExtra("description", result.getDescription());
        j.putExtra("video_url", result.getUrl());
        adapter.context.startActivity(j);
    }
}
