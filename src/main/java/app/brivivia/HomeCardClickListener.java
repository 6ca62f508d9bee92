/*
 * Turns a tap on a home grid card into navigation. The adapter creates one listener per bound
 * card, carrying that card's position, and onClick picks a screen by that position and starts it
 * from the adapter's home activity. Most cases first write a type code into the adapter's shared
 * examType field and then copy it into the intent, so the adapter keeps the code of the last card
 * tapped. Position 4 shows an exam dialog instead, and any position outside 0 to 11 does nothing.
 */
package app.brivivia;

import android.content.Intent;
import android.view.View;

import com.alsavia.career.Home.Capsule.Capsule;
import com.alsavia.career.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.career.Home.PreviousQuestions.PQLevels;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.career.Home.DALMERIX.DALMERIX;
import com.alsavia.career.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.career.Home.SideMenu.RankList.ExamList;
import com.alsavia.career.Home.Subjects.Subjects;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Home.TodaysTasks.MainTodayTask;
import com.alsavia.career.Model.TodayExamList;

import app.practice.review.ExamDialog;

public class HomeCardClickListener implements View.OnClickListener {
    public final HomeGridAdapter adapter;
    /**
     * Fixed when the card is bound; the switch picks a destination from this alone, so it must
     * match the card order in the adapter's item list.
     */
    public final int position;

    public HomeCardClickListener(HomeGridAdapter homeGridAdapter, int i) {
        this.adapter = homeGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Cases that build an intent break to the shared startActivity call, and the others return
        // early. For example, position 2 sets examType to 3 and opens QuestionAnswer_2 with type 3
        // and level 5.
        switch (this.position) {
            case 0:
                i = new Intent(this.adapter.home, MainTodayTask.class);
                break;
            case 1:
                // The write stays on the adapter after the tap, so examType holds whichever code
                // was set last.
                this.adapter.examType = 1;
                i = new Intent(this.adapter.home, DALMERIX.class);
                i.putExtra("type", this.adapter.examType);
                break;
            case 2:
                this.adapter.examType = 3;
                i = new Intent(this.adapter.home, QuestionAnswer_2.class);
                i.putExtra("type", this.adapter.examType);
                i.putExtra("level", 5);
                break;
            case 3:
                this.adapter.examType = 2;
                i = new Intent(this.adapter.home, Capsule.class);
                i.putExtra("type", this.adapter.examType);
                break;
            // Returns right after showing the dialog because no intent is built on this path; the
            // dialog's two callbacks decide what happens next.
            case 4:
                // physical exam.
                new ExamDialog(this.adapter.home, new ExamDialog.ExamDialogListener() {
                    @Override
                    public void onPracticeSelected(TodayExamList exam) {
                        // The practice choice keeps the user on the home screen and reveals its
                        // exam popup, which HideExamViewListener hides again.
                        HomeCardClickListener.this.adapter.home.examPopupLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPhysicalExamSelected(TodayExamList exam) {
                        // The physical choice opens the instructions screen as a practice run at
                        // level 5.
                        Intent intent = new Intent(HomeCardClickListener.this.adapter.home, PhysicalExamInstructions.class);
                        intent.putExtra("level", 5);
                        intent.putExtra("isPractice", true);
                        HomeCardClickListener.this.adapter.home.startActivity(intent);
                    }
                }, null).show();
                return;
            case 5:
                this.adapter.examType = 6;
                i = new Intent(this.adapter.home, PQLevels.class);
                i.putExtra("type", this.adapter.examType);
                break;
            case 6:
                this.adapter.examType = 10;
                i = new Intent(this.adapter.home, Subjects.class);
                i.putExtra("type", this.adapter.examType);
                break;
            // Positions 6 and 7 open the same Subjects screen and differ only in the type code, 10
            // versus 5.
            case 7:
                this.adapter.examType = 5;
                i = new Intent(this.adapter.home, Subjects.class);
                i.putExtra("type", this.adapter.examType);
                break;
            case 8:
                i = new Intent(this.adapter.home, CurrentAffairs.class);
                break;
            case 9:
                // Unlike case 1, this case leaves the adapter's examType untouched.
                i = new Intent(this.adapter.home, DALMERIX.class);
                // Uses the same type as case 1 but adds the notes flag, which tells the two DALMERIX
                // entries apart.
                i.putExtra("type", 1);
                i.putExtra("isDalmerixNotes", true);
                break;
            case 10:
                i = new Intent(this.adapter.home, ExamList.class);
                break;
            case 11:
                i = new Intent(this.adapter.home, PerformanceFirst.class);
                break;
            // Positions past 11 start nothing.
            default:
                return;


        }
        // Reached only by cases that break out of the switch, each of which has assigned i.
        this.adapter.home.startActivity(i);
    }
}
