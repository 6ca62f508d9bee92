/*
 * Receives the Retrofit reply for the exam-history request and updates the host screen, which it
 * casts to OfflineExamList. A true status with a list replaces the adapter's exams and redraws
 * them. A true status with no list closes the screen and opens PageNotFound, but only when the
 * adapter is empty. A false status, a null body or a network failure each close the screen and
 * open ConnectionFail.
 */
package app.institute.examhistory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineExamList;
import com.alsavia.career.Model.ExamHistoryDetails_Model;
import com.alsavia.career.Model.ExamHistoryResponse;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryCallback implements Callback<ExamHistoryResponse> {

    /**
     * Must be an OfflineExamList at runtime, because every branch casts it to that class.
     */
    public final ExamHistoryContract.ExamHistoryHost activity;
    public ExamHistoryCallback(ExamHistoryContract contract,ExamHistoryContract.ExamHistoryHost activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
        ExamHistoryResponse res=response.body();
        // A null body is handled like a connection failure.
        if(res!=null) {
            if (res.isStatus()) {
                List<ExamHistoryDetails_Model> models = res.getExamHistoryDetails_models();
                OfflineExamList list = (OfflineExamList) activity;
                if (models != null) {
                    // The returned list itself is stored, not a copy, and it must be an ArrayList
                    // for this cast to succeed.
                    list.adapter.exams = (ArrayList<ExamHistoryDetails_Model>) models;
                    list.adapter.notifyDataSetChanged();
                } else if (list.adapter.getItemCount() == 0) {
                    list.finish();
                    list.startActivity(new Intent(list, PageNotFound.class));
                }
                // Runs after both sub-cases, so the loading view is hidden whether or not a list
                // arrived.
                list.loadingView.setVisibility(View.GONE);
            } else {
                Activity host = (OfflineExamList) activity;
                host.finish();
                host.startActivity(new Intent(host, ConnectionFail.class));
            }
        } else {
            Activity host = (OfflineExamList) activity;
            host.finish();
            host.startActivity(new Intent(host, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
        Activity host = (OfflineExamList) activity;
        host.finish();
        host.startActivity(new Intent(host, ConnectionFail.class));
    }
}
