/*
 * Covers paper exams and practice scored from a scanned OMR sheet, plus ordering a printed book
 * and registering an OMR book by serial number. drawSheet paints a synthetic sheet from the same
 * OMRSheet geometry the scanner reads, so the answers and student id it carries are known in
 * advance. openPaperExam builds the OMR page for exam 102 as signed-in user 7 and waits for its
 * questions. Tests then feed bitmaps to processScannedBitmap and submit. Book tests seed and read
 * the test server's tables to check what a submit stored.
 */
package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.Practice.PracticeSummary;
import com.alsavia.career.Home.QR.BookDetails;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage;
import com.alsavia.career.Home.QR.OrderBook;
import com.alsavia.career.Home.QR.QRSerialNumber;
import com.alsavia.career.OMR.OMRBooks.OMRBookPages;
import com.alsavia.career.OMR.OMRBooks.OMRBooks;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.BookModel;
import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetBlock;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;


/** Jobs 16, 17 (scoring a paper exam or practice from its scanned OMR sheet) and 49 (ordering a book). */
@RunWith(RobolectricTestRunner.class)
public class OmrJobsTest extends AppTest {

    @Test
    public void instructionsStartTheOmrPageWithTheSendersExtras() {
        // as TodayExamList.onPhysicalExamSelected sends a paper exam
        Intent exam = new Intent(context(), PhysicalExamInstructions.class).putExtra("exam_id", 102)
                .putExtra("total_ques", 4).putExtra("total_mark", 4).putExtra("duration", 30).putExtra("exam_type", 1);
        // The instructions screen forwards its extras; a scheduled paper exam must open
        // PhysicalOMRPage with exam 102.
        PhysicalExamInstructions screen = Robolectric.buildActivity(PhysicalExamInstructions.class, exam).setup().get();
        assertTrue(visibleText(screen.getWindow().getDecorView()).contains("Questions: 4"));
        screen.findViewById(R.id.startExam).performClick();
        Intent next = nextStarted(screen);
        assertEquals("com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage", next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("exam_id", 0));

        // as DistrictClickListener sends a previous paper taken on an OMR sheet
        Intent practice = new Intent(context(), PhysicalExamInstructions.class).putExtra("isPractice", true)
                .putExtra("is_pq", true).putExtra("exam", "1").putExtra("year", "1").putExtra("district", "1");
        // With isPractice set, the same start button must open the practice OMR page instead and
        // keep the paper's year.
        screen = Robolectric.buildActivity(PhysicalExamInstructions.class, practice).setup().get();
        screen.findViewById(R.id.startExam).performClick();
        next = nextStarted(screen);
        assertEquals("com.alsavia.career.Home.Practice.PhysicalPractice.PhysicalOMRPractice", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("year"));
    }

