/*
 * Handles a tap on a question's bookmark star. It picks one of three ways to record the bookmark,
 * then flips the row's shown status at once and asks the adapter to redraw that row. The adapter
 * supplies the state it reads: the mode flags, the names and ids sent with each request, its
 * BookmarkManager, and a context that must implement BookmarkManager.BookmarkListener.
 */
package app.qna;

import android.view.View;

import app.api.ApiClient;
import app.api.CareerApi;
import app.ui.BookmarkManager;
import app.ui.BookmarkStatusCallback;

import com.alsavia.career.Model.QnAResult;

public class BookmarkClickListener implements View.OnClickListener {

    public final QuestionAdapter adapter;
    public final QnAResult result;
    public final int resultId;
    public final int position;

    public BookmarkClickListener(QuestionAdapter adapter, QnAResult result, int resultId, int position) {
        this.adapter = adapter;
        this.result = result;
        this.resultId = resultId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stored on the adapter rather than passed along because every branch below reads it back
        // from there, so the last click decides its value.
        adapter.bookmarkType = result.getBookmark_type();

        // The subject flag is checked first, so when both flags are true the subject request wins.
        // With neither flag set, the bookmark goes through the BookmarkManager instead of a remote
        // call.
        if (adapter.useSubjectBookmark) {
            ApiClient.getRetrofit().create(CareerApi.class).getLearningBookmark(
                    "YOUR_API_KEY",
                    adapter.type,
                    adapter.topicName,
                    adapter.bookmarkType,
                    resultId
            ).enqueue(new BookmarkStatusCallback(adapter.repository, (BookmarkManager.BookmarkListener) adapter.context));
        } else if (adapter.useLdcBookmark) {
            ApiClient.getRetrofit().create(CareerApi.class).getBookmarkU(
                    "YOUR_API_KEY",
                    adapter.type,
                    adapter.subjectName,
                    adapter.subId,
                    adapter.bookmarkType,
                    resultId
            ).enqueue(new BookmarkStatusCallback(adapter.repository, (BookmarkManager.BookmarkListener) adapter.context));
        } else {
            adapter.repository.updateBookmark(
                    (BookmarkManager.BookmarkListener) adapter.context,
                    adapter.type,
                    adapter.bookmarkType,
                    resultId
            );
        }

        // The toggle runs right after the request is queued, without waiting for its answer:
        // status 0 becomes 1, and any other value becomes 0.
        if (result.getBookmark_status() == 0) {
            adapter.questions.get(position).setBookmark_status(1);
        } else {
            adapter.questions.get(position).setBookmark_status(0);
        }
        adapter.notifyItemChanged(position);
    }
}
