package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Jobs 15, 21, 22, 23, 45, 46, 47: the PSC (All-Kerala) live exam and its history, old and expired
 * exams, rank lists, performance and exam history.
 *
 * Tables: "psc_exams" (seed results.json: id, name, total_ques, total_mark, duration, endtime
 * "yyyy-MM-dd HH:mm:ss", date_time and date_time2 = start and end as "dd.MM.yyyy, HH:mm:ss", as
 * HomeEndpoints reads them; the live exam's questions come with the seconds left), and the
 * today's-exam tables of ExamEndpoints: "today_exams", "exam_questions" (a PSC exam's questions
 * carry its id as exam_id), "exam_subjects" and "exam_results". A PSC submission is stored in
 * "exam_results" like a today's exam (user_id, exam_id, institute_id, time, result, correct,
 * wrong, skip, score) plus psc 1, district_id and submitted_at ("yyyy-MM-dd HH:mm:ss"; a row
 * without it counts as submitted today). Ranks, rank lists, performance and history are computed
 * from those stored rows: a higher score ranks first, then the shorter time.
 */
public final class ResultEndpoints implements Endpoints {

    static final String PSC_EXAMS = "psc_exams";
    static final int PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Psc_exam/today_exam_list", ResultEndpoints::pscExamList);
        routes.put("Psc_exam/today_exam", (f, s) -> OmrEndpoints.timedExam(s, PSC_EXAMS, Forms.str(f, "exam_id", "")));
        routes.put("Psc_exam/psc_exam_practice", (f, s) -> ExamEndpoints.questions(s, PSC_EXAMS, Forms.str(f, "exam_id", "")));
        routes.put("Question/today_exam_practice", (f, s) -> ExamEndpoints.questions(s, ExamEndpoints.EXAMS, Forms.str(f, "exam_id", "")));
        routes.put("Psc_exam/get_today_exam_summaryx", ResultEndpoints::pscSummary);
        routes.put("Question/get_today_exam_summary_x1", ResultEndpoints::practiceSummary);
        routes.put("Psc_exam/get_correct_ans_list", (f, s) -> ExamEndpoints.answerList(f, s, "correct"));
        routes.put("Psc_exam/get_wrong_ans_list", (f, s) -> ExamEndpoints.answerList(f, s, "wrong"));
        routes.put("Psc_exam/get_skipped_list", (f, s) -> ExamEndpoints.answerList(f, s, "skip"));
        routes.put("Psc_exam/get_psc_exam_summary", ResultEndpoints::history);
        routes.put("Exams/get_today_exam_summary_test", ResultEndpoints::history);
        routes.put("Psc_exam/rank_list", (f, s) -> rankList(f, s, true));
        routes.put("Question/rank_list", (f, s) -> rankList(f, s, false));
        routes.put("Question/exams_list", ResultEndpoints::rankedExams);
        routes.put("Exams/today_exam_list_over", ResultEndpoints::expiredExams);
        routes.put("Performance/get_exam_list_old", ResultEndpoints::oldExams);
        routes.put("Performance/exam_history", ResultEndpoints::historyTypes);
        routes.put("Performance/get_exam_list", ResultEndpoints::attempts);
        routes.put("Performance/performance", ResultEndpoints::performance);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** "dd.MM.yyyy, HH:mm:ss" of a PSC exam as "yyyy-MM-dd HH:mm:ss". */
    static String pscTime(Object value) {
        long t = HomeEndpoints.time(value);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    static boolean isPsc(Map<String, Object> row) {
        return Store.same(row.get("psc"), 1);
    }

    /** The exam a stored result belongs to. */
    static Map<String, Object> examOf(Store store, Map<String, Object> row) {
        return store.find(isPsc(row) ? PSC_EXAMS : ExamEndpoints.EXAMS, "id", row.get("exam_id"));
    }

    static double score(Map<String, Object> row) {
        return ((Number) row.get("score")).doubleValue();
    }

    static long time(Map<String, Object> row) {
        return row.get("time") == null ? 0 : ((Number) row.get("time")).longValue();
    }

    /** The results in rank order: higher score first, then the shorter time. */
    static List<Map<String, Object>> ranked(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble((Map<String, Object> r) -> -score(r)).thenComparingLong(ResultEndpoints::time));
        return out;
    }

