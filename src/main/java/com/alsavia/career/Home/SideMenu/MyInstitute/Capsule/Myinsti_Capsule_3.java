/*
 * Third capsule level: lists the capsule entries of one subject vertically. onCreate reads the
 * subject id from the sub_id extra, which is 0 if absent, and attaches an empty CapsuleAdapter. It
 * then enqueues a CareerApi capsule request for that subject and the institute id stored in shared
 * preferences. CapsuleResponseCallback receives both the CapsuleContract instance and this
 * activity as its CapsuleContract.ResultListener.
 */
package com.alsavia.career.Home.SideMenu.MyInstitute.Capsule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.CareerApi;
import app.institute.capsule.CapsuleAdapter;
import app.institute.capsule.CapsuleContract;
import app.institute.capsule.CapsuleResponseCallback;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.MyInstiCapsuleResponse;
import com.alsavia.career.Model.MyInsti_CapsuleResult;
import com.alsavia.career.R;

import java.util.ArrayList;

public class Myinsti_Capsule_3 extends BaseActivity implements CapsuleContract.ResultListener {

    public CapsuleAdapter adapter;
    public CapsuleContract contract;
    public int subId;
    public MyInsti_CapsuleResult result;

    /**
     * Closes this screen, so the activity below it in the back stack shows again.
     */
    public void onClickMyinsti_Capsule_2(View view) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_3);

        subId = getIntent().getIntExtra("sub_id", 0);
        MyInstiCapsuleResponse response = new MyInstiCapsuleResponse();
        result = new MyInsti_CapsuleResult();
        adapter = new CapsuleAdapter(this, new ArrayList<>());
        contract = new CapsuleContract();

        RecyclerView recyclerView = findViewById(R.id.capsule_3RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        subId = getIntent().getIntExtra("sub_id", 0);
        Log.e("cap3 start", "onCreate: "+subId);

        // The request runs after the adapter is attached, for the user's own institute; results
        // reach this activity through the callback, which is given the contract and this listener.
        int instiId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        // enqueue runs the call asynchronously, so onCreate returns before any capsule data
        // arrives, and the adapter stays empty until then.
        ApiClient.getClient().create(CareerApi.class).getInstituteCapsule("YOUR_API_KEY", 1, instiId, subId).enqueue(new CapsuleResponseCallback(contract, this));
    }
}
