/*
 * Robolectric tests for the institute screens reached from the side menu: home, capsules, profile,
 * classes, gallery, notifications, achievements and offline marks. Each test opens a screen, waits
 * until its adapter holds the number of items the stub server serves, lays its list out with
 * laidOut, clicks a row and checks or opens the intent that was started. The open helpers build
 * activities through setup(), and rows returns a laid-out list's text.
 */
package com.alsavia.career;

import static com.alsavia.career.VideoJobsTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Achievements.AchievementsList;
import com.alsavia.career.Home.InstituteProfile.InstituteProfile;
import com.alsavia.career.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.career.Home.Subjects.Subjects_4;
import com.alsavia.career.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.career.Home.SideMenu.MyInstitute.CurrentAffairs.CurrentAffairs_2;
import com.alsavia.career.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.career.Home.SideMenu.MyInstitute.News.Myinsti_News2;
import com.alsavia.career.Home.Achievements.AchievementsView;
import com.alsavia.career.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes;
import com.alsavia.career.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes_2;
import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.career.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;
import com.alsavia.career.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.career.Home.SideMenu.OfflineMarks.AddMark.AddMarkDetails;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineExamList;
import com.alsavia.career.Home.SideMenu.OfflineMarks.OfflineMarkDetails.OfflineMarkDetails;
import com.alsavia.career.Home.Videos.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50-57: my institute's home, capsules, classes, gallery, notifications, profile, achievements, offline marks. */
@RunWith(RobolectricTestRunner.class)
public class InstituteJobsTest extends AppTest {

    /**
     * Checks that the intent targets the expected class before building it, so a wrong navigation
     * fails with both class names shown instead of a later cast error.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Lays the list out first so its rows are bound, then returns their text.
     */
    private static String rows(Activity screen, int list) {
        return visibleText(laidOut((RecyclerView) screen.findViewById(list)));
    }

