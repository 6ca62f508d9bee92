/*
 * Handles the Retrofit reply for the question list. A body whose status flag is true has its
 * results placed in the host screen's adapter, which is then redrawn. If that result list is null,
 * the screen closes and a not-found page opens instead. A null body, a false status or a network
 * failure closes the screen and opens a connection-failure page. Every path casts the host to
 * DailyEventsNews, so the callback only works when that activity is the host. The container
 * argument is not stored.
 */
package app.qna2;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.DailyEvents.DailyEventsNews;
import com.alsavia.career.Model.CA_Quest_Response;
import com.alsavia.career.Model.CA_Quest_Result;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallback implements Callback<CA_Quest_Response> {

    public final QnaContainer.QnaHost holder;

    public QnaResponseCallback(QnaContainer container, QnaContainer.QnaHost holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<CA_Quest_Response> call, Response<CA_Quest_Response> response) {
        CA_Quest_Response data = response.body();

        if (data != null && data.isStatus()) {
            List<CA_Quest_Result> questions = data.getCa_quest_results();
            DailyEventsNews news = (DailyEventsNews) holder;
            if (questions != null) {
                QnaAdapter adapter = news.adapter;
                // The cast requires the parsed list to be an ArrayList; any other List type throws
                // ClassCastException here.
                adapter.questions = (ArrayList<CA_Quest_Result>) questions;
                adapter.notifyDataSetChanged();
            } else {
                // The screen is closed and the not-found page started from it, so the user lands
                // on that page rather than returning to an empty list.
                news.finish();
                news.startActivity(new Intent(news, PageNotFound.class));
            }

        } else {
            Activity activity = (DailyEventsNews) holder;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<CA_Quest_Response> call, Throwable t) {
        Activity activity = (DailyEventsNews) holder;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }

}
