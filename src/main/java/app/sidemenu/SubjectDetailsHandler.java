/*
 * Wires the side navigation drawer of an activity whose layout is already in place. Each menu view
 * is looked up by id and given the same click listener. That listener maps the clicked view's id
 * to a screen class and starts it with a plain explicit intent. The activity passed to the
 * constructor is kept for the object's lifetime. It is both where the views are found and the
 * context every screen is started from. The constructor must therefore run after the activity's
 * content view holding these ids is set; otherwise findViewById returns null and the
 * setOnClickListener call throws a NullPointerException.
 */
package app.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.career.Help.Help;
import com.alsavia.career.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.career.Home.SideMenu.ContactUs;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.career.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.career.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineExamList;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.career.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.career.Home.SideMenu.RankList.ExamList;
import com.alsavia.career.Home.SideMenu.ReportAnIssue;
import com.alsavia.career.Home.SideMenu.Settings;
import com.alsavia.career.Home.SideMenu.Subscriptions;
import com.alsavia.career.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.career.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;
import com.alsavia.career.R;

public class SubjectDetailsHandler
{

    /**
     * The host activity. Menu views are found in it, and openScreen starts every target from it,
     * so each new screen opens on top of it.
     */
    public Activity activity;

    public  SubjectDetailsHandler(Activity activity,String instName,String instLink,String instId,String name)
    {
        this.activity = activity;

        // menuClickListener is already non-null here, because field initializers run before the
        // constructor body. If its initialization moved into code below these calls, null
        // listeners would be registered.
        activity.findViewById(R.id.side_profileimg).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_myinsti).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_ranklist).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_performance).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_bookmark).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_earnfreeexam).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_coupencode).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_contactus).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_exam_history).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_mysubscriptions).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_terms).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_help).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_report).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_feedback).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_settings).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_old_exam).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_update_history).setOnClickListener(menuClickListener);

        // These four registrations follow the same pattern; each id still needs a matching case in
        // menuClickListener to launch anything.
        activity.findViewById(R.id.side_expired_exam).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_psc_history).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_omr_books).setOnClickListener(menuClickListener);
        activity.findViewById(R.id.side_offline_mark).setOnClickListener(menuClickListener);

    }

    /**
     * One instance serves every menu view, so it can tell them apart only by v.getId(). An id with
     * no case falls out of the switch, and that click has no effect.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A switch on R.id values compiles only while resource ids are compile-time constants,
            // as they are in an application module. In an Android library module they are not
            // final, and this would have to become an if-else chain.
            switch(v.getId())
            {
                case R.id.side_myinsti:openScreen(Myinstitute.class); break;
                case R.id.side_ranklist:openScreen(ExamList.class); break;
                case R.id.side_performance:openScreen(PerformanceFirst.class); break;
                case R.id.side_bookmark:openScreen(Bookmark_1.class); break;
                case R.id.side_contactus:openScreen(ContactUs.class); break;
                case R.id.side_exam_history:openScreen(ExamHistory.class); break;
                case R.id.side_mysubscriptions:openScreen(Subscriptions.class); break;
                case R.id.side_terms:openScreen(TermsAndPrivacy.class); break;
                case R.id.side_help:openScreen(Help.class); break;
                case R.id.side_report:openScreen(ReportAnIssue.class); break;
                case R.id.side_settings:openScreen(Settings.class); break;
                case R.id.side_offline_mark:openScreen(OfflineExamList.class); break;
                case R.id.side_omr_books:openScreen(OMRBooks.class); break;
                case R.id.side_old_exam:openScreen(OldExamList.class); break;
                case R.id.side_expired_exam:openScreen(ExpiredExamList.class); break;
                case R.id.side_psc_history:openScreen(AllKeralaExamList.class); break;
                case R.id.side_update_history:openScreen(UpdateHistory.class); break;
            }

        }
    };

    /**
     * Builds an explicit intent for target with no extras or flags and starts it from the host
     * activity. Because the host is not finished, Back returns to it.
     */
    private void openScreen(Class target)
    {
        Intent intent = new Intent(activity, target);
        activity.startActivity(intent);
    }
}
