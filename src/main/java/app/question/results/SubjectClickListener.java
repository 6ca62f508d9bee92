/*
 * Click handler for one subject search row: it starts Subjects_4 from the adapter's context,
 * passing the result's heading, description, and its url under the file_name key.
 */
package app.question.results;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Subjects.Subjects_4;
import com.alsavia.career.Model.Search_Result;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectSearchAdapter adapter;
    public final Search_Result result;

    public SubjectClickListener(SubjectSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Subjects_4.class);
        intent.putExtra("heading",result.getHeading());
        intent.putExtra("description",result.getDescription());
        intent.putExtra("file_name",result.getUrl());
        adapter.context.startActivity(intent);
    }
}