    /** 1 + the results that beat this one (equal score and time share a rank). */
    static int rankOf(List<Map<String, Object>> rows, Map<String, Object> mine) {
        int rank = 1;
        for (Map<String, Object> r : rows) {
            if (score(r) > score(mine) || (score(r) == score(mine) && time(r) < time(mine))) rank++;
        }
        return rank;
    }

    static Map<String, Object> userResult(Store store, int userId, Object examId) {
        return store.first(ExamEndpoints.RESULTS, r -> Store.same(r.get("user_id"), userId) && Store.same(r.get("exam_id"), examId));
    }

    static String date(Object dateTime) {
        String s = String.valueOf(dateTime);
        return s.length() >= 10 ? s.substring(0, 10) : s;
    }

    // ---------------------------------------------------------------- PSC exam

    /** The PSC exams that have started, newest first, with the user's attendance and the counts per scope. */
    static Object pscExamList(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int instituteId = Forms.intArg(form, "institute_id", 0);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> exams = new ArrayList<>(store.rows(PSC_EXAMS, r -> HomeEndpoints.time(r.get("date_time")) <= now));
        exams.sort(Comparator.comparingLong((Map<String, Object> r) -> -HomeEndpoints.time(r.get("date_time"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : exams) {
            List<Map<String, Object>> all = store.rows(ExamEndpoints.RESULTS, r -> isPsc(r) && Store.same(r.get("exam_id"), e.get("id")));
            Map<String, Object> mine = userResult(store, userId, e.get("id"));
            int institute = 0, district = 0;
            for (Map<String, Object> r : all) {
                if (Store.same(r.get("institute_id"), instituteId)) institute++;
                if (mine != null && Store.same(r.get("district_id"), mine.get("district_id"))) district++;
            }
            out.add(Reply.of("id", e.get("id"), "date", date(pscTime(e.get("date_time"))), "name", e.get("name"),
                    "total_qus", String.valueOf(e.get("total_ques")), "duration", String.valueOf(e.get("duration")),
                    "attend_status", mine == null ? 0 : 1, "institute_count", institute,
                    "allkerala_count", all.size(), "district_count", district));
        }
        return Reply.of("status", true, "result", out);
    }

    /** Scores submitted answers against the exam's questions: {correct, wrong, skip, score}. */
    static Map<String, Object> score(Store store, Map<String, Object> exam, Object examId, String resultJson) {
        return ExamEndpoints.score(store, exam, examId, ExamEndpoints.answers(resultJson));
    }

    static Object summaryReply(Map<String, Object> exam, Map<String, Object> scored, long time, int rank, int total) {
        double score = ((Number) scored.get("score")).doubleValue();
        int attended = (int) scored.get("correct") + (int) scored.get("wrong");
        double totalMark = ((Number) exam.get("total_mark")).doubleValue();
        Map<String, Object> result = Reply.of("score", ExamEndpoints.fmt(score),
                "avg_time", ExamEndpoints.fmt(attended == 0 ? 0 : (double) time / attended), "rank", rank, "total_students", total);
        return Reply.of("status", true, "result", result, "result_status", ExamEndpoints.level(totalMark == 0 ? 0 : score * 100 / totalMark),
                "parentwise", new ArrayList<>(), "parent", new ArrayList<>());
    }

    /** A live PSC exam's submission: scored, stored (one per user and exam) and ranked among all stored. */
    static Object pscSummary(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "id", 0);
        String examId = Forms.str(form, "exam_id", "");
        Map<String, Object> exam = store.find(PSC_EXAMS, "id", examId);
        if (userId == 0 || exam == null) return Reply.fail("Exam not found");
        Map<String, Object> scored;
        try {
            scored = score(store, exam, examId, Forms.str(form, "result", null));
        } catch (RuntimeException bad) {
            return Reply.fail("Invalid result");
        }
        long time = Forms.longArg(form, "time", 0);
        store.delete(ExamEndpoints.RESULTS, r -> Store.same(r.get("user_id"), userId) && Store.same(r.get("exam_id"), examId));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("exam_id", examId);
        row.put("institute_id", Forms.intArg(form, "institute_id", 0));
        row.put("district_id", Forms.intArg(form, "district_id", 0));
        row.put("psc", 1);
        row.put("time", time);
        row.put("result", Forms.str(form, "result", ""));
        row.put("correct", scored.get("correct"));
        row.put("wrong", scored.get("wrong"));
        row.put("skip", scored.get("skip"));
        row.put("score", scored.get("score"));
        row.put("submitted_at", now());
        store.insert(ExamEndpoints.RESULTS, row);
        List<Map<String, Object>> all = store.rows(ExamEndpoints.RESULTS, r -> isPsc(r) && Store.same(r.get("exam_id"), examId));
        return summaryReply(exam, scored, time, rankOf(all, row), all.size());
    }

    /** Practice of an old exam (OldExam): scored but not stored, so it takes no part in ranks. */
    static Object practiceSummary(Map<String, String> form, Store store) {
        String examId = Forms.firstOf(form, "", "exam_id_o", "exam_id");
        Map<String, Object> exam = store.find(ExamEndpoints.EXAMS, "id", examId);
        if (exam == null) exam = store.find(PSC_EXAMS, "id", examId);
        if (Forms.intArg(form, "id", 0) == 0 || exam == null) return Reply.fail("Exam not found");
        try {
            return summaryReply(exam, score(store, exam, examId, Forms.str(form, "result", null)), Forms.longArg(form, "time", 0), 0, 0);
        } catch (RuntimeException bad) {
            return Reply.fail("Invalid result");
        }
    }

    /** One stored attempt question by question: score, average time and each question's answer and outcome. */
    static Object history(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        String examId = Forms.str(form, "exam_id", "");
        Map<String, Object> row = userResult(store, userId, examId);
        if (row == null) return Reply.fail("No result for this exam");
        Map<String, String> chosen = ExamEndpoints.answers(String.valueOf(row.get("result")));
        List<Object> questions = new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>(store.rows(ExamEndpoints.QUESTIONS, r -> Store.same(r.get("exam_id"), examId)));
        rows.sort(Comparator.comparingInt((Map<String, Object> q) -> ((Number) q.get("top_parent")).intValue()));
        for (Map<String, Object> q : rows) {
            String outcome = ExamEndpoints.outcome(q, chosen);
            Map<String, Object> subject = store.find(ExamEndpoints.SUBJECTS, "id", q.get("top_parent"));
            questions.add(Reply.of("subject", subject == null ? "" : subject.get("name"), "question", q.get("question"),
                    "selected", chosen.get(String.valueOf(q.get("id"))), "answer", q.get("answer"),
                    "q_status", outcome.equals("correct") ? 1 : outcome.equals("wrong") ? 0 : 2));
        }
        int attended = ((Number) row.get("correct")).intValue() + ((Number) row.get("wrong")).intValue();
        return Reply.of("status", true, "parentwise", questions, "result", Reply.of("score", ExamEndpoints.fmt(score(row)),
                "avg_time", ExamEndpoints.fmt(attended == 0 ? 0 : (double) time(row) / attended)));
    }

    // ---------------------------------------------------------------- ranks

    /** The rank list of an exam with the user's own rank; a PSC list is in scope type 1 all Kerala, 2 district, 3 institute. */
    static Object rankList(Map<String, String> form, Store store, boolean psc) {
        int userId = Forms.intArg(form, "user_id", 0);
        String examId = Forms.str(form, "exam_id", "");
        int type = Forms.intArg(form, "type", 1);
        Map<String, Object> mine = userResult(store, userId, examId);
        List<Map<String, Object>> rows = store.rows(ExamEndpoints.RESULTS, r -> isPsc(r) == psc && Store.same(r.get("exam_id"), examId)
                && (!psc || type == 1
                || (type == 2 && mine != null && Store.same(r.get("district_id"), mine.get("district_id")))
                || (type == 3 && Store.same(r.get("institute_id"), Forms.intArg(form, "institute_id", 0)))));
        List<Object> list = new ArrayList<>();
        Map<String, Object> me = null;
        for (Map<String, Object> r : ranked(rows)) {
            Map<String, Object> user = store.find(Store.USERS, "id", r.get("user_id"));
            Map<String, Object> entry = Reply.of("rank", rankOf(rows, r), "name", user == null ? "" : user.get("name"),
                    "image", user == null ? "" : user.get("image"), "score", ExamEndpoints.fmt(score(r)));
            if (Store.same(r.get("user_id"), userId)) me = entry;
            list.add(entry);
        }
        return Reply.of("status", !list.isEmpty(), "rank", me, "result", list);
    }

    /** The institute's exams that have stored results, newest first: the exams with a rank list. */
    static Object rankedExams(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> exams = new ArrayList<>(store.rows(ExamEndpoints.EXAMS, e -> Store.same(e.get("institute_id"), instituteId)
                && store.first(ExamEndpoints.RESULTS, r -> !isPsc(r) && Store.same(r.get("exam_id"), e.get("id"))) != null));
        exams.sort(Comparator.comparing((Map<String, Object> e) -> String.valueOf(e.get("endtime"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : exams) {
            out.add(Reply.of("id", e.get("id"), "name", e.get("name"), "date", date(e.get("endtime"))));
        }
        return Reply.of("status", true, "result", out);
    }

    // ---------------------------------------------------------------- old and expired exams

    /** The institute's exams whose end time has passed, latest first, one page of 20 (row = page number). */
    static List<Map<String, Object>> over(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        int page = Math.max(0, Forms.intArg(form, "row", 0));
        String now = now();
        List<Map<String, Object>> exams = new ArrayList<>(store.rows(ExamEndpoints.EXAMS, e -> Store.same(e.get("institute_id"), instituteId)
                && String.valueOf(e.get("endtime")).compareTo(now) < 0));
        exams.sort(Comparator.comparing((Map<String, Object> e) -> String.valueOf(e.get("endtime"))).reversed());
        return exams.subList(Math.min(exams.size(), page * PAGE), Math.min(exams.size(), (page + 1) * PAGE));
    }

    static Object expiredExams(Map<String, String> form, Store store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : over(form, store)) {
            out.add(Reply.of("id", e.get("id"), "name", e.get("name"), "endtime", e.get("endtime"),
                    "total_ques", e.get("total_ques"), "duration", e.get("duration")));
        }
        return out.isEmpty() ? Reply.fail("No more exams") : Reply.of("status", true, "result", out);
    }

    static Object oldExams(Map<String, String> form, Store store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : over(form, store)) {
            out.add(Reply.of("id", String.valueOf(e.get("id")), "exam_id", String.valueOf(e.get("id")), "name", e.get("name"),
                    "date", date(e.get("endtime")), "duration", String.valueOf(e.get("duration")),
                    "total_qus", String.valueOf(e.get("total_ques"))));
        }
        return Reply.of("status", true, "result", out);
    }

    // ---------------------------------------------------------------- history and performance

    /** Exam history types: 1 today's (daily) exams, 7 PSC / All-Kerala exams. */
    static boolean ofType(Map<String, Object> row, int type) {
        return type == 7 ? isPsc(row) : !isPsc(row);
    }

    /** The history types the user has attempts of. */
    static Object historyTypes(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        List<Object> out = new ArrayList<>();
        Object[][] types = {{1, "Daily Exam"}, {7, "All Kerala Exam"}};
        for (Object[] t : types) {
            if (store.first(ExamEndpoints.RESULTS, r -> Store.same(r.get("user_id"), userId) && ofType(r, (int) t[0])) != null) {
                out.add(Reply.of("exam_type", t[0], "exam_name", t[1], "icon", ""));
            }
        }
        return Reply.of("status", true, "result", out);
    }

    /** The user's attempts of one history type, latest first, one page of 20 (row = page number). */
    static Object attempts(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int type = Forms.intArg(form, "type", 1);
        int page = Math.max(0, Forms.intArg(form, "row", 0));
        List<Map<String, Object>> rows = new ArrayList<>(store.rows(ExamEndpoints.RESULTS, r -> Store.same(r.get("user_id"), userId) && ofType(r, type)));
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("submitted_at") == null ? now() : r.get("submitted_at"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : rows.subList(Math.min(rows.size(), page * PAGE), Math.min(rows.size(), (page + 1) * PAGE))) {
            Map<String, Object> exam = examOf(store, r);
            if (exam == null) continue;
            out.add(Reply.of("id", String.valueOf(r.get("id")), "exam_id", String.valueOf(r.get("exam_id")), "name", exam.get("name"),
                    "date", date(r.get("submitted_at") == null ? now() : r.get("submitted_at")),
                    "duration", String.valueOf(exam.get("duration")), "total_qus", String.valueOf(exam.get("total_ques")),
                    "total_time", String.valueOf(time(r)), "correct", String.valueOf(r.get("correct")),
                    "wrong", String.valueOf(r.get("wrong")), "unanswered", String.valueOf(r.get("skip")),
                    "score", ExamEndpoints.fmt(score(r))));
        }
        return Reply.of("status", true, "result", out);
    }

    /**
     * The user's performance over a period (type 1 today, 2 the last 7 days, 3 the last 30) in a
     * category (ptype 0 all, 1 daily exams; the other categories store no exam results here).
     */
    static Object performance(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int type = Forms.intArg(form, "type", 1);
        int ptype = Forms.intArg(form, "ptype", 0);
        int days = type == 3 ? 30 : type == 2 ? 7 : 1;
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - (days - 1) * 86_400_000L));
        List<Map<String, Object>> rows = store.rows(ExamEndpoints.RESULTS, r -> Store.same(r.get("user_id"), userId) && (ptype == 0 || ptype == 1)
                && date(r.get("submitted_at") == null ? now() : r.get("submitted_at")).compareTo(from) >= 0);
        int correct = 0, wrong = 0, skip = 0;
        double score = 0;
        Map<Object, int[]> subjects = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            correct += ((Number) r.get("correct")).intValue();
            wrong += ((Number) r.get("wrong")).intValue();
            skip += ((Number) r.get("skip")).intValue();
            score += score(r);
            Map<String, String> chosen = ExamEndpoints.answers(String.valueOf(r.get("result")));
            for (Map<String, Object> q : store.rows(ExamEndpoints.QUESTIONS, q -> Store.same(q.get("exam_id"), r.get("exam_id")))) {
                int[] c = subjects.computeIfAbsent(q.get("top_parent"), k -> new int[3]);
                String outcome = ExamEndpoints.outcome(q, chosen);
                c[outcome.equals("correct") ? 0 : outcome.equals("wrong") ? 1 : 2]++;
            }
        }
        List<Object> parentwise = new ArrayList<>();
        for (Map.Entry<Object, int[]> e : subjects.entrySet()) {
            Map<String, Object> subject = store.find(ExamEndpoints.SUBJECTS, "id", e.getKey());
            int[] c = e.getValue();
            parentwise.add(Reply.of("subject", subject == null ? "" : subject.get("name"), "correct", c[0], "wrong", c[1],
                    "skipped", c[2], "percentage", c[0] * 100 / Math.max(1, c[0] + c[1] + c[2])));
        }
        return Reply.of("status", true, "result", Reply.of("exams", rows.size(), "correct", correct, "wrong", wrong,
                "skipped", skip, "score", ExamEndpoints.fmt(score), "accuracy", correct * 100 / Math.max(1, correct + wrong)),
                "parentwise", parentwise);
    }
}
