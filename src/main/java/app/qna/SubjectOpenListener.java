/*
 * Opens the next screen for a subject tapped in SubjectGridAdapter. The subject's id, sub value
 * and name are stored on the adapter. Then sub value 1 opens QuestionAnswer_3, and any other value
 * opens SelectQuestionNumber with count_type 3.
 */
package app.qna;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectOpenListener implements View.OnClickListener {

    public final SubjectGridAdapter adapter;
    public final SubjectsResult subject;

    public SubjectOpenListener(SubjectGridAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // These writes change shared adapter state, so the fields reflect whichever subject was
        // tapped last.
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();

        Intent i;
        if (adapter.subType == 1) {
            i = new Intent(adapter.context, QuestionAnswer_3.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            i.putExtra("level", adapter.level);
            i.putExtra("type", adapter.type);
        } else {
            i = new Intent(adapter.context, SelectQuestionNumber.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            i.putExtra("level", adapter.level);
            i.putExtra("type", adapter.type);
            i.putExtra("count_type", 3);
        }
        i.putExtra("isLDC", adapter.isLdc);
        i.putExtra("pscType", adapter.pscType);
        // isTopic is put once here for both routes, along with the flag, exam and subject types
        // that follow.
        i.putExtra("isTopic", adapter.isTopic);
        i.putExtra("subjectType", adapter.subjectType);
        i.putExtra("examType", adapter.examType);
        adapter.context.startActivity(i);
    }
}