    @Test
    public void instituteHomeShowsItsDetailsNewsAndServices() {
        signIn(1);
        Myinstitute home = open(Myinstitute.class);
        // Waits for the one news item; the test reads the institute details only after this.
        waitUntil(() -> home.newsAdapter.getItemCount() == 1);
        assertEquals("Alsavia Career Academy", home.nameView.getText().toString());
        assertEquals("office@alsavia.example", home.mailView.getText().toString());
        assertEquals(1, home.bannerPagerAdapter.getCount());
        // The first current affair row opens CurrentAffairs_2, which shows that affair's text.
        laidOut(home.findViewById(R.id.myinsti_currentRV)).getChildAt(0).performClick();
        CurrentAffairs_2 affair = open(CurrentAffairs_2.class, nextStarted(home));
        assertTrue(visibleText(affair.getWindow().getDecorView()).contains("Kochi Water Metro adds two routes"));
        laidOut(home.findViewById(R.id.myinsti_newsRV)).getChildAt(0).performClick();
        Myinsti_News2 news = open(Myinsti_News2.class, nextStarted(home));
        assertTrue(visibleText(news.getWindow().getDecorView()).contains("New LDC batch from January"));
        // In the services grid, cell 0 opens the today's exam list and cell 3 opens the gallery.
        RecyclerView services = laidOut(home.findViewById(R.id.myinsti_gridRV));
        services.getChildAt(0).performClick();
        assertEquals("com.alsavia.career.Home.TodayExam.TodayExamList", nextStarted(home).getComponent().getClassName());
        services.getChildAt(3).performClick();
        assertEquals(Myinsti_Gallery.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void instituteCapsulesOfASubjectOpenTheirFile() {
        signIn(1);
        // as the capsule subject list opens it for subject 12
        Intent intent = new Intent(context(), Myinsti_Capsule_3.class).putExtra("sub_id", 12).putExtra("sub_name", "Constitution");
        Myinsti_Capsule_3 capsules = open(Myinsti_Capsule_3.class, intent);
        waitUntil(() -> capsules.adapter.getItemCount() == 2);
        RecyclerView rv = laidOut(capsules.findViewById(R.id.capsule_3RV));
        assertTrue(visibleText(rv).contains("Writs at a glance"));
        rv.getChildAt(0).performClick();
        Intent file = nextStarted(capsules);
        assertEquals(Subjects_4.class.getName(), file.getComponent().getClassName());
        Subjects_4 viewer = open(Subjects_4.class, file);
        // The Subjects_4 viewer loads the capsule file into its WebView; the last loaded URL must
        // carry the file name.
        String shown = shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(shown, shown.contains("preamble_capsule.pdf"));
    }

    @Test
    public void instituteProfileShowsItsSectionsAndStartsAnExamOrACall() {
        signIn(1);
        InstituteProfile profile = open(InstituteProfile.class);
        // phoneNumber is set only after the profile reply has been handled, so it marks the end of
        // loading.
        waitUntil(() -> profile.phoneNumber != null);
        String shown = visibleText(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("MG Road, Kochi") && shown.contains("PSC coaching in Kochi since 2009"));
        // scrolled to the last class and back: the first row comes back from the list's cache unbound
        RecyclerView featured = laidOut(profile.findViewById(R.id.featuredClassRV));
        // Scrolls to the last class and back, laying out each time. The click on row 0 must still
        // give class 101 and its heading, not stale data.
        featured.scrollToPosition(2);
        laidOut(featured).scrollToPosition(0);
        laidOut(featured).getChildAt(0).performClick();
        Intent play = nextStarted(profile);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(101, play.getIntExtra("id", 0));
        assertEquals("Indian Constitution: the Preamble", play.getStringExtra("heading"));
        laidOut(profile.findViewById(R.id.achievementsRV)).getChildAt(0).performClick();
        assertEquals(AchievementsView.class.getName(), nextStarted(profile).getComponent().getClassName());
        laidOut(profile.findViewById(R.id.modelExamRV)).getChildAt(0).performClick();
        // A model exam row opens a dialog, and its online exam button starts OldExam with 100
        // questions.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.onlineExam).performClick();
        Intent exam = nextStarted(profile);
        assertEquals(OldExam.class.getName(), exam.getComponent().getClassName());
        assertEquals(100, exam.getIntExtra("total_ques", 0));
        profile.onClickCallInstitute(null);
        // The call button starts an intent whose data is a tel: URI with the institute's number.
        assertEquals("tel:9400000001", nextStarted(profile).getDataString());
    }

    @Test
    public void institutesClassesOpenTheirVideos() {
        signIn(1);
        Myinsti_Classes classes = open(Myinsti_Classes.class);
        // The first class row on Myinsti_Classes opens Myinsti_Classes_2 for that class.
        laidOut(classes.findViewById(R.id.myinsti_classesRV)).getChildAt(0).performClick();
        Myinsti_Classes_2 list = open(Myinsti_Classes_2.class, nextStarted(classes));
        // The stub serves three videos for the stored user and institute.
        waitUntil(() -> list.adapter.getItemCount() == 3);
        assertTrue(rows(list, R.id.myinsti_classesRV).contains("Kerala rivers"));
        ((RecyclerView) list.findViewById(R.id.myinsti_classesRV)).getChildAt(0).performClick();
        // A video row opens VideoPlayer with that video's id, 101.
        Intent play = nextStarted(list);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(101, play.getIntExtra("id", 0));
    }

    @Test
    public void galleryListsAlbumsAndTheirPhotos() {
        signIn(1);
        Myinsti_Gallery albums = open(Myinsti_Gallery.class);
        waitUntil(() -> albums.adapter.getItemCount() == 2);
        String shown = rows(albums, R.id.masonry_grid);
        // "Other centre" belongs to another institute and must not be listed; the album card shows
        // its photo count.
        assertTrue(shown, shown.contains("Annual day 2026") && shown.contains("2 photos") && !shown.contains("Other centre"));
        albums.recyclerView.getChildAt(0).performClick();
        Myinsti_Gallery_2 photos = open(Myinsti_Gallery_2.class, nextStarted(albums));
        waitUntil(() -> photos.adapter.getItemCount() == 2);
        assertTrue(rows(photos, R.id.masonry_grid).contains("Prize distribution"));
    }

    @Test
    public void notificationsAreTheInstitutesOwn() {
        signIn(1);
        Myinsti_Notifications screen = open(Myinsti_Notifications.class);
        waitUntil(() -> screen.adapter.getItemCount() == 2);
        String shown = rows(screen, R.id.notificationsRV);
        assertTrue(shown, shown.contains("Model exam on Sunday") && shown.contains("Second instalment is due by 20 December."));
        // Only this institute's notifications are listed; another centre's notice is left out.
        assertFalse(shown.contains("Other centre notice"));
    }

    @Test
    public void notificationsReportAnErrorStatus() {
        signIn(1);
        // While the stub answers with an error status, the screen shows "Something wrong" and its
        // list stays empty.
        whileServerAnswersErrors(() -> {
            Myinsti_Notifications screen = open(Myinsti_Notifications.class);
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
            assertEquals(0, screen.adapter.getItemCount());
        });
    }

    @Test
    public void achievementsBestRankFirstOpenOne() {
        signIn(1);
        AchievementsList list = open(AchievementsList.class);
        waitUntil(() -> list.achievementsAdapter.getItemCount() == 2);
        // Both achievements fit on the first page, so no further page is requested.
        assertTrue(list.isLastPage);
        String shown = rows(list, R.id.achievementsRV);
        // The better rank is listed first, and achievements of other institutes are excluded.
        assertTrue(shown, shown.indexOf("Fathima Rasheed") < shown.indexOf("Arjun Menon") && !shown.contains("Other Institute"));
        ((RecyclerView) list.findViewById(R.id.achievementsRV)).getChildAt(0).performClick();
        AchievementsView view = open(AchievementsView.class, nextStarted(list));
        String text = visibleText(view.getWindow().getDecorView());
        assertTrue(text, text.contains("Fathima Rasheed") && text.contains("LDC Kottayam 2025"));
    }

    @Test
    public void offlineMarksMustAddUpToTheTotalAndAreListedBack() {
        signIn(1);
        OfflineExamList exams = open(OfflineExamList.class);
        waitUntil(() -> exams.adapter.getItemCount() == 2);
        RecyclerView rv = laidOut(exams.findViewById(R.id.examListRV));
        assertTrue(visibleText(rv).contains("Offline model exam - December"));

        // November has marks: they are shown with the score they give
        rv.getChildAt(0).performClick();
        OfflineMarkDetails details = open(OfflineMarkDetails.class, nextStarted(exams));
        waitUntil(() -> details.offlineMark != null);
        // November's marks show 70 correct, scored as 64.06.
        assertEquals("70", details.correctView.getText().toString());
        assertEquals("64.06", details.scoreView.getText().toString());

        // December has none: the form refuses counts that do not add up to 50
        rv.getChildAt(1).performClick();
        AddMarkDetails form = open(AddMarkDetails.class, nextStarted(exams));
        ((EditText) form.findViewById(R.id.correctTV)).setText("30");
        ((EditText) form.findViewById(R.id.wrongTV)).setText("10");
        ((EditText) form.findViewById(R.id.skipTV)).setText("5");
        // 30 + 10 + 5 = 45, not the exam's 50 questions, so a toast refuses the form and nothing
        // is saved.
        form.onClickUpdate(null);
        assertEquals("Total count must be 50", ShadowToast.getTextOfLatestToast());
        // Only November's marks exist in the store, which shows the refused form wrote nothing.
        assertEquals(1, server.store().rows("offline_marks", r -> true).size());
        ((EditText) form.findViewById(R.id.skipTV)).setText("10");
        // 30 + 10 + 10 = 50 is accepted, and the form closes itself once the marks are saved.
        form.onClickUpdate(null);
        waitUntil(form::isFinishing);

        // Reloads the exam list so December's new mark status is fetched again.
        exams.loadExams();
        waitUntil(() -> exams.adapter.getItemCount() == 2 && exams.adapter.exams.get(1).getMarkStatus() == 1);
        // The saved correct count comes back as the string "30".
        assertEquals("30", exams.adapter.exams.get(1).getCorrect());
    }
}
