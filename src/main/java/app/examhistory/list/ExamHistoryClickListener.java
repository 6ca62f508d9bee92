/*
 * Starts ExamHistoryDetails from the ExamHistory activity held as the adapter's listener, passing
 * the clicked model's exam type under exam_type.
 */
package app.examhistory.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.career.Model.ExamHistoryModel;

import java.util.Objects;

public class ExamHistoryClickListener implements View.OnClickListener {

    public final ExamHistoryAdapter adapter;
    public final ExamHistoryModel model;

    public ExamHistoryClickListener(ExamHistoryAdapter adapter, ExamHistoryModel model) {

        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // the listener is the hosting ExamHistory screen
        Activity activity = (ExamHistory) adapter.listener;
        // Casting null succeeds, so this check is what fails fast with a NullPointerException when
        // the adapter was built without a listener.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ExamHistoryDetails.class);
        intent.putExtra("exam_type", model.getExamType());
        activity.startActivity(intent);
    }
}
