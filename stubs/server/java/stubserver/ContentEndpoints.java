package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Jobs 12 and 30-39 (learning content): subject trees, DALMERIX questions and notes, capsules,
 * subject notes, study materials, current affairs and daily-event questions, search, explore,
 * preliminary/LDC subject lists and the mains/prelims courses.
 *
 * Tables (seed/content.json): "subjects" (sub_id, sub = 1 when it has children, sub_name, icon,
 * parent, type = content type: 1 DALMERIX, 2 capsule, 3 Q&A, 5 notes, 10 video classes, 17 explore
 * ..., class, sub_type, institute_id 0 = everyone), "dalmerix_questions" (sub_id, class, question,
 * answer, description, options ...), "dalmerix_notes" (sub_id, standard, title, description),
 * "capsules" (capsules_id, sub_id, heading, description, file_name), "notes" (notes_id, sub_id,
 * heading, description, file_name), "study_materials" (title, date, file, institute_id),
 * "current_affair_questions" (ca_id = a "daily_events" row, question, answer), "courses" (kind
 * mains/prelims, name, summary_type, psc_type, exam_type, syllabus). Search also reads "videos".
 * Bookmark marks come from "bookmarks" (user_id, type, con_id). Lists are pages of 20 ("row" is the
 * page number); an empty page is sent as result null, which the screens read as "no more".
 */
public final class ContentEndpoints implements Endpoints {

