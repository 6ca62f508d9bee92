/*
 * Routes a tap on one topic tile to the screen for its mainType, copying that topic's content list
 * into the Intent as a parcelable extra where the type has one. The entry with id -1, which
 * TopicsCallback appends, opens exam history instead. The activity comes from casting the
 * adapter's listener to MainTodayTask, so the adapter must be built with that activity as its
 * listener.
 */
package app.topics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Explore.ExploreList;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer;
import com.alsavia.career.Home.DALMERIX.DALMERIX;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.career.Home.StudyMaterial.StudyMaterials;
import com.alsavia.career.Home.TodayExam.TodayExamList;
import com.alsavia.career.Home.TodaysTasks.MainTodayTask;
import com.alsavia.career.Model.StudyMaterialModel;
import com.alsavia.career.Model.SubjectsResult;
import com.alsavia.career.Model.TopicModel;

import java.util.ArrayList;

public class TopicClickListener implements View.OnClickListener {

    public final TopicsAdapter adapter;
    public final TopicModel topic;

    public TopicClickListener(TopicsAdapter adapter, TopicModel topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if the adapter's listener is any other type.
        Activity activity = (MainTodayTask) adapter.listener;
        // The id is checked before the switch, so the exam-history entry never reaches the
        // mainType lookup.
        if (topic.getId() == -1) {
            Intent intent = new Intent(activity, ExamHistoryDetails.class);
            intent.putExtra("exam_type", 1);
            activity.startActivity(intent);
        } else {
            // A String switch compares with equals, so a null mainType would throw
            // NullPointerException here.
            switch (topic.getMainType()) {
                case "qa": {
                    // Raw cast: the list returned must really be an ArrayList, or this throws
                    // ClassCastException, and its elements must be Parcelable for the extra.
                    ArrayList<SubjectsResult> data = (ArrayList) topic.getData();
                    String subType = topic.getSubType();
                    int examType = topic.getExamType();
                    Intent intent = new Intent(activity, QuestionAnswer.class);
                    // QuestionAnswer gets type 3 plus the today and topic flags, the sub type, the
                    // exam type and the subject list.
                    intent.putExtra("type", 3);
                    intent.putExtra("is_today", true);
                    intent.putExtra("isTopic", true);
                    intent.putExtra("subjectType", subType);
                    intent.putExtra("examType", examType);
                    intent.putParcelableArrayListExtra("subjects", data);
                    activity.startActivity(intent);
                    break;
                }
                // Opens ExploreList with the institute questions as its subject list and no course
                // id.
                case "ins": {
                    ArrayList<SubjectsResult> instituteQns = (ArrayList) topic.getInstituteQns();
                    String subType = topic.getSubType();
                    Intent intent = new Intent(activity, ExploreList.class);
                    intent.putExtra("is_today", true);
                    intent.putExtra("subjectType", subType);
                    intent.putParcelableArrayListExtra("subjects", instituteQns);
                    activity.startActivity(intent);
                    break;
                }
                case "pdf": {
                    ArrayList<StudyMaterialModel> studyMaterials = (ArrayList) topic.getStudyMaterials();
                    Intent intent = new Intent(activity, StudyMaterials.class);
                    intent.putExtra("is_today", true);
                    intent.putParcelableArrayListExtra("materials", studyMaterials);
                    activity.startActivity(intent);
                    break;
                }
                // The exam tile passes no extras.
                case "exam":
                    activity.startActivity(new Intent(activity, TodayExamList.class));
                    break;
                // Audio and video both open the same Class screen with type 44, differing only in
                // is_audio.
                case "audio": {
                    Intent intent = new Intent(activity, com.alsavia.career.Home.Class.Class.class);
                    intent.putExtra("type", 44);
                    intent.putExtra("is_audio", true);
                    activity.startActivity(intent);
                    break;
                }
                // Sends the DALMERIX list with type 1 and the today flag.
                case "dalmerix": {
                    ArrayList<SubjectsResult> dalmerix = (ArrayList) topic.getDalmerix();
                    Intent intent = new Intent(activity, DALMERIX.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("is_today", true);
                    intent.putParcelableArrayListExtra("subjects", dalmerix);
                    activity.startActivity(intent);
                    break;
                }
                case "video": {
                    Intent intent = new Intent(activity, com.alsavia.career.Home.Class.Class.class);
                    intent.putExtra("type", 44);
                    intent.putExtra("is_audio", false);
                    activity.startActivity(intent);
                    break;
                }
                // Any other mainType ignores the tap.
                default:
                    break;
            }
        }
    }
}
