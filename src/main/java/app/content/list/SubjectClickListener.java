/*
 * Chooses the screen a tapped subject opens. The subject is first copied into the adapter. Then a
 * sub value of 1 opens DALMERIX_3. Otherwise notes mode opens DalmerixNoteView, only when online,
 * and question mode opens SelectQuestionNumber. DALMERIX_3 and DalmerixNoteView receive the same
 * five extras from the adapter: sub_id, sub_name, cls, type and isDalmerixNotes.
 */
package app.content.list;

import app.helpers.network.state.NetworkUtil;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.career.Home.DALMERIX.DALMERIX_3;
import com.alsavia.career.Model.SubjectsResult;


// ClickListener for each subject in SubjectAdapter
public class SubjectClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // These adapter fields are written first because every extra below reads them, not the
        // subject directly.
        adapter.subjectId = subject.getSub_id();
        adapter.subjectType = subject.getSub();
        adapter.subjectName = subject.getSub_name();

        Intent intent;
        // Subject type 1 always opens DALMERIX_3, regardless of the notes flag.
        if (adapter.subjectType == 1) {
            intent = new Intent(adapter.context, DALMERIX_3.class);
        } else {
            if (adapter.dalmerixNotes) {
                // An offline tap returns silently, but the adapter fields above have already been
                // overwritten.
                if (!NetworkUtil.isOnline(adapter.context)) {
                    return;
                }
                intent = new Intent(adapter.context, DalmerixNoteView.class);
            } else {
                // The question-number path gets count_type 1 and no type or isDalmerixNotes extras,
                // so it starts early instead of sharing the common extras below.
                intent = new Intent(adapter.context, SelectQuestionNumber.class);
                intent.putExtra("sub_id", adapter.subjectId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("cls", adapter.classId);
                intent.putExtra("count_type", 1);
                adapter.context.startActivity(intent);
                return;
            }
        }

        // For example, a subject with sub 2 in an online notes-mode adapter reaches here with a
        // DalmerixNoteView intent and gets isDalmerixNotes true.
        intent.putExtra("sub_id", adapter.subjectId);
        intent.putExtra("sub_name", adapter.subjectName);
        intent.putExtra("cls", adapter.classId);
        intent.putExtra("type", adapter.contentType);
        intent.putExtra("isDalmerixNotes", adapter.dalmerixNotes);
        adapter.context.startActivity(intent);
    }
}
