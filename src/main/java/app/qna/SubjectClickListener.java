/*
 * Opens the next screen for a subject tapped in SubjectAdapter. Subjects whose sub value is 1 go
 * to QuestionAnswer_3, and all others go to SelectQuestionNumber. The subject's id, sub value and
 * name are first written into the adapter's fields, so those fields hold the last tapped subject.
 * The Intent extras are then read back from there, together with the adapter's fixed settings.
 */
package app.qna;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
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
            i.putExtra("isTopic", adapter.isTopic);
        } else {
            i = new Intent(adapter.context, SelectQuestionNumber.class);
            i.putExtra("sub_id", adapter.subId);
            i.putExtra("sub_name", adapter.subName);
            i.putExtra("level", adapter.level);
            i.putExtra("type", adapter.type);
            i.putExtra("isTopic", adapter.isTopic);
            // count_type 3 is added only on the SelectQuestionNumber route.
            i.putExtra("count_type", 3);
        }
        // These extras go to both screens; the key is spelled isLDC, not as the field is.
        i.putExtra("isLDC", adapter.isLdc);
        i.putExtra("pscType", adapter.pscType);
        i.putExtra("subjectType", adapter.subjectType);
        i.putExtra("examType", adapter.examType);
        adapter.context.startActivity(i);
    }
}
