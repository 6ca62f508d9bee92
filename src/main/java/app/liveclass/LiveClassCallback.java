/*
 * Handles the reply to a live class list request for the ClassNew screen. A reply with status true
 * and a non-null list replaces the adapter's list and redraws it. Status true with no list closes
 * the screen and opens PageNotFound. A false status, a null body or a failed call closes it and
 * opens ConnectionFail.
 */
package app.liveclass;

import android.content.Intent;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.LiveClass.ClassNew;
import com.alsavia.career.Model.LiveClassResponse;
import com.alsavia.career.Model.LiveClassResult;
import com.alsavia.career.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the live class list and fills the adapter of the ClassNew screen, or shows an error page on failure.
 */
public class LiveClassCallback implements Callback<LiveClassResponse> {
    /**
     * Every path casts this listener to ClassNew, so it must be that activity or the cast throws
     * ClassCastException.
     */
    public final LiveClassContract.LiveClassLoadListener listener;

    @Override
    public void onResponse(Call<LiveClassResponse> call, Response<LiveClassResponse> response) {
        LiveClassResponse body = response.body();
        if (body == null) {
            // A null body is treated like a network failure and opens the connection error screen.
            ClassNew classNew = (ClassNew) this.listener;
            classNew.finish();
            classNew.startActivity(new Intent(classNew, ConnectionFail.class));
            return;
        }
        if (body.isStatus()) {
            LiveClassContract.LiveClassLoadListener liveClassLoadListener = this.listener;
            List<LiveClassResult> liveClassResults = body.getLiveClassResults();
            ClassNew classNew = (ClassNew) liveClassLoadListener;
            if (liveClassResults != null) {
                // The adapter now holds the response's own list object. notifyDataSetChanged
                // rebinds every row, which also restarts the row timers.
                classNew.adapter.classes = (liveClassResults);
                classNew.adapter.notifyDataSetChanged();
            } else {
                classNew.finish();
                classNew.startActivity(new Intent(classNew, PageNotFound.class));
            }
        } else {
            ClassNew classNew2 = (ClassNew) this.listener;
            // Finishing first keeps back navigation from returning to the failed ClassNew screen.
            classNew2.finish();
            classNew2.startActivity(new Intent(classNew2, ConnectionFail.class));
        }
    }

    public LiveClassCallback(LiveClassContract contract, LiveClassContract.LiveClassLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<LiveClassResponse> call, Throwable t) {
        ClassNew classNew = (ClassNew) this.listener;
        classNew.finish();
        classNew.startActivity(new Intent(classNew, ConnectionFail.class));
    }
}
