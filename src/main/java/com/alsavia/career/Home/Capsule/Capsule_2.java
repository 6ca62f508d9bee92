/*
 * Second level of capsule browsing: for the subject given by sub_id, it shows child subjects in a
 * two-column grid under an "All in" header and the subject icon loaded by Picasso. SubjectsFetcher
 * loads the children with that sub_id and type and reports back through onSubjectsLoaded or
 * onError. Tapping the parent header opens Capsule_3 for the subject itself, marked with status 1.
 */
package com.alsavia.career.Home.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;
import com.squareup.picasso.Picasso;

import app.subject.capsule.CapsuleSubjectAdapter;
import app.subject.capsule.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class Capsule_2 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectsFetcher capsulePresenter;
    public CapsuleSubjectAdapter capsule2Adapter;
    /**
     * subName and iconPath come from the "sub_name" and "icon" extras; subId is kept as a field
     * because onClickParent forwards it later.
     */
    public String subName, iconPath;
    public int subId;
    public CircularProgressBar progressBar;
    public TextView subTitleView;
    public ImageView iconView;
    public RelativeLayout parentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Get the type from last activity
        int type = getIntent().getIntExtra("type", 0);

        // Also get the subId
        subId = getIntent().getIntExtra("sub_id", 0);

        // Also get the sub_name
        subName = getIntent().getStringExtra("sub_name");

        iconPath = getIntent().getStringExtra("icon");

        // Add the adapter
        ArrayList<SubjectsResult> subjects = new ArrayList<>();
        // The list starts empty and is replaced in onSubjectsLoaded; the type is the same one sent
        // to the fetch.
        capsule2Adapter = new CapsuleSubjectAdapter(subjects, this, type);

        // Start fetching data
        capsulePresenter = new SubjectsFetcher();

        subTitleView = findViewById(R.id.subParent);
        parentLayout = findViewById(R.id.parent);

        iconView = findViewById(R.id.allin_icon);

        // iconPath is appended directly to the subject crop upload path.
        Picasso.get()
                .load("https://institute-portal.example/my/uploads/subject/crop/" + iconPath)
                .into(iconView, null);

        // And add that adapter to capsulesRV
        RecyclerView capsule2RV = findViewById(R.id.capsule_2RV);

        // Use grid layout
        GridLayoutManager gLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        capsule2RV.setLayoutManager(gLayoutManager);

        // Add the adapter
        capsule2RV.setAdapter(capsule2Adapter);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int instituteId = prefs.getInt("institute_id", 0);

        // We need to load the subcategories now
        capsulePresenter.loadSubjects(this, subId, type,
                0, instituteId);

        subTitleView.setText("All in "+subName);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse) {

        if(subjects!=null) {

            // We have received the data about the subjects
            // Let's put this data into the adapter
            capsule2Adapter.subjects = (ArrayList<SubjectsResult>) subjects;
            capsule2Adapter.notifyDataSetChanged();

        } else {

            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }

        if(subjects == null) {

            // Hides the parent header on the null path as well, after finish has already been
            // requested.
            parentLayout.setVisibility(View.GONE);
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {

        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Click handler for the parent header; it forwards subId with status 1, which Capsule_3 reads
     * and otherwise treats as 0.
     */
    public void onClickParent(View view) {

        // Go to Capsule_3 to show the subjects of this parent
        Intent intent = new Intent(this, Capsule_3.class);
        intent.putExtra("sub_id", subId);
        // Also pass the status that this is actually a parent
        intent.putExtra("status", 1);
        startActivity(intent);
    }
}
