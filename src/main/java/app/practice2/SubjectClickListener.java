/*
 * Opens Pq_Sub_2 for the tapped subject, passing its id as a string with the adapter's id and
 * level as int extras. The chosen subject id is first written to the adapter's shared subId field,
 * and the intent then reads it from there.
 */
package app.practice2;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectListAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectListAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Every click overwrites subId, so it holds the subject last tapped in any row.
        adapter.subId = String.valueOf(subject.getSub_id());
        Intent intent = new Intent(adapter.context, Pq_Sub_2.class);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("id", adapter.id);
        intent.putExtra("level", adapter.level);
        adapter.context.startActivity(intent);
    }
}
