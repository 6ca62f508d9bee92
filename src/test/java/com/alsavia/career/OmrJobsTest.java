package com.alsavia.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.career.Home.QR.BookDetails;
import com.alsavia.career.Home.QR.OrderBook;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.BookModel;
import com.alsavia.career.Model.PhysicalOMRDataModel;
import com.alsavia.career.Model.ResultData_Model;
import com.alsavia.career.Model.TExamQuestResult;
import com.alsavia.career.OMR.object.OMRSheet;
import com.alsavia.career.OMR.object.OMRSheetBlock;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import app.omr.scan.OmrSheetProcessor;
import exam.omr.ui.OmrResultAdapter;

/** Jobs 16, 17 (scoring a paper exam or practice from its scanned OMR sheet) and 49 (ordering a book). */
@RunWith(RobolectricTestRunner.class)
public class OmrJobsTest extends AppTest {

    @Test
    public void instructionsStartTheOmrPageWithTheSendersExtras() {
        // as TodayExamList.onPhysicalExamSelected sends a paper exam
        Intent exam = new Intent(context(), PhysicalExamInstructions.class).putExtra("exam_id", 102)
                .putExtra("total_ques", 4).putExtra("total_mark", 4).putExtra("duration", 30).putExtra("exam_type", 1);
        PhysicalExamInstructions screen = Robolectric.buildActivity(PhysicalExamInstructions.class, exam).setup().get();
        assertTrue(visibleText(screen.getWindow().getDecorView()).contains("Questions: 4"));
        screen.findViewById(R.id.startExam).performClick();
        Intent next = nextStarted(screen);
        assertEquals("com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalOMRPage", next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("exam_id", 0));

        // as DistrictClickListener sends a previous paper taken on an OMR sheet
        Intent practice = new Intent(context(), PhysicalExamInstructions.class).putExtra("isPractice", true)
                .putExtra("is_pq", true).putExtra("exam", "1").putExtra("year", "1").putExtra("district", "1");
        screen = Robolectric.buildActivity(PhysicalExamInstructions.class, practice).setup().get();
        screen.findViewById(R.id.startExam).performClick();
        next = nextStarted(screen);
        assertEquals("com.alsavia.career.Home.Practice.PhysicalPractice.PhysicalOMRPractice", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("year"));
    }

