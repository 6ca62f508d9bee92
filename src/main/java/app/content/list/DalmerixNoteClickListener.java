/*
 * Opens DalmerixNoteView for a tapped note title, passing the result's title and description as
 * the "title" and "description" extras. When NetworkUtil reports the device offline, the tap does
 * nothing and shows no message.
 */
package app.content.list;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.career.Model.DALMERIXResult;


// ClickListener to open DalmerixNoteView in DalmerixNoteAdapter
public class DalmerixNoteClickListener implements View.OnClickListener {
    public final DalmerixNoteAdapter adapter;
    public final DALMERIXResult dalmerixResult;

    public DalmerixNoteClickListener(DalmerixNoteAdapter adapter, DALMERIXResult dalmerixResult) {
        this.adapter = adapter;
        this.dalmerixResult = dalmerixResult;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isOnline(adapter.context)) {
            Intent intent = new Intent(adapter.context, DalmerixNoteView.class);
            intent.putExtra("title", dalmerixResult.getTitle());
            // The same description field is what HintClickListener shows as a question's hint.
            intent.putExtra("description", dalmerixResult.getDescription());
            adapter.context.startActivity(intent);
        }
    }
}
