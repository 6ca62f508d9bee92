/*
 * Routes a tap on a SubjectSelectAdapter row. The subject is recorded in the adapter. Then sub 1
 * opens DALMERIX_3, notes mode opens DalmerixNoteView when online, and question mode opens
 * SelectQuestionNumber with count_type 1. All extras come from the adapter's fields at tap time.
 */
package app.content.list;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.career.Home.DALMERIX.DALMERIX_3;
import com.alsavia.career.Model.SubjectsResult;


// Click listener for each subject in SubjectSelectAdapter
public class SubjectSelectListener implements View.OnClickListener {
    public final SubjectSelectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectSelectListener(SubjectSelectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // Written before branching because the extras below read the adapter fields, not the
        // subject.
        adapter.subjectId = subject.getSub_id();
        adapter.subjectType = subject.getSub();
        adapter.subjectName = subject.getSub_name();

        Intent intent;
        // Unlike SubjectClickListener, each branch sets its own extras, so DALMERIX_3 and
        // DalmerixNoteView get different sets here.
        if (adapter.subjectType == 1) {
            intent = new Intent(adapter.context, DALMERIX_3.class);
            intent.putExtra("sub_id", adapter.subjectId);
            intent.putExtra("sub_name", adapter.subjectName);
            intent.putExtra("cls", adapter.classId);
            intent.putExtra("type", adapter.contentType);
            intent.putExtra("isDalmerixNotes", adapter.dalmerixNotes);
        }
        else {
            if (adapter.dalmerixNotes) {
                // An offline tap returns without starting anything, yet the adapter fields above
                // are already updated.
                if (!NetworkUtil.isOnline(adapter.context)) {
                    return;
                }
                // DalmerixNoteView receives type but not isDalmerixNotes on this path.
                intent = new Intent(adapter.context, DalmerixNoteView.class);
                intent.putExtra("sub_id", adapter.subjectId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("cls", adapter.classId);
                intent.putExtra("type", adapter.contentType);
            } else {
                // For example, a subject with sub 3 in a question-mode adapter whose classId is 5
                // yields sub_id, sub_name, cls 5 and count_type 1, with no type extra.
                intent = new Intent(adapter.context, SelectQuestionNumber.class);
                intent.putExtra("sub_id", adapter.subjectId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("cls", adapter.classId);
                intent.putExtra("count_type", 1);
            }
        }
        // The single start point for all three branches; only the offline return skips it.
        adapter.context.startActivity(intent);
    }
}