    public static final int PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_sub_subjects", ContentEndpoints::subSubjects);
        routes.put("Learning/get_topic_subjects", ContentEndpoints::subSubjects);
        routes.put("Preliminary/get_sub_subjects", ContentEndpoints::subSubjects);
        routes.put("Ldc/get_sub_subjects", ContentEndpoints::subSubjects);
        routes.put("Dalmerix_notes/get_subject", ContentEndpoints::dalmerixNoteSubjects);
        routes.put("Dalmerix_notes/get_notes", ContentEndpoints::dalmerixNote);
        routes.put("Question/get_dalmerix", ContentEndpoints::dalmerixQuestions);
        routes.put("Question/get_capsule", ContentEndpoints::capsules);
        routes.put("Question/get_notes", ContentEndpoints::notes);
        routes.put("Question/get_study_material", ContentEndpoints::studyMaterials);
        routes.put("Question/get_current_affair_date", ContentEndpoints::currentAffairsByDate);
        routes.put("Question/get_current_affair_questions", ContentEndpoints::currentAffairQuestions);
        routes.put("Search/search_result", ContentEndpoints::search);
        routes.put("Ldc/get_mains_types", (form, store) -> courses(store, "mains", form));
        routes.put("Ldc/get_prelims_types", (form, store) -> courses(store, "prelims", form));
    }

    // ---------------------------------------------------------------- helpers

    /** status true with the rows as "result", or result null when there are none. */
    static Map<String, Object> list(List<?> rows) {
        Map<String, Object> reply = Reply.ok(rows.isEmpty() ? "No data" : "Data found");
        reply.put("result", rows.isEmpty() ? null : rows);
        return reply;
    }

    /** Page {@code row} (0-based) of 20. */
    static <T> List<T> page(List<T> rows, int row) {
        int from = Math.max(0, row) * PAGE;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    static int num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? 0 : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** Rows of everyone (institute 0 or none) and of the institute. */
    static boolean ofInstitute(Map<String, Object> row, int instituteId) {
        int inst = num(row.get("institute_id"));
        return inst == 0 || inst == instituteId;
    }

    /** A subject and, with {@code withChildren}, every subject below it. */
    static Set<Integer> subjectIds(Store store, int subId, boolean withChildren) {
        Set<Integer> ids = new TreeSet<>();
        ids.add(subId);
        if (!withChildren) {
            return ids;
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> s : store.table("subjects")) {
                if (ids.contains(num(s.get("parent"))) && ids.add(num(s.get("sub_id")))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** 1 when the user bookmarked this content (BookmarkManager's table), else 0. */
    static int bookmarked(Store store, int userId, int type, Object conId) {
        return store.first("bookmarks", b -> num(b.get("user_id")) == userId && num(b.get("type")) == type
                && Store.same(b.get("con_id"), conId)) == null ? 0 : 1;
    }

    static Map<String, Object> copy(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, row.get(k));
        }
        return out;
    }

    // ---------------------------------------------------------------- subjects

    /**
     * The subjects under "subject" (0 = top level) of content "type", for "class" (when the subject
     * rows have one) and "sub_type" (when sent), of everyone and of "institute_id".
     */
    static Object subSubjects(Map<String, String> form, Store store) {
        int parent = Forms.intArg(form, "subject", 0);
        String type = Forms.str(form, "type", "");
        int cls = Forms.intArg(form, "class", 0);
        int inst = Forms.intArg(form, "institute_id", 0);
        String subType = Forms.str(form, "sub_type", "");
        List<Map<String, Object>> rows = store.rows("subjects", s -> num(s.get("parent")) == parent
                && text(s.get("type")).equals(type)
                && (cls == 0 || num(s.get("class")) == 0 || num(s.get("class")) == cls)
                && (subType.isEmpty() || subType.equals(text(s.get("sub_type"))))
                && ofInstitute(s, inst));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : rows) {
            out.add(subject(s));
        }
        return list(out);
    }

    static Map<String, Object> subject(Map<String, Object> s) {
        Map<String, Object> out = copy(s, "sub_id", "sub", "sub_name", "icon", "image");
        out.put("images", s.get("image"));
        out.put("sub_image", s.get("image"));
        return out;
    }

    /** DALMERIX note subjects: class "standard", under "sub_id", paged by "row". */
    static Object dalmerixNoteSubjects(Map<String, String> form, Store store) {
        int standard = Forms.intArg(form, "standard", 0);
        int parent = Forms.intArg(form, "sub_id", 0);
        int inst = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : store.rows("subjects", s -> num(s.get("type")) == 1
                && num(s.get("parent")) == parent && num(s.get("class")) == standard && ofInstitute(s, inst))) {
            out.add(subject(s));
        }
        return list(page(out, Forms.intArg(form, "row", 0)));
    }

    /** The DALMERIX note of a subject ("sub_id") for a class ("standard"); result null when none. */
    static Object dalmerixNote(Map<String, String> form, Store store) {
        int subId = Forms.intArg(form, "sub_id", 0);
        int standard = Forms.intArg(form, "standard", 0);
        Map<String, Object> note = store.first("dalmerix_notes", n -> num(n.get("sub_id")) == subId
                && (num(n.get("standard")) == standard || standard == 0));
        Map<String, Object> reply = Reply.ok(note == null ? "No note" : "Note found");
        reply.put("result", note == null ? null : copy(note, "id", "title", "description"));
        return reply;
    }

    // ---------------------------------------------------------------- DALMERIX questions

    /**
     * A page ("row") of DALMERIX questions of "subject" (with "status" 1 also of the topics under
     * it) for "class", each with the user's bookmark mark (type 1). Shaped for both readers:
     * DALMERIXResponse (DALMERIX_4) and Pq_Questions_Response (LearningMode, with "options").
     */
    static Object dalmerixQuestions(Map<String, String> form, Store store) {
        Set<Integer> subjects = subjectIds(store, Forms.intArg(form, "subject", 0), Forms.intArg(form, "status", 0) == 1);
        int cls = Forms.intArg(form, "class", 0);
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : store.rows("dalmerix_questions", q -> subjects.contains(num(q.get("sub_id")))
                && (cls == 0 || num(q.get("class")) == cls))) {
            Map<String, Object> r = copy(q, "id", "question", "answer", "description", "solution_image", "image", "options");
            r.put("title", q.get("question"));
            r.put("formula_status", num(q.get("formula_status")));
            r.put("bookmark_status", bookmarked(store, userId, 1, q.get("id")));
            out.add(r);
        }
        Map<String, Object> reply = list(page(out, Forms.intArg(form, "row", 0)));
        reply.put("deleted_questions", 0);
        reply.put("total_mark", out.size());
        return reply;
    }

    /** How many DALMERIX questions a selection holds (what SelectQuestionNumber count_type 1 pages). */
    public static int dalmerixCount(Map<String, String> form, Store store) {
        Set<Integer> subjects = subjectIds(store, Forms.intArg(form, "subject", 0), Forms.intArg(form, "status", 0) == 1);
        int cls = Forms.intArg(form, "class", 0);
        return store.rows("dalmerix_questions", q -> subjects.contains(num(q.get("sub_id")))
                && (cls == 0 || num(q.get("class")) == cls)).size();
    }

    // ---------------------------------------------------------------- capsules, notes, materials

    /** A page of capsules of "subject" ("status" 1: with its sub-subjects), with bookmark marks (type 3). */
    static Object capsules(Map<String, String> form, Store store) {
        Set<Integer> subjects = subjectIds(store, Forms.intArg(form, "subject", 0), Forms.intArg(form, "status", 0) == 1);
        int inst = Forms.intArg(form, "institute_id", 0);
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.rows("capsules", c -> subjects.contains(num(c.get("sub_id"))) && ofInstitute(c, inst))) {
            Map<String, Object> r = copy(c, "capsules_id", "heading", "level", "course", "description", "file_name");
            Map<String, Object> subject = store.find("subjects", "sub_id", c.get("sub_id"));
            r.put("sub_name", subject == null ? "" : subject.get("sub_name"));
            r.put("bookmark_status", bookmarked(store, userId, 3, c.get("capsules_id")));
            out.add(r);
        }
        return list(page(out, Forms.intArg(form, "row", 0)));
    }

    /** A page of note files of "subject" ("status" 1: with its sub-subjects), with bookmark marks (type 6). */
    static Object notes(Map<String, String> form, Store store) {
        Set<Integer> subjects = subjectIds(store, Forms.intArg(form, "subject", 0), Forms.intArg(form, "status", 0) == 1);
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : store.rows("notes", n -> subjects.contains(num(n.get("sub_id"))))) {
            Map<String, Object> r = copy(n, "notes_id", "heading", "description", "file_name");
            r.put("bookmark_status", bookmarked(store, userId, 6, n.get("notes_id")));
            out.add(r);
        }
        return list(page(out, Forms.intArg(form, "row", 0)));
    }

    /** The institute's study materials published up to "date" (yyyy-MM-dd), newest first. */
    static Object studyMaterials(Map<String, String> form, Store store) {
        int inst = Forms.intArg(form, "institute_id", 0);
        String date = Forms.str(form, "date", "9999-12-31");
        List<Map<String, Object>> rows = store.rows("study_materials", m -> ofInstitute(m, inst)
                && text(m.get("date")).compareTo(date) <= 0);
        rows.sort((a, b) -> text(b.get("date")).compareTo(text(a.get("date"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            out.add(copy(m, "id", "title", "date", "file"));
        }
        return list(out);
    }

    // ---------------------------------------------------------------- current affairs

    static Date parseDate(String s) {
        for (String f : new String[] {"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(f, Locale.ENGLISH);
                format.setLenient(false);
                return format.parse(s.trim());
            } catch (ParseException | RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }

    static List<Map<String, Object>> questionsOf(Store store, Object affairId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : store.rows("current_affair_questions", q -> Store.same(q.get("ca_id"), affairId))) {
            out.add(copy(q, "question", "answer"));
        }
        return out;
    }

    /**
     * The current affairs (the "daily_events" of the home feed) dated from "first_date" to
     * "second_date" (yyyy-MM-dd or dd-MM-yyyy, either order), each with its questions.
     */
    static Object currentAffairsByDate(Map<String, String> form, Store store) {
        Date a = parseDate(Forms.str(form, "first_date", ""));
        Date b = parseDate(Forms.str(form, "second_date", ""));
        if (a == null || b == null) {
            return Reply.fail("Invalid date");
        }
        Date from = a.before(b) ? a : b, to = a.before(b) ? b : a;
        int inst = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : store.rows("daily_events", e -> ofInstitute(e, inst))) {
            Date d = parseDate(text(e.get("date")));
            if (d == null || d.before(from) || d.after(to)) {
                continue;
            }
            Map<String, Object> r = copy(e, "id", "heading", "image", "description", "date");
            r.put("question_type", 0);
            r.put("bookmark_status", 0);
            r.put("bookmark_type", 0);
            r.put("questions", questionsOf(store, e.get("id")));
            out.add(r);
        }
        return list(out);
    }

    /** The questions and answers of one current affair / daily event ("id"). */
    static Object currentAffairQuestions(Map<String, String> form, Store store) {
        int id = Forms.intArg(form, "id", 0);
        if (store.find("daily_events", "id", id) == null) {
            return Reply.fail("Unknown item");
        }
        return list(questionsOf(store, id));
    }

    // ---------------------------------------------------------------- search

    static boolean matches(String query, Object... texts) {
        String q = query.toLowerCase(Locale.ROOT);
        for (Object t : texts) {
            if (text(t).toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> hit(int type, Object heading, Object description, Object url) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", type);
        r.put("heading", text(heading));
        r.put("description", text(description));
        r.put("qus_description", "");
        r.put("solution_image", "");
        r.put("image", "");
        r.put("formula_status", 0);
        r.put("url", text(url));
        return r;
    }

    /**
     * Pages ("row") of the stored content whose text holds "search" (case-insensitive): capsules
     * (result type 1), note files (3), questions (4) and videos (5). "type" 0 = all, 4 = the
     * questions, else that result type. An empty or missing search matches nothing.
     */
    static Object search(Map<String, String> form, Store store) {
        String query = Forms.str(form, "search", "").trim();
        int type = Forms.intArg(form, "type", 0);
        int inst = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        if (!query.isEmpty()) {
            Predicate<Integer> wanted = t -> type == 0 || t == type;
            if (wanted.test(1)) {
                for (Map<String, Object> c : store.rows("capsules", c -> ofInstitute(c, inst) && matches(query, c.get("heading"), c.get("description")))) {
                    out.add(hit(1, c.get("heading"), c.get("description"), c.get("file_name")));
                }
            }
            if (wanted.test(3)) {
                for (Map<String, Object> n : store.rows("notes", n -> matches(query, n.get("heading"), n.get("description")))) {
                    out.add(hit(3, n.get("heading"), n.get("description"), n.get("file_name")));
                }
            }
            if (wanted.test(4)) {
                for (Map<String, Object> q : store.rows("dalmerix_questions", q -> matches(query, q.get("question"), q.get("answer")))) {
                    Map<String, Object> r = hit(4, q.get("question"), q.get("answer"), "");
                    r.put("qus_description", text(q.get("description")));
                    r.put("solution_image", text(q.get("solution_image")));
                    r.put("image", text(q.get("image")));
                    r.put("formula_status", num(q.get("formula_status")));
                    out.add(r);
                }
            }
            if (wanted.test(5)) {
                for (Map<String, Object> v : store.rows("videos", v -> matches(query, v.get("heading"), v.get("description")))) {
                    out.add(hit(5, v.get("heading"), v.get("description"), v.get("video_url")));
                }
            }
        }
        return list(page(out, Forms.intArg(form, "row", 0)));
    }

    // ---------------------------------------------------------------- courses

    /** The mains or prelims courses (Ldc/get_mains_types, Ldc/get_prelims_types) of the institute. */
    static Object courses(Store store, String kind, Map<String, String> form) {
        int inst = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.rows("courses", c -> kind.equals(c.get("kind")) && ofInstitute(c, inst))) {
            out.add(copy(c, "id", "name", "image", "summary_type", "psc_type", "exam_type", "syllabus"));
        }
        return list(out);
    }
}
