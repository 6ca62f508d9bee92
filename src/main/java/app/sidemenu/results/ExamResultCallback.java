/*
 * Handles the reply to an exam-results request and routes the screen by outcome. A body with a
 * true status and a result list gives that list to the exam list's adapter and refreshes it. A
 * true status without a list replaces the screen with PageNotFound. A missing body, a false status
 * or a network failure replaces it with ConnectionFail. The stored view is cast to
 * AllKeralaExamList or Activity, so it must be that activity.
 */
package app.sidemenu.results;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.career.Model.AllKeralaExamResponse;
import com.alsavia.career.Model.AllKeralaExamResult;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultCallback implements Callback<AllKeralaExamResponse>
{

    public final ExamListContract.ExamListView listener;

    public ExamResultCallback(ExamListContract contract, ExamListContract.ExamListView view)
    {
        listener = view;
    }


    @Override
    public void onResponse(Call<AllKeralaExamResponse> call, Response<AllKeralaExamResponse> response) {

        AllKeralaExamResponse res = response.body();
        if(res != null && res.isStatus()) {
            List<AllKeralaExamResult> results = res.getAllKeralaExamResults();
            AllKeralaExamList examList = (AllKeralaExamList) listener;
            if (results != null) {
                ExamResultAdapter adapter = examList.examAdapter;
                // The cast succeeds only if the parsed list object is an ArrayList. Assigning the
                // list does not redraw the rows, so notifyDataSetChanged must follow.
                adapter.results = (ArrayList<AllKeralaExamResult>) results;
                adapter.notifyDataSetChanged();
            } else {
                // Finishing the list screen drops it from the back stack, so Back from
                // PageNotFound does not return to it.
                examList.finish();
                examList.startActivity(new Intent(examList, PageNotFound.class));
            }
            // The spinner is hidden only on this true-status path; the other paths close the
            // activity instead.
            examList.loadSpinner.setVisibility(View.GONE);
        }
        else{
            ((Activity) listener).finish();
            ((Activity) listener).startActivity(new Intent(((Activity) listener),ConnectionFail.class));
        }
    }

    /**
     * Any transport or conversion failure gets the same treatment as a bad body: the list closes
     * and ConnectionFail opens.
     */
    @Override
    public void onFailure(Call<AllKeralaExamResponse> call, Throwable t) {

        ((Activity) listener).finish();
        ((Activity) listener).startActivity(new Intent(((Activity) listener),ConnectionFail.class));
    }
}
