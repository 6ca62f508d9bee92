/*
 * Fetches and shows the rank list for one exam, choosing one of two API endpoints from the isPsc
 * extra. The exam id, a pscType code and the flag come from the launching intent, while the user
 * and institute ids come from shared preferences. The response reaches showRank through
 * RankObserver and the presenter. showRank fills the top area with one rank entry's rank, name and
 * photo, then hands the full list to the adapter, or replaces this screen with PageNotFound when
 * the response has no rank entry.
 */
package com.alsavia.career.Home.SideMenu.RankList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.RankListResponse;
import com.alsavia.career.Model.Ranklist_Model;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;
import app.api.CareerApi;
import app.client.core.home.sidemenu.ranklist.RankListAdapter;
import app.client.core.home.sidemenu.ranklist.RankListPresenter;
import app.client.core.home.sidemenu.ranklist.RankObserver;

import java.util.ArrayList;
import java.util.List;

public class RankList extends BaseActivity implements RankListPresenter.RankListView {

    public RankListPresenter presenter;
    public RankListAdapter adapter;
    public int examId, pscType;
    public boolean isPsc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        examId=getIntent().getIntExtra("exam_id",0);
        pscType=getIntent().getIntExtra("pscType",0);
        // The fallback is the field's own value, false at this point, so a missing extra takes the
        // getRankList branch.
        isPsc=getIntent().getBooleanExtra("isPsc",isPsc);

        RecyclerView rankRecyclerView=findViewById(R.id.ranklistRV);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter=new RankListAdapter(new ArrayList<>());
        rankRecyclerView.setAdapter(adapter);

        SharedPreferences preferences=getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        int userId=preferences.getInt("user_id",0);
        int instituteId=preferences.getInt("institute_id",0);

        presenter=new RankListPresenter();
        // This branch also sends the institute id and pscType; the other endpoint takes only the
        // user id and exam id.
        if (isPsc)
            ApiClient.getClient().create(CareerApi.class).getPscRankList("YOUR_API_KEY",userId,examId,instituteId,pscType)
                    .enqueue(new RankObserver(presenter,this));
        else ApiClient.getClient().create(CareerApi.class).getRankList("YOUR_API_KEY",userId,examId)
                    .enqueue(new RankObserver(presenter,this));
    }

    /**
     * Runs as two separate steps, header first and list second; the list step still runs after the
     * else branch has called finish.
     */
    public void showRank(RankListResponse rankListResponse) {
        TextView rankTV=findViewById(R.id.rankTV);
        TextView nameTV=findViewById(R.id.nameTV);
        ImageView userImage=findViewById(R.id.userImage);
        Ranklist_Model ranklist_model=rankListResponse.getRank();
        if(ranklist_model!=null) {
            rankTV.setText(String.valueOf(ranklist_model.getRank()));
            nameTV.setText(ranklist_model.getName());
            // The stored image value is appended to a fixed upload path, and Picasso loads the
            // result into the header image asynchronously.
            String userImageUrl = "https://app.example/my/uploads/student_reg/" + ranklist_model.getImage();
            Picasso.get().load(userImageUrl).into(userImage, null);
        }

        else
        {
            // Closing this screen while opening PageNotFound means Back from PageNotFound does not
            // return to an empty rank list.
            finish();
            startActivity(new Intent(this,PageNotFound.class));
        }
        List<Ranklist_Model> ranklistModels = rankListResponse.getRanklistModels();
        if (ranklistModels != null) {
            // The adapter's list field is replaced by the response's list itself, then every row
            // is redrawn; a null list leaves the previous list, which starts empty, in place.
            adapter.rankList = ranklistModels;
            adapter.notifyDataSetChanged();
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
