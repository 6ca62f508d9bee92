/*
 * Shows the photos of one album, chosen by the album_id extra, in a two-column staggered grid.
 * onCreate reads that id and gives it to the PhotoAdapter. It then attaches the adapter with the
 * same spacing decoration the album list uses. Finally it enqueues an asynchronous CareerApi
 * gallery request for that album. PhotoResponseCallback receives the PhotoContract instance and
 * this activity as its PhotoContract.ResultListener.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiClient;
import app.api.CareerApi;
import app.career.core.ui.menu.institute.gallery.PhotoAdapter;
import app.career.core.ui.menu.institute.gallery.PhotoContract;
import app.career.core.ui.menu.institute.gallery.PhotoResponseCallback;
import app.career.core.ui.menu.institute.gallery.SubDetailsCallback;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.MyInsti_Gallery_Response;
import com.alsavia.career.Model.MyInsti_Gallery_Result;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Myinsti_Gallery_2 extends BaseActivity implements PhotoContract.ResultListener {

    public MyInsti_Gallery_Result albumResult;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public PhotoContract contract;
    public int albumId;

    /**
     * Closes this screen, returning to whichever activity lies below it in the back stack.
     */
    public void onClickMyinsti_Gallery(View view) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__gallery_2);

        // A missing extra gives album id 0, and that value is still sent to both the adapter and
        // the request.
        albumId = getIntent().getIntExtra("album_id", 0);
        MyInsti_Gallery_Response myInsti_gallery_response = new MyInsti_Gallery_Response();
        albumResult = new MyInsti_Gallery_Result();
        contract = new PhotoContract();
        adapter = new PhotoAdapter(new ArrayList<>(), this, albumId);

        recyclerView = findViewById(R.id.masonry_grid);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Add item decoration for spacing
        int spacing = 16;
        recyclerView.addItemDecoration(new SubDetailsCallback(spacing));

        // Fetch data from API
        Log.e("TAG", "getInstitute: id:" + albumId);
        ApiClient.getClient().create(CareerApi.class).getInstituteGallery("YOUR_API_KEY", albumId).enqueue(new PhotoResponseCallback(contract, this));
    }
}
