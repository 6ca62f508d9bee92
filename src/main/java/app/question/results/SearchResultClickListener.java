/*
 * Click handler for one row of the mixed search list that routes on the result's type. Type 1
 * opens Capsule_4 with the heading and description; 3 opens Subjects_4 and 5 opens VideoPlayer,
 * and both of these also receive the url. Types 4, 6 and 7 show an AnswerDialog for the result,
 * and any other type does nothing.
 */
package app.question.results;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_4;
import com.alsavia.career.Home.Subjects.Subjects_4;
import com.alsavia.career.Home.Videos.VideoPlayer;
import com.alsavia.career.Model.Search_Result;

public class SearchResultClickListener implements View.OnClickListener {
    public final SearchAllAdapter adapter;
    public final int type;
    public final Search_Result result;

    public SearchResultClickListener(SearchAllAdapter adapter, int type, Search_Result result) {
        this.adapter = adapter;
        this.type = type;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the activity cases break out to the shared startActivity below; the dialog cases
        // and default return early, so intent is always assigned when that line is reached.
        switch (type) {
            case 1:
                intent = new Intent(adapter.context, Capsule_4.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                break;
            case 3:
                intent = new Intent(adapter.context, Subjects_4.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                intent.putExtra("file_name",result.getUrl());
                break;
            case 5:
                intent = new Intent(adapter.context, VideoPlayer.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                intent.putExtra("video_url",result.getUrl());
                break;
            case 4:
                // Cases 4, 6 and 7 build the same AnswerDialog from the adapter's context and the
                // whole result.
                Dialog answerDialog = new AnswerDialog(adapter.context, result);
                answerDialog.show();
                return;
            case 6:
                Dialog answerDialog2 = new AnswerDialog(adapter.context,result);
                answerDialog2.show();
                return;
            case 7:
                Dialog answerDialog3 = new AnswerDialog(adapter.context,result);
                answerDialog3.show();
                return;
            default:
                return;
        }

        adapter.context.startActivity(intent);
    }
}
