package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Jobs 17, 18, 28, 29 (OMR and online practice tests, previous questions by subject and by year):
 * the practice question sets, the previous-question pickers and papers, and the practice
 * summaries.
 *
 * Tables (seed practice.json): "practice_questions" (id, level, sub_id, top_parent, q_type,
 * question, option1..4, answer = the correct option's text, description, image, solution_image,
 * formula_status, and what set it belongs to: psc_type "ldc"/"lgs" for an LDC/LGS screening set,
 * preliminary 1/2, book_sub_id for a book's mock test), "pq_questions" (the same columns, with the
 * previous paper's exam, year and district ids; the question counts of QnaEndpoints read it too),
 * "subjects" rows of type 6 (the previous-question subjects, ContentEndpoints serves them), "pq_exams" (pqexam_id, pqexam, icon), "pq_years" (pqyear_id, pqyear, icon), "pq_districts"
 * (pqdist_id, pqdist, icon) and "practice_results" (user_id, exam_id, exam_type, time, result,
 * correct, wrong, skip, score), written by the summary calls.
 *
 * The pickers list only what has questions under the choices made so far; a practice summary
 * scores the submitted answers against the stored ones (the counts the app sends are ignored).
 */
public final class PracticeEndpoints implements Endpoints {

    static final String QUESTIONS = "practice_questions", PQ = "pq_questions", EXAMS = "pq_exams", YEARS = "pq_years",
            DISTRICTS = "pq_districts", RESULTS = "practice_results";
    /** Questions per page of a previous-question list ("row" is the page number from 0). */
    static final int PAGE = 10;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_pq_exam", PracticeEndpoints::pqExams);
        routes.put("Question/get_pq_year", PracticeEndpoints::pqYears);
        routes.put("Question/get_pq_district", PracticeEndpoints::pqDistricts);
        routes.put("Question/get_pq_questions", PracticeEndpoints::pqQuestions);
        routes.put("Question/get_pq_subwise_questions", PracticeEndpoints::pqQuestions);
        routes.put("Exams/get_practice_question", (f, s) -> practiceSet(s, "Practice test",
                q -> Store.same(q.get("level"), Forms.intArg(f, "level", 0))));
        routes.put("Exams/get_pq_omr", PracticeEndpoints::pqPaper);
        routes.put("Ldc/get_omr_question", (f, s) -> practiceSet(s, "LDC screening test",
                q -> "ldc".equals(q.get("psc_type"))));
        routes.put("Ldc/get_omr_lgs_question", (f, s) -> practiceSet(s, "LGS screening test",
                q -> "lgs".equals(q.get("psc_type"))));
        routes.put("Ldc/get_omr_questions", (f, s) -> practiceSet(s, "Screening test",
                q -> Store.same(q.get("psc_type"), Forms.str(f, "psc_type", ""))));
        routes.put("Preliminary/get_omr_question", (f, s) -> practiceSet(s, "Preliminary test",
                q -> Store.same(q.get("preliminary"), 1)));
        routes.put("Preliminary/get_plustwo_omr_question", (f, s) -> practiceSet(s, "Plus Two level test",
                q -> Store.same(q.get("preliminary"), 2)));
        routes.put("Book/get_mock_test", (f, s) -> practiceSet(s, "Book mock test",
                q -> Store.same(q.get("book_sub_id"), Forms.intArg(f, "sub_id", 0))));
        routes.put("Exams/get_summary_practice_exam", PracticeEndpoints::summary);
        routes.put("Question/get_pq_practice_summary", PracticeEndpoints::summary);
    }

    /** A form value, or null when missing, empty or "null" (the app sends unset filters so). */
    static String filter(Map<String, String> form, String key) {
        String v = Forms.str(form, key, null);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    static boolean matches(Map<String, Object> q, String key, String value) {
        return value == null || Store.same(q.get(key), value);
    }

    /** Names (from a pick-list table) of the distinct values a column takes over some questions. */
    static Object pickList(Store store, String table, String column, String key, Predicate<Map<String, Object>> where) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> q : store.rows(PQ, where)) {
            if (q.get(column) != null) ids.add(q.get(column));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            for (Object id : ids) {
                if (Store.same(row.get(key), id)) out.add(row);
            }
        }
        return out.isEmpty() ? Reply.fail("No data found") : Reply.of("status", true, "result", out);
    }

    /** Exams with questions of the subject (any subject when none is sent) at the level. */
    static Object pqExams(Map<String, String> form, Store store) {
        String sub = filter(form, "sub_id");
        int level = Forms.intArg(form, "level", 0);
        return pickList(store, EXAMS, "exam", "pqexam_id", q -> matches(q, "sub_id", sub)
                && (level == 0 || Store.same(q.get("level"), level)));
    }

    static Object pqYears(Map<String, String> form, Store store) {
        String exam = filter(form, "exam_id"), sub = filter(form, "sub_id");
        return pickList(store, YEARS, "year", "pqyear_id", q -> matches(q, "exam", exam)
                && matches(q, "sub_id", sub));
    }

    static Object pqDistricts(Map<String, String> form, Store store) {
        String exam = filter(form, "exam_id"), year = filter(form, "year_id"), sub = filter(form, "sub_id");
        return pickList(store, DISTRICTS, "district", "pqdist_id", q -> matches(q, "exam", exam)
                && matches(q, "year", year) && matches(q, "sub_id", sub));
    }

    /** One page of a previous paper's questions, narrowed by the filters sent. */
    static Object pqQuestions(Map<String, String> form, Store store) {
        String exam = filter(form, "exam_id"), year = filter(form, "year_id"), dist = filter(form, "dist_id"),
                sub = filter(form, "sub_id");
        int page = Forms.intArg(form, "row", 0);
        List<Map<String, Object>> all = store.rows(PQ, q -> matches(q, "exam", exam) && matches(q, "year", year)
                && matches(q, "district", dist) && matches(q, "sub_id", sub));
        List<Object> out = new ArrayList<>();
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) {
            Map<String, Object> q = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "question", "answer", "description", "solution_image", "image",
                    "formula_status"}) {
                m.put(k, q.get(k));
            }
            m.put("options", options(q));
            m.put("bookmark_status", 0);
            out.add(m);
        }
        if (out.isEmpty()) {
            return Reply.fail("No questions found");
        }
        return Reply.of("status", true, "result", out, "deleted_questions", 0, "total_mark", all.size());
    }

    static Map<String, Object> options(Map<String, Object> q) {
        return Reply.of("option1", q.get("option1"), "option2", q.get("option2"), "option3", q.get("option3"),
                "option4", q.get("option4"));
    }

    /**
     * A practice question set in the shape of PracticeExamResponse. Its exam id is its first
     * question's id: the app queues a practice that fails to upload under that id, as an integer.
     */
    static Object practiceSet(Store store, String name, Predicate<Map<String, Object>> where) {
        return practiceSet(store, QUESTIONS, name, where);
    }

    static Object practiceSet(Store store, String table, String name, Predicate<Map<String, Object>> where) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : store.rows(table, where)) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "sub_id", "top_parent", "q_type", "question", "description", "image",
                    "formula_status", "answer"}) {
                m.put(k, q.get(k));
            }
            m.put("options", options(q));
            out.add(m);
        }
        if (out.isEmpty()) {
            return Reply.fail("No questions found");
        }
        return Reply.of("status", true, "result", out, "exam_id", String.valueOf(((Map<?, ?>) out.get(0)).get("id")),
                "exam_name", name);
    }

    /** A whole previous paper (exam, year and district) as a practice test. */
    static Object pqPaper(Map<String, String> form, Store store) {
        String exam = filter(form, "exam"), year = filter(form, "year"), dist = filter(form, "dist");
        Map<String, Object> examRow = store.find(EXAMS, "pqexam_id", exam);
        Map<String, Object> yearRow = store.find(YEARS, "pqyear_id", year);
        String name = (examRow == null ? "Previous paper" : examRow.get("pqexam"))
                + (yearRow == null ? "" : " " + yearRow.get("pqyear"));
        return practiceSet(store, PQ, name, q -> matches(q, "exam", exam)
                && matches(q, "year", year) && matches(q, "district", dist));
    }

    /** Scores a submitted practice test, keeps it as the user's result and ranks it. */
    static Object summary(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "id", 0);
        String examId = Forms.str(form, "exam_id", "");
        Map<String, String> chosen;
        try {
            chosen = ExamEndpoints.answers(Forms.str(form, "result", null));
        } catch (RuntimeException bad) {
            return Reply.fail("Invalid result");
        }
        if (userId == 0 || chosen.isEmpty()) {
            return Reply.fail("Nothing to score");
        }
        int correct = 0, wrong = 0, skip = 0;
        for (String id : chosen.keySet()) {
            Map<String, Object> q = store.find(QUESTIONS, "id", id);
            if (q == null) {
                q = store.find(PQ, "id", id);
            }
            if (q == null) {
                return Reply.fail("Unknown question " + id);
            }
            switch (ExamEndpoints.outcome(q, chosen)) {
                case "correct": correct++; break;
                case "wrong": wrong++; break;
                default: skip++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("exam_id", examId);
        row.put("exam_type", Forms.intArg(form, "exam_type", 0));
        row.put("time", Forms.longArg(form, "time", 0));
        row.put("result", Forms.str(form, "result", ""));
        row.put("correct", correct);
        row.put("wrong", wrong);
        row.put("skip", skip);
        row.put("score", (double) correct);
        Map<String, Object> result = ExamEndpoints.storeResult(store, RESULTS, row);
        result.put("correct", correct);
        result.put("wrong", wrong);
        result.put("skip", skip);
        return Reply.of("status", true, "result", result, "result_status",
                ExamEndpoints.level(100.0 * correct / chosen.size()), "parentwise", new ArrayList<>(),
                "parent", new ArrayList<>());
    }
}
