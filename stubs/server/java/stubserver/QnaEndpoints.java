package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Jobs 24-27 (Q&A by subject, page numbers, learning mode, related answers, issue reports).
 *
 * Tables (seed/qna.json): "subjects" rows of type 3 (Q&A subjects; the subject tree itself is
 * served by ContentEndpoints' get_sub_subjects), "qna_questions" (id, sub_id, level 5 tenth / 6
 * plus two / 8 degree, question, answer, options {option1..4}, description, solution_image,
 * formula_status; level 0 = explore/course questions of every level), "issue_reports" (stored reports). Bookmark marks come from "bookmarks"
 * (user_id, type 2, con_id) and, on the Learning/* paths, "learning_bookmarks".
 *
 * Questions of a subject include those of the subjects below it ("status" 1, or no "status" sent);
 * "level" 0 means every level. Pages hold 20 questions; "row" is the 0-based page.
 * Question/get_questions_count also answers the DALMERIX ("class") and previous-question ("exam")
 * variants from "dalmerix_questions" and "pq_questions".
 */
public final class QnaEndpoints implements Endpoints {

    static final int BOOKMARK_TYPE = 2;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_question", (f, s) -> page(f, s, false));
        routes.put("Learning/get_questions", (f, s) -> page(f, s, true));
        routes.put("Ldc/get_questions", (f, s) -> page(f, s, false));
        routes.put("Preliminary/get_preliminary", (f, s) -> page(f, s, false));
        routes.put("Question/get_institute_questions", (f, s) -> page(f, s, false));
        routes.put("Question/get_questions_count", QnaEndpoints::count);
        routes.put("Learning/get_topics_count", QnaEndpoints::count);
        routes.put("Question/answer_related", QnaEndpoints::related);
        routes.put("Question/question_issue_report", QnaEndpoints::report);
    }

    static int num(Object v) {
        return ContentEndpoints.num(v);
    }

    /** The questions of "subject" (and below it, see the class comment) at "level". */
    static List<Map<String, Object>> questions(Map<String, String> form, Store store) {
        boolean children = !Forms.has(form, "status") || Forms.intArg(form, "status", 0) == 1;
        Set<Integer> subjects = ContentEndpoints.subjectIds(store, Forms.intArg(form, "subject", 0), children);
        int level = Forms.intArg(form, "level", 0);
        return store.rows("qna_questions", q -> subjects.contains(num(q.get("sub_id")))
                && (level == 0 || num(q.get("level")) == level));
    }

    /**
     * One page of questions, shaped for both readers of these paths: QnAResponse (QuestionAnswer_4)
     * and Pq_Questions_Response (LearningMode, with "options").
     */
    static Object page(Map<String, String> form, Store store, boolean learning) {
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : ContentEndpoints.page(questions(form, store), Forms.intArg(form, "row", 0))) {
            Map<String, Object> r = ContentEndpoints.copy(q, "id", "question", "answer", "description",
                    "solution_image", "image", "options");
            r.put("formula_status", num(q.get("formula_status")));
            r.put("bookmark_type", BOOKMARK_TYPE);
            r.put("bookmark_status", learning
                    ? (store.first("learning_bookmarks", b -> num(b.get("user_id")) == userId
                    && Store.same(b.get("con_id"), q.get("id"))) == null ? 0 : 1)
                    : ContentEndpoints.bookmarked(store, userId, BOOKMARK_TYPE, q.get("id")));
            out.add(r);
        }
        return ContentEndpoints.list(out);
    }

    /** {"status":true,"count":n} for whichever selection the form describes. */
    static Object count(Map<String, String> form, Store store) {
        int n;
        if (Forms.has(form, "exam")) {
            String exam = Forms.str(form, "exam", ""), year = Forms.str(form, "year", ""),
                    district = Forms.str(form, "district", ""), subject = Forms.str(form, "subject", "");
            n = store.rows("pq_questions", q -> matches(q.get("exam"), exam) && matches(q.get("year"), year)
                    && matches(q.get("district"), district) && matches(q.get("sub_id"), subject)).size();
        } else if (Forms.has(form, "class")) {
            Set<Integer> subjects = ContentEndpoints.subjectIds(store, Forms.intArg(form, "subject", 0),
                    Forms.intArg(form, "status", 0) == 1);
            int cls = Forms.intArg(form, "class", 0);
            n = store.rows("dalmerix_questions", q -> subjects.contains(num(q.get("sub_id")))
                    && (cls == 0 || num(q.get("class")) == cls)).size();
        } else {
            n = questions(form, store).size();
        }
        return Reply.of("status", true, "count", n);
    }

    /** An empty filter value matches everything. */
    static boolean matches(Object value, String wanted) {
        return wanted.isEmpty() || Store.same(value, wanted);
    }

    /** Plain text of an answer, for comparing answers written with or without markup. */
    static String plain(Object v) {
        return ContentEndpoints.text(v).replaceAll("<[^>]*>", "").trim();
    }

    /**
     * The questions of every bank whose answer is the given "answer": DALMERIX (question_type 1),
     * previous questions (2), Q&A (3) and current affairs (4).
     */
    static Object related(Map<String, String> form, Store store) {
        String answer = plain(Forms.str(form, "answer", ""));
        List<Map<String, Object>> out = new ArrayList<>();
        if (!answer.isEmpty()) {
            String[] tables = {"dalmerix_questions", "pq_questions", "qna_questions", "current_affair_questions"};
            for (int t = 0; t < tables.length; t++) {
                for (Map<String, Object> q : store.rows(tables[t], q -> plain(q.get("answer")).equalsIgnoreCase(answer))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("question", plain(q.get("question")));
                    r.put("answer", plain(q.get("answer")));
                    r.put("question_type", t + 1);
                    out.add(r);
                }
            }
        }
        return ContentEndpoints.list(out);
    }

    /** Stores a report about one question/note/capsule/video; a report without text is refused. */
    static Object report(Map<String, String> form, Store store) {
        String description = Forms.str(form, "description", "").trim();
        if (description.isEmpty()) {
            return Reply.fail("Describe the issue");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", Forms.intArg(form, "user_id", 0));
        row.put("type", Forms.intArg(form, "type", 0));
        row.put("con_id", Forms.intArg(form, "con_id", 0));
        row.put("description", description);
        store.insert("issue_reports", row);
        return Reply.ok("Reported");
    }
}
