/*
 * Lists the child subjects of one parent subject in a two-column grid. onCreate reads type, sub_id
 * and sub_name from the intent, shows the spinner, attaches an empty CapSubjectsAdapter, and asks
 * SubjectsApiClient for the subjects under sub_id with this activity as callback. showSubjects
 * swaps the adapter's list in, or on a null list closes this screen and opens PageNotFound;
 * showError takes that same null path. Tapping the parent heading opens Capsule_3 for the same
 * subject.
 */
package com.alsavia.career.CGB;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brivivia.CapSubjectsAdapter;
import app.content.SubjectsApiClient;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.Capsule.Capsule_3;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import java.util.ArrayList;
import java.util.List;

public class CgbSubSubjects extends BaseActivity implements SubjectsApiClient.SubjectsCallback {

    public SubjectsApiClient presenter;
    public CapSubjectsAdapter adapter;
    public TextView subParentView;
    public int subId;
    public String subName;
    public CircularProgressBar progressBar;
    public RelativeLayout parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgb_sub_subjects);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Both int extras default to 0 when absent.
        int taskType = getIntent().getIntExtra("type",0);
        subId = getIntent().getIntExtra("sub_id",0);
        subName = getIntent().getStringExtra("sub_name");
        String subIcon = getIntent().getStringExtra("icon");

        // The adapter starts empty so the grid can be attached before the network reply arrives;
        // showSubjects replaces its items later.
        adapter = new CapSubjectsAdapter(new ArrayList<SubjectsResult>(),this,taskType);
        presenter = new SubjectsApiClient();

        subParentView = findViewById(R.id.subParent);
        parentLayout = findViewById(R.id.parent);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Institute id stored under "user_and_institute_id", the same preferences the messaging
        // service reads; 0 when nothing was saved, and 0 is still sent.
        int iId = sharedPreferences.getInt("institute_id",0);

        // The reply comes back asynchronously through showSubjects or showError on this activity.
        presenter.loadSubjects(this,subId,2,0,iId);
        // With no sub_name extra this reads "All in null".
        subParentView.setText("All in "+subName);
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjectsResults, SubjectsResponse response) {
        if (subjectsResults != null){
            // The cast holds only if the client delivers an ArrayList; any other List type throws
            // ClassCastException here.
            adapter.items = (ArrayList<SubjectsResult>) subjectsResults;
            adapter.notifyDataSetChanged();
        }
        else {
            // finish() removes this screen from the back stack, so Back from PageNotFound does not
            // return to an empty grid.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        if (subjectsResults == null){
            // The null case also hides the content while the activity is closing.
            parentLayout.setVisibility(View.GONE);
        }
        // The spinner is hidden on both the success path and the null path.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Errors are handled like a failed load and lead to the page-not-found screen.
     */
    @Override
    public void showError(String error) {
        showSubjects(null, null);
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Opens Capsule_3 for the parent subject with status 1 and leaves this screen on the stack.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(this, Capsule_3.class);
        intent.putExtra("sub_id",subId);
        intent.putExtra("status",1);
        startActivity(intent);
    }
}
