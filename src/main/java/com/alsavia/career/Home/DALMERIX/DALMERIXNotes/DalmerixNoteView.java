/*
 * Takes one of two paths in onCreate. With a title extra it shows the passed note at once;
 * otherwise it starts the fetch and leaves filling the views to DalmerixNoteCallback.
 */
package com.alsavia.career.Home.DALMERIX.DALMERIXNotes;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.api.ApiClient;
import app.api.CareerApi;
import app.dalmerix.note.DalmerixNoteCallback;
import app.dalmerix.note.DalmerixNoteContract;

/**
 * One DALMERIX note: a title and its text. Opened from a notes row with the note itself ("title",
 * "description"), or from a subject (DALMERIX_2/DALMERIX_3: "sub_id", "cls"), when the note of
 * that subject and class is fetched from Dalmerix_notes/get_notes (DalmerixNoteCallback fills
 * the views).
 */
public class DalmerixNoteView extends BaseActivity implements DalmerixNoteContract.DalmerixNoteView2 {

    public TextView titleView, descriptionView;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_note_view);

        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        progressBar = findViewById(R.id.circularProgressBar);

        // Only the title extra decides the path. A caller that passes a title but no description
        // gets an empty body text.
        if (getIntent().hasExtra("title")) {
            titleView.setText(getIntent().getStringExtra("title"));
            descriptionView.setText(getIntent().getStringExtra("description"));
            progressBar.setVisibility(View.GONE);
        } else {
            // This class never hides the spinner on this path; that is left to the callback.
            progressBar.setVisibility(View.VISIBLE);
            // A missing sub_id, cls or stored user id is sent as 0.
            int subId = getIntent().getIntExtra("sub_id", 0);
            int cls = getIntent().getIntExtra("cls", 0);
            int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
            ApiClient.getClient().create(CareerApi.class)
                    .getDalmerixNotes("YOUR_API_KEY", subId, cls, userId)
                    .enqueue(new DalmerixNoteCallback(new DalmerixNoteContract(), this));
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