    /** A sheet as the printed one: corner marks, the student id and one filled bubble per answer. */
    static Bitmap drawSheet(int width, int height, int[] answers, String studentId) {
        OMRSheet sheet = new OMRSheet(100, width, height);
        sheet.setOmrSheetBlock();
        OMRSheetBlock b = sheet.getOmrSheetBlock();
        int[] px = new int[width * height];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        for (org.opencv.core.Point c : sheet.getCornerTargets()) {
            fill(px, width, c.x, c.y, 15, false);
        }
        for (int q = 0; q < answers.length; q++) {
            if (answers[q] < 0) continue;
            int block = q / 25, row = q % 25;
            double x = b.getxFirstBlockOffset() + block * (b.getBlockWidth() + b.getxDistanceBetweenBlock())
                    + answers[q] * b.getxDistanceBetweenCircles();
            double y = b.getyFirstBlockOffset() + row * (b.getyDistanceBetweenCircles() + b.getyDistanceBetweenRows())
                    + b.getyDistanceBetweenCircles() / 2.0;
            fill(px, width, x, y, 7, true);
        }
        for (int i = 0; i < studentId.length(); i++) {
            int digit = studentId.charAt(i) - '0';
            fill(px, width, b.getxIdFirstBlockOffset() + i * b.getxDistanceBetweenIdCircles(),
                    b.getyIdFirstBlockOffset() + (digit + 0.5) * b.getyDistanceBetweenIdCircles(), 7, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, width, 0, 0, width, height);
        return bitmap;
    }

    static void fill(int[] px, int width, double cx, double cy, int r, boolean round) {
        for (int y = (int) cy - r; y <= cy + r; y++) {
            for (int x = (int) cx - r; x <= cx + r; x++) {
                if (!round || (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) px[y * width + x] = 0xFF000000;
            }
        }
    }

    PhysicalOMRDataModel scored;
    boolean failed;
    OmrResultAdapter resultAdapter;

    /** Runs the scan on a screen holding the OMR page's layout, with today's exam 102's questions. */
    Activity scan(Bitmap sheet) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        page.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        page.setContentView(R.layout.activity_physical_omr);
        ArrayList<TExamQuestResult> questions = new ArrayList<>();
        ArrayList<ResultData_Model> results = new ArrayList<>();
        Gson gson = new Gson();
        for (Map<String, Object> q : server.store().rows("exam_questions", r -> String.valueOf(r.get("exam_id")).equals("101"))) {
            Map<String, Object> m = new java.util.LinkedHashMap<>(q);
            m.put("question_id", q.get("id"));
            m.put("options", Map.of("option1", q.get("option1"), "option2", q.get("option2"),
                    "option3", q.get("option3"), "option4", q.get("option4")));
            questions.add(gson.fromJson(gson.toJson(m), TExamQuestResult.class));
            results.add(gson.fromJson(gson.toJson(Map.of("id", q.get("id"), "q_status", 2, "selected", "null")), ResultData_Model.class));
        }
        resultAdapter = new OmrResultAdapter(page, null, 0);
        ((RecyclerView) page.findViewById(R.id.omrResultRV)).setAdapter(resultAdapter);
        new OmrSheetProcessor(page, new OmrSheetProcessor.OmrResultCallback() {
            @Override
            public void onOmrProcessed(PhysicalOMRDataModel result) {
                scored = result;
            }

            @Override
            public void onOmrFailed() {
                failed = true;
            }
        }, sheet, new OMRSheet(100, 0, 0), (LinearLayout) page.findViewById(R.id.resultLyt),
                (LinearLayout) page.findViewById(R.id.omrLyt), results, questions, new ArrayList<>(), resultAdapter).execute();
        return page;
    }

    @Test
    public void aScannedSheetGivesBackTheMarkedAnswers() {
        // exam 101: answers A, B, C, B; the sheet marks A, B, D and leaves question 4 blank
        scan(drawSheet(720, 735, new int[]{0, 1, 3, -1}, "24100007"));
        waitUntil(() -> scored != null || failed);
        assertEquals(3, scored.getAttendCount());
        assertEquals(2, scored.getCorrectCount());
        assertEquals("24100007", scored.getStudentId());
        assertEquals(3, resultAdapter.answers[2].length > 3 && resultAdapter.answers[2][3] == 1 ? 3 : -1);
        assertEquals("T. K. Madhavan", scored.getExamData().get(0).getSelected());
    }

    @Test
    public void aBlankOrWrongSizeImageTakesTheErrorPath() {
        scan(drawSheet(720, 735, new int[0], "").copy(Bitmap.Config.ARGB_8888, true));
        Bitmap blank = Bitmap.createBitmap(720, 735, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        failed = false;
        scan(blank);
        waitUntil(() -> failed);

        scan(drawSheet(800, 735, new int[]{0}, "24100007"));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("is not supported by OMR Checker"));
    }

    @Test
    public void orderABookChecksTheAddressForm() {
        signIn(1);
        BookModel book = new Gson().fromJson(new Gson().toJson(server.store().find("books", "book_id", 13)), BookModel.class);
        BookDetails details = Robolectric.buildActivity(BookDetails.class,
                new Intent(context(), BookDetails.class).putExtra("book", book).putExtra("userName", "Anu Thomas")).setup().get();
        assertTrue(visibleText(details.getWindow().getDecorView()).contains("₹250"));
        details.onClickBuyNow(null);
        OrderBook order = Robolectric.buildActivity(OrderBook.class, nextStarted(details)).setup().get();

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
        Map<String, Object> placed = server.store().table("book_orders").get(0);
        assertEquals("682030", placed.get("pincode"));
        assertEquals("250", String.valueOf(placed.get("amount")));
    }
}
