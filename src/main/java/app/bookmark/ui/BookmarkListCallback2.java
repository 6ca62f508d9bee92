/*
 * Handles the reply to the bookmark list request and drives the screen that asked for it. The view
 * given to the constructor is cast to the Bookmark_1 activity, so it must be one. A good reply
 * with rows fills that activity's adapter. A good reply with no rows swaps to the not-found
 * screen. A bad reply or a failed call swaps to the connection-fail screen, with isMaintenance set
 * to true or false.
 */
package app.bookmark.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.career.Model.BookmarkModel;
import com.alsavia.career.Model.BookmarkResponse;
import com.alsavia.career.PageNotFound;

import java.util.ArrayList;
import java.util.List;

public class BookmarkListCallback2 implements Callback<BookmarkResponse> {
    public final BookmarkListContract.BookmarkListView bookmarkView;

    public BookmarkListCallback2(BookmarkListContract contract, BookmarkListContract.BookmarkListView bookmarkView) {
        this.bookmarkView = bookmarkView;
    }

    @Override
    public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
        BookmarkResponse body = response.body();
        // A null body counts the same as a false status: both go to the maintenance branch.
        if (body != null && body.isStatus()) {
            List<BookmarkModel> result = body.getResult();
            Bookmark_1 activity = (Bookmark_1) bookmarkView;
            if (result != null && !result.isEmpty()) {
                BookmarkAdapter adapter = activity.capsuleAdapter;
                // The adapter's list is replaced by the reply's own list, and then the whole list
                // is redrawn.
                adapter.bookmarks = (ArrayList) result;
                adapter.notifyDataSetChanged();
            } else {
                activity.finish();
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
            // The progress bar is hidden for both outcomes of a good reply.
            activity.progressBar.setVisibility(View.GONE);
        } else {
            Activity activity = (Bookmark_1) bookmarkView;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
        Activity activity = (Bookmark_1) bookmarkView;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
