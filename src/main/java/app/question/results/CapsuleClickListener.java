/*
 * Click handler for one capsule search row: it opens Capsule_4 from the adapter's context, passing
 * the row's url as file_name along with its heading and description.
 */
package app.question.results;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_4;
import com.alsavia.career.Model.Search_Result;

public class CapsuleClickListener implements View.OnClickListener {
    public final CapsuleSearchAdapter adapter;
    public final Search_Result result;

    public CapsuleClickListener(CapsuleSearchAdapter adapter, Search_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Capsule_4.class);
        intent.putExtra("file_name", result.getUrl());
        intent.putExtra("heading", result.getHeading());
        intent.putExtra("description", result.getDescription());
        adapter.context.startActivity(intent);
    }
}
