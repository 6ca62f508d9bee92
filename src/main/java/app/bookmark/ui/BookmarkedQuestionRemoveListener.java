/*
 * Asks the user to confirm, then removes one bookmarked question both by a request and from the
 * adapter's list. Only Yes acts; No just closes the dialog. Which request is sent depends on the
 * adapter's editable flag, and either way the reply reaches the adapter's listener.
 */
package app.bookmark.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.career.Model.Bm_List_Result;

import app.api.ApiClient;
import app.api.CareerApi;

public class BookmarkedQuestionRemoveListener implements View.OnClickListener {
    public final QuestionAdapter3 adapter;
    public final Bm_List_Result result;

    public BookmarkedQuestionRemoveListener(QuestionAdapter3 adapter, Bm_List_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
        dialog.setTitle("Remove Item");
        dialog.setMessage("Do you want to remove this from your bookmarked list ?");
        dialog.setNegativeButton("No", null);
        DialogInterface.OnClickListener onConfirm = (dlg, which) -> {
            // Editable lists send the learning bookmark request with list type, title, bookmark
            // type and id; other lists go through saveBookmark with the adapter's subject id.
            if (adapter.editable) {
                ApiClient.getRetrofit()
                        .create(CareerApi.class)
                        .getLearningBookmark("YOUR_API_KEY", adapter.listType, adapter.title,
                                result.getBookmark_type(), result.getId())
                        .enqueue(new BookmarkResponseCallback(adapter.requester, adapter.listener));
            } else {
                adapter.requester.saveBookmark(adapter.listener, adapter.listType, adapter.subjectId, result.getId());
            }
            // The row is dropped at once without waiting for the reply. The index is looked up
            // again at click time, so a list that shifted since binding is handled, and an item
            // already gone is skipped.
            int index = adapter.questions.indexOf(result);
            if (index >= 0) {
                adapter.questions.remove(result);
                adapter.notifyItemRemoved(index);
            }
        };
        dialog.setPositiveButton("Yes", onConfirm);
        dialog.show();
    }
}