    /** A sheet as the printed one: corner marks, the student id and one filled bubble per answer. */
    static Bitmap drawSheet(int width, int height, int[] answers, String studentId) {
        // Offsets and spacings come from OMRSheet itself for the given width and height, so the
        // drawn marks land where the reader looks; the first argument is passed as it stands.
        OMRSheet sheet = new OMRSheet(100, width, height);
        // setOmrSheetBlock is called first so the block returned next is set up for this size.
        sheet.setOmrSheetBlock();
        OMRSheetBlock b = sheet.getOmrSheetBlock();
        int[] px = new int[width * height];
        // Every pixel starts opaque white, so only the drawn marks are dark.
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        for (org.opencv.core.Point c : sheet.getCornerTargets()) {
            // Corner targets are filled as squares (round false) about 31 pixels across, r = 15 on
            // each side of the centre.
            fill(px, width, c.x, c.y, 15, false);
        }
        for (int q = 0; q < answers.length; q++) {
            // A negative answer draws nothing for that question, leaving it blank.
            if (answers[q] < 0) continue;
            // Questions run 25 to a block: question index 30 lands in block 1, row 5.
            int block = q / 25, row = q % 25;
            // x skips whole blocks plus the gaps between them, then adds one circle spacing per
            // option index (0 = A, 1 = B, 3 = D).
            double x = b.getxFirstBlockOffset() + block * (b.getBlockWidth() + b.getxDistanceBetweenBlock())
                    + answers[q] * b.getxDistanceBetweenCircles();
            // y steps one circle height plus one row gap per row, then adds half a circle height
            // to reach the bubble's centre.
            double y = b.getyFirstBlockOffset() + row * (b.getyDistanceBetweenCircles() + b.getyDistanceBetweenRows())
                    + b.getyDistanceBetweenCircles() / 2.0;
            // Each answer is a filled disc of radius 7.
            fill(px, width, x, y, 7, true);
        }
        for (int i = 0; i < studentId.length(); i++) {
            // Each id character picks one bubble in its own column: digit d is filled at d + 0.5
            // spacings down, its centre, so the id's first character 2 sits 2.5 spacings down.
            int digit = studentId.charAt(i) - '0';
            fill(px, width, b.getxIdFirstBlockOffset() + i * b.getxDistanceBetweenIdCircles(),
                    b.getyIdFirstBlockOffset() + (digit + 0.5) * b.getyDistanceBetweenIdCircles(), 7, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setPixels copies the array row by row with a stride of width.
        bitmap.setPixels(px, 0, width, 0, 0, width, height);
        return bitmap;
    }

    static void fill(int[] px, int width, double cx, double cy, int r, boolean round) {
        // Covers the square from c − r to c + r; the centre must lie at least r pixels inside
        // every edge, because indices are not clamped.
        for (int y = (int) cy - r; y <= cy + r; y++) {
            for (int x = (int) cx - r; x <= cx + r; x++) {
                // With round set, only points within distance r of the centre are blackened; y *
                // width + x is the row-major index that matches the setPixels stride.
                if (!round || (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) px[y * width + x] = 0xFF000000;
            }
        }
    }

    /** The paper exam page for exam 102, as PhysicalExamInstructions forwards TodayExamList's extras. */
    PhysicalOMRPage openPaperExam() {
        // User 7 is the signed-in student for every paper-exam test.
        signIn(7);
        Intent exam = new Intent(context(), PhysicalOMRPage.class).putExtra("exam_id", 102).putExtra("total_ques", 4)
                .putExtra("total_mark", 4).putExtra("duration", 30).putExtra("exam_type", 1).putExtra("level", 5);
        PhysicalOMRPage page = Robolectric.buildActivity(PhysicalOMRPage.class, exam).setup().get();
        // examQuestions is set once the exam's questions load, and scoring a sheet needs them.
        waitUntil(() -> page.examQuestions != null);
        return page;
    }

    @Test
    public void aScannedSheetIsScoredAndSubmitted() {
        PhysicalOMRPage page = openPaperExam();
        // exam 102's answers are B, B, C, A; the sheet marks B, B, D and leaves question 4 blank
        page.processScannedBitmap(drawSheet(720, 735, new int[]{1, 1, 3, -1}, "24100007"));
        // omrDataModel stays null until a scan has been read, so it marks that processing has
        // finished.
        waitUntil(() -> page.omrDataModel != null);
        assertEquals(3, page.omrDataModel.getAttendCount());
        assertEquals(2, page.omrDataModel.getCorrectCount());
        assertEquals("24100007", page.omrDataModel.getStudentId());
        RecyclerView rows = page.resultLayout.findViewById(R.id.omrResultRV);
        // The result list is measured and laid out by hand at a large size so all four rows exist
        // as child views to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Each row shows the question number followed by the marked letter, or Skipped for a
        // blank.
        assertTrue(visibleText(rows), visibleText(rows).startsWith("1\nB\n2\nB\n3\nD\n4\nSkipped"));

        page.onClickSubmit(null);
        // Submit asks for confirmation, which PracticeJobsTest.confirm answers.
        PracticeJobsTest.confirm();
        waitUntil(page::isFinishing);
        Intent summary = nextStarted(page);
        assertEquals(PracticeSummary.class.getName(), summary.getComponent().getClassName());
        // The result row is polled for after the summary is built, because it need not be stored
        // yet when the page finishes.
        Robolectric.buildActivity(PracticeSummary.class, summary).setup();
        // exam_id is compared as text, so a numeric column and a string column both match.
        waitUntil(() -> !server.store().rows("exam_results", r -> "102".equals(String.valueOf(r.get("exam_id")))).isEmpty());
        Map<String, Object> stored = server.store().rows("exam_results", r -> "102".equals(String.valueOf(r.get("exam_id")))).get(0);
        assertEquals(2, ((Number) stored.get("correct")).intValue());
    }

    @Test
    public void submitBeforeAnySheetWasScannedIsRefused() {
        PhysicalOMRPage page = openPaperExam();
        // With no scan there is no student id: the page must refuse with a toast, stay open and
        // start nothing.
        page.onClickSubmit(null);
        PracticeJobsTest.confirm();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid student id", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // A null from nextStarted means no activity was started.
        assertNull(nextStarted(page));
    }

    @Test
    public void aBlankOrWrongSizeImageTakesTheErrorPath() {
        PhysicalOMRPage page = openPaperExam();
        // A plain white page has no corner marks, so processing fails and the on-page error text
        // is shown.
        Bitmap blank = Bitmap.createBitmap(720, 735, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        page.processScannedBitmap(blank);
        waitUntil(() -> page.errorText.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Image not processed correctly.\nScan once more", page.errorText.getText().toString());

        // A sheet 800 wide instead of 720 takes a different path, an alert saying the size is not
        // supported.
        page.processScannedBitmap(drawSheet(800, 735, new int[]{0}, "24100007"));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("is not supported by OMR Checker"));
    }

    @Test
    public void orderABookChecksTheAddressForm() {
        signIn(1);
        // The server row is round-tripped through Gson to build the BookModel that the details
        // screen takes as its extra.
        BookModel book = new Gson().fromJson(new Gson().toJson(server.store().find("books", "book_id", 13)), BookModel.class);
        BookDetails details = Robolectric.buildActivity(BookDetails.class,
                new Intent(context(), BookDetails.class).putExtra("book", book).putExtra("userName", "Anu Thomas")).setup().get();
        assertTrue(visibleText(details.getWindow().getDecorView()).contains("₹250"));
        details.onClickBuyNow(null);
        OrderBook order = Robolectric.buildActivity(OrderBook.class, nextStarted(details)).setup().get();

        // The form is validated step by step: an empty address is refused first, then a four-digit
        // pincode, and the order goes through only with an address, a six-digit pincode and a
        // phone number.
        order.onClickOrderNow(null);
        assertEquals("Enter your address", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.addressET)).setText("Kakkanad, Kochi");
        ((EditText) order.findViewById(R.id.pincodeET)).setText("6820");
        order.onClickOrderNow(null);
        assertEquals("Enter a valid pincode", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.pincodeET)).setText("682030");
        ((EditText) order.findViewById(R.id.phoneET)).setText("9876543210");
        order.onClickOrderNow(null);
        waitUntil(order::isFinishing);
        assertEquals("Order successful!", ShadowToast.getTextOfLatestToast());
        // The first order row must hold the entered pincode and the book's price as its amount.
        Map<String, Object> placed = server.store().table("book_orders").get(0);
        assertEquals("682030", placed.get("pincode"));
        assertEquals("250", String.valueOf(placed.get("amount")));
    }

    @Test
    public void registerABookAndBrowseItsPagesPastTheUsedLeavesLocked() {
        signIn(1);
        OMRBooks books = Robolectric.buildActivity(OMRBooks.class, new Intent(context(), OMRBooks.class)).setup().get();
        books.onClickAddBook(null);
        QRSerialNumber serial = Robolectric.buildActivity(QRSerialNumber.class, nextStarted(books)).setup().get();
        ((EditText) serial.findViewById(R.id.serialET)).setText("OMR13-9999");
        // An unknown serial is refused with a toast, and the screen stays open.
        serial.onClickSubmit(null);
        waitUntil(() -> "Invalid serial number".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) serial.findViewById(R.id.serialET)).setText("OMR13-0002");
        serial.onClickSubmit(null);
        // A valid serial registers the book and closes the screen, which starts the book list
        // again.
        waitUntil(serial::isFinishing);

        books = Robolectric.buildActivity(OMRBooks.class, nextStarted(serial)).setup().get();
        RecyclerView list = books.findViewById(R.id.booksRV);
        // The list now holds two books, the seeded one and the one just added.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // two exams written so far: the first book has 18 of its 20 leaves free
        assertTrue(visibleText(PracticeJobsTest.row(list, 0)).contains("Available: 18"));
        PracticeJobsTest.row(list, 0).performClick();
        OMRBookPages pages = Robolectric.buildActivity(OMRBookPages.class, nextStarted(books)).setup().get();
        RecyclerView leaves = pages.findViewById(R.id.pagesRV);
        waitUntil(() -> leaves.getVisibility() == android.view.View.VISIBLE);
        // Leaf 1 is used by a written exam, so it shows that exam's title and no lock; leaf 2
        // comes after the used leaves and shows the lock.
        assertTrue(visibleText(PracticeJobsTest.row(leaves, 1)).contains("OMR Model Exam"));
        assertEquals(android.view.View.VISIBLE, PracticeJobsTest.row(leaves, 2).findViewById(R.id.lock).getVisibility());
        assertEquals(android.view.View.GONE, PracticeJobsTest.row(leaves, 1).findViewById(R.id.lock).getVisibility());
        // Clicking the first leaf's page number opens it with exam_id 101, passed as a string.
        PracticeJobsTest.row(leaves, 0).findViewById(R.id.pageNumLyt).performClick();
        assertEquals("101", nextStarted(pages).getStringExtra("exam_id"));
    }

    @Test
    public void aBookRowBoundAgainKeepsItsAvailableCount() {
        signIn(1);
        OMRBooks books = Robolectric.buildActivity(OMRBooks.class, new Intent(context(), OMRBooks.class)).setup().get();
        RecyclerView list = books.findViewById(R.id.booksRV);
        // The adapter is null until the load sets it, hence the null check before counting; only
        // the seeded book is listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(visibleText(PracticeJobsTest.row(list, 0)).contains("Available: 18"));
        // The row must still read 18 after a second bind, so binding must leave the available
        // count unchanged.
        list.getAdapter().notifyItemChanged(0); // e.g. the row refreshed: bound once more
        String shown = visibleText(PracticeJobsTest.row(list, 0));
        assertTrue(shown, shown.contains("Available: 18"));
    }
}
