/*
 * Handles a tap on one subject row by building an Intent for one of two screens, chosen by the
 * subject's sub value, and starting it from the adapter's context. The adapter supplies the
 * context, course id and subjectType, and the row's SubjectsResult supplies the subject id.
 */
package app.subjects;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Explore.ExploreList;
import com.alsavia.career.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.career.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectsAdapter adapter;
    public final SubjectsResult result;

    public SubjectClickListener(SubjectsAdapter adapter, SubjectsResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int courseId;
        String countKey;

        // When sub is 0 it opens SelectQuestionNumber with type 28 and count_type 4; any other
        // value opens ExploreList with the adapter's course id.
        if(result.getSub() == 0){
            intent = new Intent(adapter.context, SelectQuestionNumber.class);
            intent.putExtra("sub_id", result.getSub_id());
            intent.putExtra("type", 28);
            intent.putExtra("courseId", adapter.courseId);
            countKey = "count_type";
            courseId = 4;
        } else {
            intent = new Intent(adapter.context, ExploreList.class);
            intent.putExtra("sub_id", result.getSub_id());
            intent.putExtra("courseId", adapter.courseId);
            countKey = "courseId";
            courseId = adapter.courseId;
        }
        // For ExploreList this writes courseId again with the value already put above, and
        // subjectType then goes to both screens.
        intent.putExtra(countKey, courseId);
        intent.putExtra("subjectType", adapter.subjectType);
        adapter.context.startActivity(intent);
    }
}
