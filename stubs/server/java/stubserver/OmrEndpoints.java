package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Jobs 16, 48, 49 (a paper exam scored from its scanned OMR sheet, OMR books and their pages, book
 * orders): the Physical_exam/* and Book/* paths.
 *
 * Tables (seed omr.json): "books" (book_id, name, code, description, image, mrp, sale_amount,
 * leaf_count; id = book_id), "book_serials" (book_id, serial) = the serials printed in the books sold,
 * "registered_books" (id, user_id, book_id, serial, status), "book_pages" (user_id, reg_id, page_no,
 * exam_id, name, exam_type, date) = the exams written on a book's leaves, "book_orders" (written by
 * Book/get_order). The paper exam's questions, results and ranks are today's exam tables of
 * ExamEndpoints.
 */
public final class OmrEndpoints implements Endpoints {

    static final String BOOKS = "books", SERIALS = "book_serials", REGISTERED = "registered_books",
            PAGES = "book_pages", ORDERS = "book_orders";

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Physical_exam/today_exam_physical", OmrEndpoints::paperExam);
        routes.put("Physical_exam/get_today_exam_summaryx", ExamEndpoints::summary);
        routes.put("Book/qr_register", OmrEndpoints::registerBook);
        routes.put("Book/reg_book_list", OmrEndpoints::bookList);
        routes.put("Book/page_list", OmrEndpoints::pageList);
        routes.put("Book/get_order", OmrEndpoints::order);
    }

    static Object paperExam(Map<String, String> form, Store store) {
        return timedExam(store, ExamEndpoints.EXAMS, Forms.str(form, "exam_id", ""));
    }

    /** The questions of an exam of the table with the seconds left until it ends (its duration at most). */
    static Object timedExam(Store store, String table, String examId) {
        Object reply = ExamEndpoints.questions(store, table, examId);
        Map<String, Object> exam = store.find(table, "id", examId);
        if (exam != null && reply instanceof Map) {
            long left;
            try {
                Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(String.valueOf(exam.get("endtime")));
                left = Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
            } catch (ParseException e) {
                left = 0;
            }
            left = Math.min(left, ((Number) exam.get("duration")).longValue() * 60);
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) reply;
            m.put("remaining_time", left);
        }
        return reply;
    }

    /** Registers a bought book to the user by the serial printed in it (each serial once). */
    static Object registerBook(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        String serial = Forms.str(form, "code", "").trim();
        Map<String, Object> sold = store.first(SERIALS, r -> Store.same(r.get("serial"), serial));
        if (userId == 0 || sold == null) {
            return Reply.fail("Invalid serial number");
        }
        if (store.first(REGISTERED, r -> Store.same(r.get("serial"), serial)) != null) {
            return Reply.fail("This book is already registered");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("book_id", sold.get("book_id"));
        row.put("serial", serial);
        row.put("status", 1);
        store.insert(REGISTERED, row);
        return Reply.ok("Book registered");
    }

    /** The user's books, and how many leaves the user has written exams on. */
    static Object bookList(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> reg : store.rows(REGISTERED, r -> Store.same(r.get("user_id"), userId))) {
            Map<String, Object> book = store.find(BOOKS, "book_id", reg.get("book_id"));
            Map<String, Object> m = new LinkedHashMap<>(book);
            m.put("id", reg.get("id"));
            m.put("code", reg.get("serial"));
            m.put("status", reg.get("status"));
            out.add(m);
        }
        int used = store.rows(PAGES, r -> Store.same(r.get("user_id"), userId)).size();
        return Reply.of("status", true, "books", out, "exam_count", used);
    }

    /** The exams written on the leaves of one registered book, by leaf. */
    static Object pageList(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int regId = Forms.intArg(form, "book_no", 0);
        Map<String, Object> reg = store.find(REGISTERED, "id", regId);
        if (reg == null || !Store.same(reg.get("user_id"), userId)) {
            return Reply.fail("Book not found");
        }
        List<Map<String, Object>> pages = store.rows(PAGES, r -> Store.same(r.get("reg_id"), regId));
        pages.sort((a, b) -> Integer.compare(((Number) a.get("page_no")).intValue(), ((Number) b.get("page_no")).intValue()));
        return Reply.of("status", true, "pages", pages);
    }

    /** Places an order for a book to the address given. */
    static Object order(Map<String, String> form, Store store) {
        // the app sends the id of the book it shows: a catalogue book's id, or a registered copy's
        int id = Forms.intArg(form, "book_id", 0);
        Map<String, Object> copy = store.find(REGISTERED, "id", id);
        Map<String, Object> book = store.find(BOOKS, "book_id", copy != null ? copy.get("book_id") : id);
        String pincode = Forms.str(form, "pincode", ""), number = Forms.str(form, "number", "");
        if (book == null) {
            return Reply.fail("Book not found");
        }
        if (Forms.str(form, "address", "").trim().isEmpty() || !pincode.matches("\\d{6}") || !number.matches("\\d{10}")) {
            return Reply.fail("Incomplete address");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"book_id", "name", "address", "pincode", "number", "alt_number", "user_id",
                "institute_id"}) {
            row.put(k, Forms.str(form, k, ""));
        }
        row.put("amount", book.get("sale_amount"));
        store.insert(ORDERS, row);
        return Reply.ok("Order placed");
    }
}
