/*
 * Shows the institute's photo albums in a two-column staggered grid. onCreate builds an empty
 * AlbumAdapter and a SubSubDetailsCallback instance, then attaches the adapter along with a
 * spacing decoration. It then enqueues a CareerApi album request for the institute id kept in
 * shared preferences. AlbumResponseCallback is given both that instance and this activity as its
 * SubSubDetailsCallback.ResultListener, and the request finishes only after onCreate has returned.
 * onClickMyinstitute closes the screen.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.ui.menu.institute.gallery.AlbumAdapter;
import app.career.core.ui.menu.institute.gallery.AlbumResponseCallback;
import app.career.core.ui.menu.institute.gallery.SubDetailsCallback;
import app.career.core.ui.menu.institute.gallery.SubSubDetailsCallback;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.MyInsti_Album_Response;
import com.alsavia.career.Model.MyInsti_Album_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Myinsti_Gallery extends BaseActivity implements SubSubDetailsCallback.ResultListener
{

    public MyInsti_Album_Result albumResult;
    public RecyclerView recyclerView;
    public AlbumAdapter adapter;
    /**
     * Created in onCreate before the request and passed into AlbumResponseCallback, so it must
     * exist before enqueue runs.
     */
    public SubSubDetailsCallback fetcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__gallery);

        MyInsti_Album_Response myInsti_album_response = new MyInsti_Album_Response();
        albumResult = new MyInsti_Album_Result();
        fetcher = new SubSubDetailsCallback();
        adapter = new AlbumAdapter(new ArrayList<>(),this);

        recyclerView = findViewById(R.id.masonry_grid);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Add item decoration for spacing
        int spacing = 16;
        // SubDetailsCallback is used here as an item decoration. The spacing value 16 is passed to
        // it unchanged, and its unit depends on that class.
        recyclerView.addItemDecoration(new SubDetailsCallback(spacing));

        // Fetch data from API
        int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        Log.e("TAG", "getInstitute: id:" + instituteId);
        // The albums of the user's own institute; the callback routes results through the fetcher
        // to this listener.
        ApiClient.getClient().create(CareerApi.class).getInstituteAlbum("YOUR_API_KEY", instituteId).enqueue(new AlbumResponseCallback(fetcher, this));
    }

    public void onClickMyinstitute(View view) { finish(); }
}
