/*
 * Lists subject-wise results for one exam, either the top-level subjects or the children of one
 * parent subject. onCreate reads the exam ids, psc flag and parent id, sets up an empty
 * SummaryAdapter and sends one of four requests, each paired with a callback that also receives
 * the SummaryContracts presenter. This activity acts as the SubwiseHost, so the reply is shown
 * through showSubwiseResults, which swaps the adapter's list.
 */
package com.alsavia.career.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Model.PrSummerySubDetails_Response;
import com.alsavia.career.Model.Subwise_Result;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.practice.SubwiseSummaryCallbackA;
import app.practice.SubwiseSummaryCallbackB;
import app.practice.SummaryAdapter;
import app.practice.SummaryContracts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class PracticeSummerySub_Subwise extends BaseActivity implements SummaryAdapter.SummaryListener, SummaryContracts.SubwiseHost {
  public RecyclerView subsRecyclerView;
  public TextView titleText;
  public String examId;
  public SummaryAdapter adapter;
  public String resultJson;
  public SummaryContracts presenter;
  public CircularProgressBar progressBar;
  public boolean pscMode;
  public int pscExamId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_practice_summery_sub__subwise);

    subsRecyclerView = findViewById(R.id.subsRV);
    progressBar = findViewById(R.id.circularProgressBar);

    // Defaults to 0 when absent. The adapter is told whether this is a child level through
    // parentId > 0.
    int parentId = getIntent().getIntExtra("parent_id", 0);
    pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
    examId= getIntent().getStringExtra("exam_id");
    pscMode = getIntent().getBooleanExtra("isPsc", false);
    resultJson = getIntent().getStringExtra("result");


    titleText = findViewById(R.id.title);
    // In psc mode the title is cleared.
    if(pscMode)
      titleText.setText("");

    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",
        MODE_PRIVATE);
    int userId = sharedPreferences.getInt("user_id", 0);

    presenter = new SummaryContracts();

    // The adapter starts with an empty list and is filled only when the request answers.
    adapter = new SummaryAdapter(new ArrayList<>(), this, parentId > 0, this, userId,examId, pscMode, pscExamId);
    // set scrollable layout for recycler view
    subsRecyclerView.setLayoutManager(new LinearLayoutManager(subsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    subsRecyclerView.setAdapter(adapter);

    Log.e("PrSubSubDetails_Prsnter",
        "exam_id: " + examId + ", parent_id: " + parentId + ", userId: " + userId + "----------------------------");
    CareerApi api = ApiClient.getClient().create(CareerApi.class);
    Call<PrSummerySubDetails_Response> call;
    Callback<PrSummerySubDetails_Response> callback;
    // a parent id of 0 requests the top-level subjects
    if (pscMode) {
      // Psc requests are keyed by the numeric pscExamId, and the others by the string examId from
      // the Intent.
      call = parentId == 0 ? api.getPscExamSummaryParent("YOUR_API_KEY", pscExamId, userId) : api.getPscExamSummarySub("YOUR_API_KEY", pscExamId, parentId, userId);
      callback = new SubwiseSummaryCallbackB(presenter, this);
    } else {
      call = parentId == 0 ? api.getExamSummaryParent("YOUR_API_KEY", examId, userId) : api.getExamSummarySub("YOUR_API_KEY", examId, parentId, userId);
      callback = new SubwiseSummaryCallbackA(presenter, this);
    }
    call.enqueue(callback);
    }

  public void showSubwiseResults(List<Subwise_Result> list_parentSummery) {
    progressBar.setVisibility(View.GONE);
    // A null list opens PageNotFound while this activity stays open underneath. Otherwise the
    // adapter's list is replaced and the whole view is redrawn.
    if (list_parentSummery != null) {
                        adapter.results = list_parentSummery;
                        adapter.notifyDataSetChanged();


                    }else {
                        startActivity(new Intent(PracticeSummerySub_Subwise.this, PageNotFound.class));
                    }
  }

  public void onClickHome(View view) {
    finish();
  }
}
