/*
 * Handles the questions reply for the CurentAffairs_Questions activity. On success it flattens
 * every day's questions into one list, gives both the days and that list to the activity's
 * newsAdapter, and then notifies it. A null body, a false status or a network failure finishes the
 * activity and opens ConnectionFail, while a reply without results opens PageNotFound.
 */
package d.k.a.g.currentaffairs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.CurrentAffairs.CurentAffairs_Questions;
import com.alsavia.career.Model.Current_Afairs_Questions;
import com.alsavia.career.Model.Current_Affairs_Response;
import com.alsavia.career.Model.Current_Affairs_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the response from the Questions API and hands the results
 * to the question adapter of the host activity.
 */
public class QuestionsCallback implements Callback<Current_Affairs_Response> {

    /**
     * Every path casts this to CurentAffairs_Questions, so the host must be that activity.
     */
    public final CallbackHost.HostActivity host;

    public QuestionsCallback(CallbackHost callbackHost, CallbackHost.HostActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<Current_Affairs_Response> call, Response<Current_Affairs_Response> response) {
        Current_Affairs_Response resp = response.body();

        // qlist gathers the questions of every day in the reply; it replaces the adapter's
        // questions.
        ArrayList<Current_Afairs_Questions> qlist = new ArrayList<>();
        if (resp != null && resp.isStatus()) {
            List<Current_Affairs_Result> results = resp.getCurrent_affairs_results();
            if (results != null) {
                CurentAffairs_Questions activity = (CurentAffairs_Questions) host;

                // The cast needs the model to return an ArrayList.
                ArrayList<Current_Affairs_Result> qlist2 = (ArrayList<Current_Affairs_Result>) results;
                // Days are walked in reply order, so days with 2 and 3 questions give 5 entries
                // with the first day's two first. A day whose question list is null makes addAll
                // throw.
                for (Current_Affairs_Result result : qlist2)
                    qlist.addAll(result.getCurrent_afairs_questions());
                activity.newsAdapter.results = qlist2;
                activity.newsAdapter.questions = qlist;
                // Notified only after both fields are set, so the next layout sees the new
                // questions.
                activity.newsAdapter.notifyDataSetChanged();
            } else {
                ((CurentAffairs_Questions) host).finish();
                ((CurentAffairs_Questions) host).startActivity(
                        new Intent(((CurentAffairs_Questions) host), PageNotFound.class));
            }
        } else {
            ((CurentAffairs_Questions) host).finish();
            ((CurentAffairs_Questions) host).startActivity(
                    new Intent(((CurentAffairs_Questions) host), ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<Current_Affairs_Response> call, Throwable t) {
        ((CurentAffairs_Questions) host).finish();
        ((CurentAffairs_Questions) host).startActivity(
                new Intent(((CurentAffairs_Questions) host), ConnectionFail.class));
    }
}
