package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Jobs 13, 14, 19, 20 (today's tasks, today's exam, its result and review, the offline upload).
 *
 * Tables (seed exams.json): "today_exams" (id, institute_id, name, physical_type, total_ques,
 * total_mark, duration, endtime "yyyy-MM-dd HH:mm:ss"), "exam_questions" (id, exam_id, sub_id,
 * top_parent, q_type, question, option1..4, answer = the correct option's text, description,
 * solution_image, image, formula_status), "exam_subjects" (id, name), "topics" (id, institute_id,
 * name, main_type, sub_type, exam_type, data, institute_qns, study_materials, dalmerix, audio, video)
 * and "exam_results" (one row per user and exam: user_id, exam_id, institute_id, time, result = the
 * submitted answers as sent, correct, wrong, skip, score), written by the summary call.
 *
 * Scores come from the submitted answers (result: a JSON list of {id = question id, selected,
 * q_status, time_taken}) checked against the stored answers; the counts the app sends are ignored.
 */
public final class ExamEndpoints implements Endpoints {

    static final String EXAMS = "today_exams", QUESTIONS = "exam_questions", SUBJECTS = "exam_subjects",
            TOPICS = "topics", RESULTS = "exam_results";

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Physical_exam/today_exam_list", ExamEndpoints::todayExams);
        routes.put("Question/today_exam", ExamEndpoints::questions);
        routes.put("Question/get_today_exam_summaryx", ExamEndpoints::summary);
        routes.put("Question/get_correct_ans_list", (f, s) -> answerList(f, s, "correct"));
        routes.put("Question/get_wrong_ans_list", (f, s) -> answerList(f, s, "wrong"));
        routes.put("Question/get_skipped_list", (f, s) -> answerList(f, s, "skip"));
        routes.put("Exams/get_summary_parent", (f, s) -> subwiseList(f, s, "id", 0));
        routes.put("Exams/get_summary_sub", (f, s) -> subwiseList(f, s, "user_id", Forms.intArg(f, "parent_id", 0)));
        routes.put("Exams/get_summary_parent_details", (f, s) -> subwiseOne(f, s, "id", "top_parent", true));
        routes.put("Exams/get_summary_sub_details", (f, s) -> subwiseOne(f, s, "user_id", "sub_id", false));
        routes.put("Learning/get_topics", ExamEndpoints::topics);
    }

    /** Today's exams of the user's institute whose end time has not passed. */
    static Object todayExams(Map<String, String> form, Store store) {
        int institute = Forms.intArg(form, "institute_id", 0);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        List<Map<String, Object>> rows = store.rows(EXAMS, r -> Store.same(r.get("institute_id"), institute)
                && String.valueOf(r.get("endtime")).compareTo(now) > 0);
        return rows.isEmpty() ? Reply.fail("No exam today") : Reply.of("status", true, "result", rows);
    }

    /** The questions of one exam, each with its options and answer. */
    static Object questions(Map<String, String> form, Store store) {
        return questions(store, EXAMS, Forms.str(form, "exam_id", ""));
    }

    /** The questions of an exam of the given table (today's or PSC exams), each with its options and answer. */
    static Object questions(Store store, String table, String examId) {
        if (store.find(table, "id", examId) == null) {
            return Reply.fail("Exam not found");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : store.rows(QUESTIONS, r -> Store.same(r.get("exam_id"), examId))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("question_id", q.get("id"));
            for (String k : new String[]{"sub_id", "top_parent", "q_type", "question", "description", "image",
                    "formula_status", "answer"}) {
                m.put(k, q.get(k));
            }
            m.put("options", Reply.of("option1", q.get("option1"), "option2", q.get("option2"),
                    "option3", q.get("option3"), "option4", q.get("option4")));
            out.add(m);
        }
        return Reply.of("status", true, "exam_id", examId, "result", out);
    }

    /** The answer each question got in a submitted result: null = skipped. */
    static Map<String, String> answers(String resultJson) {
        Map<String, String> chosen = new LinkedHashMap<>();
        JsonElement root = JsonParser.parseString(resultJson == null ? "null" : resultJson);
        if (root.isJsonArray()) {
            for (JsonElement e : (JsonArray) root) {
                JsonObject o = e.getAsJsonObject();
                boolean answered = o.has("selected") && !o.get("selected").isJsonNull()
                        && !(o.has("q_status") && o.get("q_status").getAsInt() == 2);
                chosen.put(o.get("id").getAsString(), answered ? o.get("selected").getAsString() : null);
            }
        }
        return chosen;
    }

    /** "correct", "wrong" or "skip" for one question under the given answers. */
    static String outcome(Map<String, Object> question, Map<String, String> chosen) {
        String selected = chosen.get(String.valueOf(question.get("id")));
        return selected == null ? "skip" : selected.equals(question.get("answer")) ? "correct" : "wrong";
    }

    /** Scores answers against the exam's questions: {correct, wrong, skip, score}. */
    static Map<String, Object> score(Store store, Map<String, Object> exam, Object examId, Map<String, String> chosen) {
        List<Map<String, Object>> questions = store.rows(QUESTIONS, r -> Store.same(r.get("exam_id"), examId));
        int correct = 0, wrong = 0, skip = 0;
        for (Map<String, Object> q : questions) {
            switch (outcome(q, chosen)) {
                case "correct": correct++; break;
                case "wrong": wrong++; break;
                default: skip++;
            }
        }
        double perQuestion = questions.isEmpty() ? 0 : ((Number) exam.get("total_mark")).doubleValue() / questions.size();
        return Reply.of("correct", correct, "wrong", wrong, "skip", skip, "score", correct * perQuestion);
    }

    /**
     * Stores a scored submission (a row with user_id, exam_id, time, correct, wrong and score) as
     * the user's one row of that exam in the table and ranks it: 1 + the exam's rows that scored
     * higher. Returns {score, avg_time = time per answered question, rank, total_students}.
     */
    static Map<String, Object> storeResult(Store store, String table, Map<String, Object> row) {
        Object userId = row.get("user_id"), examId = row.get("exam_id");
        double score = ((Number) row.get("score")).doubleValue();
        long time = ((Number) row.get("time")).longValue();
        int attended = ((Number) row.get("correct")).intValue() + ((Number) row.get("wrong")).intValue();
        store.delete(table, r -> Store.same(r.get("user_id"), userId) && Store.same(r.get("exam_id"), examId));
        store.insert(table, row);
        List<Map<String, Object>> all = store.rows(table, r -> Store.same(r.get("exam_id"), examId));
        int rank = 1;
        for (Map<String, Object> r : all) {
            if (((Number) r.get("score")).doubleValue() > score) rank++;
        }
        return Reply.of("score", fmt(score), "avg_time", fmt(attended == 0 ? 0 : (double) time / attended),
                "rank", rank, "total_students", all.size());
    }

    /**
     * Scores a submitted exam, stores it as the user's result and ranks it among all stored results.
     * An id that is no today's exam is a live PSC exam queued offline (exam_type 7, scored and stored
     * as by Psc_exam/get_today_exam_summaryx) or else a practice set (0 for a practice written on a
     * sheet, or the id a queued practice was served under): PracticeEndpoints scores it by its question ids.
     */
    static Object summary(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "id", 0);
        String examId = Forms.str(form, "exam_id", "");
        Map<String, Object> exam = store.find(EXAMS, "id", examId);
        if (exam == null) {
            return Forms.intArg(form, "exam_type", 0) == 7 && store.find(ResultEndpoints.PSC_EXAMS, "id", examId) != null
                    ? ResultEndpoints.pscSummary(form, store) : PracticeEndpoints.summary(form, store);
        }
        if (userId == 0) {
            return Reply.fail("Exam not found");
        }
        Map<String, String> chosen;
        try {
            chosen = answers(Forms.str(form, "result", null));
        } catch (RuntimeException bad) {
            return Reply.fail("Invalid result");
        }
        Map<String, Object> scored = score(store, exam, examId, chosen);
        double score = ((Number) scored.get("score")).doubleValue();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("exam_id", examId);
        row.put("institute_id", exam.get("institute_id"));
        row.put("time", Forms.longArg(form, "time", 0));
        row.put("result", Forms.str(form, "result", ""));
        row.put("correct", scored.get("correct"));
        row.put("wrong", scored.get("wrong"));
        row.put("skip", scored.get("skip"));
        row.put("score", score);
        Map<String, Object> result = storeResult(store, RESULTS, row);
        double percent = ((Number) exam.get("total_mark")).doubleValue() == 0 ? 0
                : score * 100 / ((Number) exam.get("total_mark")).doubleValue();
        return Reply.of("status", true, "result", result, "result_status", level(percent),
                "parentwise", new ArrayList<>(), "parent", new ArrayList<>());
    }

    /** 1 (Very Weak) to 6 (Excellent) from a percentage. */
    static int level(double percent) {
        return percent < 20 ? 1 : percent < 40 ? 2 : percent < 50 ? 3 : percent < 65 ? 4 : percent < 80 ? 5 : 6;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    /**
     * The correct, wrong or skipped questions of a submitted result, each with how all stored
     * results of the exam went on it (count, correct, wrong, skip).
     */
    static Object answerList(Map<String, String> form, Store store, String which) {
        String examId = Forms.str(form, "exam_id", "");
        Map<String, String> chosen;
        try {
            chosen = answers(Forms.str(form, "result", null));
        } catch (RuntimeException bad) {
            return Reply.fail("Invalid result");
        }
        List<Map<String, String>> others = new ArrayList<>();
        for (Map<String, Object> r : store.rows(RESULTS, r -> Store.same(r.get("exam_id"), examId))) {
            others.add(answers(String.valueOf(r.get("result"))));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : store.rows(QUESTIONS, r -> Store.same(r.get("exam_id"), examId))) {
            if (!outcome(q, chosen).equals(which)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"question", "option1", "option2", "option3", "option4", "answer",
                    "description", "solution_image", "image", "formula_status"}) {
                m.put(k, q.get(k));
            }
            m.put("selected", chosen.get(String.valueOf(q.get("id"))));
            int c = 0, w = 0, s = 0;
            for (Map<String, String> o : others) {
                switch (outcome(q, o)) {
                    case "correct": c++; break;
                    case "wrong": w++; break;
                    default: s++;
                }
            }
            m.put("count", others.size());
            m.put("correct", c);
            m.put("wrong", w);
            m.put("skip", s);
            out.add(m);
        }
        return Reply.of("status", true, "result", out);
    }

    /** One subject's tallies for the user's stored result: questions of the exam accepted by the key. */
    static Map<String, Object> tally(Store store, String examId, int userId, String key, int id) {
        Map<String, Object> stored = store.first(RESULTS, r -> Store.same(r.get("user_id"), userId)
                && Store.same(r.get("exam_id"), examId));
        if (stored == null) return null;
        Map<String, String> chosen = answers(String.valueOf(stored.get("result")));
        Map<String, Object> exam = store.find(EXAMS, "id", examId);
        List<Map<String, Object>> all = store.rows(QUESTIONS, r -> Store.same(r.get("exam_id"), examId));
        double perQuestion = all.isEmpty() ? 0 : ((Number) exam.get("total_mark")).doubleValue() / all.size();
        int total = 0, c = 0, w = 0, s = 0;
        long time = 0;
        JsonElement root = JsonParser.parseString(String.valueOf(stored.get("result")));
        for (Map<String, Object> q : all) {
            if (!Store.same(q.get(key), id)) continue;
            total++;
            switch (outcome(q, chosen)) {
                case "correct": c++; break;
                case "wrong": w++; break;
                default: s++;
            }
            for (JsonElement e : root.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsString().equals(String.valueOf(q.get("id"))) && o.has("time_taken")) {
                    time += o.get("time_taken").getAsLong();
                }
            }
        }
        Map<String, Object> subject = store.find(SUBJECTS, "id", id);
        return Reply.of("sub_id", id, "subject", subject == null ? "" : subject.get("name"), "total_qs", total,
                "correct", c, "skip", s, "wrong", w, "mark", fmt(c * perQuestion), "time", time,
                "p_status", level(total == 0 ? 0 : c * 100.0 / total));
    }

    /** Subject-wise rows: the exam's main subjects (parent 0) or the sub-subjects under one main subject. */
    static Object subwiseList(Map<String, String> form, Store store, String userKey, int parentId) {
        String examId = Forms.str(form, "exam_id", "");
        int userId = Forms.intArg(form, userKey, 0);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> q : store.rows(QUESTIONS, r -> Store.same(r.get("exam_id"), examId)
                && (parentId == 0 || Store.same(r.get("top_parent"), parentId)))) {
            Object id = q.get(parentId == 0 ? "top_parent" : "sub_id");
            if (!ids.contains(id)) ids.add(id);
        }
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> row = tally(store, examId, userId, parentId == 0 ? "top_parent" : "sub_id",
                    ((Number) id).intValue());
            if (row == null) return Reply.fail("No result for this exam");
            out.add(row);
        }
        return Reply.of("status", true, "result", out);
    }

    /** The tallies of one main subject (top_parent) or sub-subject (sub_id). */
    static Object subwiseOne(Map<String, String> form, Store store, String userKey, String idKey, boolean main) {
        Map<String, Object> row = tally(store, Forms.str(form, "exam_id", ""), Forms.intArg(form, userKey, 0),
                main ? "top_parent" : "sub_id", Forms.intArg(form, idKey, 0));
        return row == null ? Reply.fail("No result for this exam") : Reply.of("status", true, "result", row);
    }

    /** Today's topics of the institute; the exam topic counts as open while today's exams are listed. */
    static Object topics(Map<String, String> form, Store store) {
        int institute = Forms.intArg(form, "institute_id", 0);
        boolean examToday = Boolean.TRUE.equals(((Map<?, ?>) todayExams(form, store)).get("status"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : store.rows(TOPICS, r -> Store.same(r.get("institute_id"), institute))) {
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("today_exam", "exam".equals(t.get("main_type")) && examToday ? 1 : 0);
            out.add(m);
        }
        return out.isEmpty() ? Reply.fail("No topics") : Reply.of("status", true, "result", out);
    }
}
