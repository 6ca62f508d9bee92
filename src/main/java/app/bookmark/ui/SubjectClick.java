/*
 * Opens a detail screen for a tapped BookmarkedSubjectsAdapter row. When the adapter's subjectId
 * is 6 it starts Subjects_4 with the file name and puts the heading under "heading"; otherwise it
 * starts Capsule_4 with the heading and puts the description under "description". The chosen key
 * and value go into one shared putExtra at the end.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule_4;
import com.alsavia.career.Home.Subjects.Subjects_4;

// Item Click listener
class SubjectClick implements View.OnClickListener {

    private final BookmarkedSubjectsAdapter adapter;
    private final int position;

    SubjectClick(BookmarkedSubjectsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String key = "heading";
        String value;
        if(adapter.subjectId == 6) {
            // This branch also stores title and subtitle on the adapter, so those fields hold the
            // last tapped row's values.
            adapter.title = adapter.items.get(position).getFile_name();
            adapter.subtitle = adapter.items.get(position).getHeading();
            intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.title);
            value = adapter.subtitle;
        } else{
            intent = new Intent(adapter.context, Capsule_4.class);
            intent.putExtra("heading", adapter.items.get(position).getHeading());
            value = adapter.items.get(position).getDescription();
            key = "description";
        }
        intent.putExtra(key, value);
        adapter.context.startActivity(intent);
    }
}
