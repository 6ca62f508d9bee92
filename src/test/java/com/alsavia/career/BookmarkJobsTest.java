/*
 * Checks that bookmarks made from a Q&A page and from a notes list show up under their categories
 * in the bookmark screens, and that removing one deletes only that bookmark. Each step taps a real
 * view. It then waits on two things: the stub server's bookmarks table, reached through
 * server.store(), and the adapter counts of the activities the test starts. Activities opened by a
 * tap are not launched by Robolectric. The test takes the captured intent from nextStarted and
 * starts it itself. The second test seeds the store directly instead of going through the UI.
 */
package com.alsavia.career;

import static com.alsavia.career.QnaJobsTest.row;
import static com.alsavia.career.QnaJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.career.Home.SideMenu.Bookmark.BookmarkNotes;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.career.Home.SideMenu.Bookmark.Bookmark_Pq;
import com.alsavia.career.Home.Subjects.Subjects_3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/** Jobs 43-44: bookmark from two lists, find them under their categories, remove one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BookmarkJobsTest extends AppTest {

    /**
     * Puts a bookmark row for user 1 straight into the stub store, skipping the UI, so that a list
     * screen starts with data; the second test shows that type 2 rows are the ones Bookmark_Pq
     * lists.
     */
    void bookmark(int questionId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", 1);
        row.put("type", 2);
        row.put("con_id", questionId);
        server.store().insert("bookmarks", row);
    }

    /**
     * Removal happens in two steps, a tap on the row's bookmark toggle and then acceptance of the
     * confirmation, so callers must wait on bookmarks() for the server side to catch up.
     */
    void remove(RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.bookmark).performClick();
        PracticeJobsTest.confirm();
    }

    /**
     * Counts every bookmark of user 1 whatever its type, so the totals below add questions and
     * notes together.
     */
    int bookmarks() {
        return server.store().rows("bookmarks", b -> b.get("user_id").equals(1)).size();
    }

    @Test
    public void job43_44_bookmarkTwoFindThemRemoveOne() {
        StubServer.setPaid(1, true);
        signIn(1);
        // a question on a Q&A page (as NumberItemClickListener opens page 2 of Kerala History)
        QuestionAnswer_4 qa = start(QuestionAnswer_4.class, new Intent(context(), QuestionAnswer_4.class)
                .putExtra("sub_id", 34).putExtra("level", 5).putExtra("type", 3).putExtra("status", 0)
                .putExtra("isLDC", false).putExtra("page", 1).putExtra("isTopic", false).putExtra("examType", 0));
        // Rows must be loaded before row(...) can find a view holder to tap.
        waitUntil(() -> qa.questionAdapter.getItemCount() == 2);
        row(qa.findViewById(R.id.qstnanswerRV), 0).findViewById(R.id.bookmark).performClick();
        // The server count shows that the tap reached the server; the next line checks that the
        // adapter's own item was marked as well.
        waitUntil(() -> bookmarks() == 1);
        assertEquals(1, qa.questionAdapter.questions.get(0).getBookmark_status());
        // a note of "Fundamental Rights" (as Subjects_2 opens Subjects_3)
        Subjects_3 notes = start(Subjects_3.class, new Intent(context(), Subjects_3.class)
                .putExtra("sub_id", 52).putExtra("sub_name", "Fundamental Rights").putExtra("type", 1));
        waitUntil(() -> notes.adapter.getItemCount() == 2);
        row(notes.findViewById(R.id.subjectsRV), 0).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> bookmarks() == 2);

        // the categories, from the side menu
        Bookmark_1 categories = start(Bookmark_1.class, new Intent(context(), Bookmark_1.class));
        RecyclerView rv = categories.findViewById(R.id.recyclerView);
        // The categories adapter is filled asynchronously, and all four rows must exist before the
        // text check and the taps below.
        waitUntil(() -> categories.capsuleAdapter.getItemCount() == 4);
        assertTrue(visibleText(rv).contains("Questions\nNotes\nCapsules\nLearning questions"));

        // The same categories screen is tapped again at row 1 below, because each nextStarted call
        // returns the next intent it started.
        row(rv, 0).performClick(); // Questions
        Bookmark_Pq questions = start(Bookmark_Pq.class, nextStarted(categories));
        waitUntil(() -> questions.adapter.getItemCount() == 1);
        assertTrue(visibleText(row(questions.findViewById(R.id.pqRV), 0)).contains("Who started the newspaper 'Swadeshabhimani'?"));

        row(rv, 1).performClick(); // Notes
        BookmarkNotes bookmarkedNotes = start(BookmarkNotes.class, nextStarted(categories));
        RecyclerView notesRv = bookmarkedNotes.findViewById(R.id.notesRV);
        waitUntil(() -> bookmarkedNotes.notesAdapter.getItemCount() == 1);
        assertTrue(visibleText(row(notesRv, 0)).contains("Right to Equality"));

        // remove the note: confirm, it leaves the list and the server
        row(notesRv, 0).findViewById(R.id.bookmark).performClick();
        // Without the confirmation the bookmark stays, and both waits below would time out.
        PracticeJobsTest.confirm();
        waitUntil(() -> bookmarkedNotes.notesAdapter.getItemCount() == 0);
        waitUntil(() -> bookmarks() == 1);
        // Exactly one type 2 row with con_id 1121 remains, which shows that the removal deleted
        // the note and left the question bookmarked first.
        assertEquals(1, server.store().rows("bookmarks", b -> b.get("type").equals(2) && b.get("con_id").equals(1121)).size());
    }

    @Test
    public void removingTheFirstThenTheLastQuestionEmptiesTheList() {
        signIn(1);
        bookmark(1101);
        bookmark(1102);
        Bookmark_Pq questions = start(Bookmark_Pq.class, new Intent(context(), Bookmark_Pq.class));
        RecyclerView rv = questions.findViewById(R.id.pqRV);
        waitUntil(() -> questions.adapter.getItemCount() == 2);
        // After the first row goes, the other question moves up to position 0, and its text shows
        // the adapter dropped the right row.
        remove(rv, 0);
        waitUntil(() -> bookmarks() == 1);
        assertTrue(visibleText(row(rv, 0)).contains("In which year was Kerala state formed?"));
        remove(rv, 0);
        waitUntil(() -> bookmarks() == 0);
        // The last removal must leave the adapter empty rather than keep a stale row.
        assertEquals(0, questions.adapter.getItemCount());
    }
}
