package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 50-57 (my institute: home, capsules, gallery, notifications, profile, achievements,
 * offline marks).
 *
 * Tables: "institutes" (the account area's rows), "institute_profiles" (institute_id, email,
 * website, about), "banners" and "news" (rows of institute 0 are everyone's),
 * "institute_current_affairs", "institute_notifications" (institute_id, title, message),
 * "albums" (id, institute_id, name, image), "gallery" (album_id, image, title),
 * "institute_capsules" (institute_id, sub_id, heading, description, file_name),
 * "institute_courses" (institute_id, course, icon), "institute_exams" (institute_id, name, count,
 * total_time), "class_videos" (the video area's), "achievements" (institute_id, rank, name, exam,
 * photo), "offline_exams" (id, institute_id, name, date, total_qus, negative_mark) and
 * "offline_marks" (student_id, exam_id, correct, wrong, unanswered), the student keyed as the app
 * sends it.
 */
public final class InstituteEndpoints implements Endpoints {

    static final int PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_institute_home", InstituteEndpoints::home);
        routes.put("Question/get_institute_notification", InstituteEndpoints::notifications);
        routes.put("Question/get_institute_album", InstituteEndpoints::albums);
        routes.put("Question/get_institute_gallery", InstituteEndpoints::gallery);
        routes.put("Question/get_institute_capsule", InstituteEndpoints::capsules);
        routes.put("Question/get_institute_profile", InstituteEndpoints::profile);
        routes.put("Question/get_achievements", InstituteEndpoints::achievements);
        routes.put("Offline_mark/get_exam_list", InstituteEndpoints::offlineExams);
        routes.put("Offline_mark/get_mark", InstituteEndpoints::offlineMark);
        routes.put("Offline_mark/insert_mark", InstituteEndpoints::insertMark);
    }

    static List<Map<String, Object>> of(Store store, String table, String key, Object value) {
        return store.rows(table, r -> Store.same(r.get(key), value));
    }

    static Object value(Map<String, Object> row, String key) {
        return row == null || row.get(key) == null ? "" : row.get(key);
    }

    /** get_institute_home ("id" = the institute): contact details, banners, current affairs, news. */
    static Object home(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "id", 0);
        Map<String, Object> institute = store.find(AccountEndpoints.INSTITUTES, "id", instituteId);
        if (institute == null) {
            return Reply.fail("Unknown institute");
        }
        Map<String, Object> profile = store.find("institute_profiles", "institute_id", instituteId);
        Map<String, Object> reply = Reply.ok("Institute home");
        reply.put("name", value(institute, "name"));
        reply.put("phone", value(institute, "phone"));
        reply.put("address", value(institute, "address"));
        reply.put("image", value(institute, "image"));
        reply.put("email", value(profile, "email"));
        reply.put("website", value(profile, "website"));
        reply.put("banners", of(store, "banners", "institute_id", instituteId));
        reply.put("current_affairs", of(store, "institute_current_affairs", "institute_id", instituteId));
        reply.put("news", of(store, "news", "institute_id", instituteId));
        return reply;
    }

    /** get_institute_notification ("id" = the institute). */
    static Object notifications(Map<String, String> form, Store store) {
        return Reply.of("status", true, "result",
                of(store, "institute_notifications", "institute_id", Forms.intArg(form, "id", 0)));
    }

    /** get_institute_album: the institute's albums, each with its photo count. */
    static Object albums(Map<String, String> form, Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : of(store, "albums", "institute_id", Forms.intArg(form, "institute_id", 0))) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.put("count", of(store, "gallery", "album_id", r.get("id")).size());
            out.add(m);
        }
        return Reply.of("status", true, "result", out);
    }

    /** get_institute_gallery: the photos of one album. */
    static Object gallery(Map<String, String> form, Store store) {
        return Reply.of("status", true, "result", of(store, "gallery", "album_id", Forms.intArg(form, "album_id", 0)));
    }

    /** get_institute_capsule: the institute's capsules of one subject. */
    static Object capsules(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        int subId = Forms.intArg(form, "sub_id", 0);
        return Reply.of("status", true, "result", store.rows("institute_capsules",
                r -> Store.same(r.get("institute_id"), instituteId) && Store.same(r.get("sub_id"), subId)));
    }

    /** get_institute_profile: details, courses, achievements, recorded classes and model exams. */
    static Object profile(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        Map<String, Object> institute = store.find(AccountEndpoints.INSTITUTES, "id", instituteId);
        if (institute == null) {
            return Reply.fail("Unknown institute");
        }
        Map<String, Object> profile = store.find("institute_profiles", "institute_id", instituteId);
        Map<String, Object> reply = Reply.ok("Institute profile");
        reply.put("institute", Reply.of("address", value(institute, "address"),
                "about", profile == null ? null : profile.get("about"), "number", value(institute, "phone")));
        reply.put("courses", of(store, "institute_courses", "institute_id", instituteId));
        reply.put("achievements", of(store, "achievements", "institute_id", instituteId));
        List<Map<String, Object>> videos = store.rows("class_videos", r -> Store.same(r.get("institute_id"), instituteId)
                && !Boolean.TRUE.equals(r.get("scheduled")));
        reply.put("videos", videos);
        reply.put("exams", of(store, "institute_exams", "institute_id", instituteId));
        return reply;
    }

    /** get_achievements: the institute's achievements, best rank first, 20 a page ("row"). */
    static Object achievements(Map<String, String> form, Store store) {
        int row = Forms.intArg(form, "row", 0);
        List<Map<String, Object>> all = of(store, "achievements", "institute_id", Forms.intArg(form, "institute_id", 0));
        all.sort((a, b) -> Integer.compare(((Number) a.get("rank")).intValue(), ((Number) b.get("rank")).intValue()));
        int from = Math.min(all.size(), row * PAGE);
        return Reply.of("status", true, "result", all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static Map<String, Object> markOf(Store store, Object studentId, Object examId) {
        return store.first("offline_marks", r -> Store.same(r.get("student_id"), studentId)
                && Store.same(r.get("exam_id"), examId));
    }

    /** Score of stored counts: one mark a correct answer less the exam's negative mark a wrong one. */
    static String score(Map<String, Object> exam, Map<String, Object> mark) {
        double negative = exam.get("negative_mark") instanceof Number ? ((Number) exam.get("negative_mark")).doubleValue() : 0;
        double s = Integer.parseInt(String.valueOf(mark.get("correct"))) - negative * Integer.parseInt(String.valueOf(mark.get("wrong")));
        return String.format(java.util.Locale.ROOT, "%.2f", s);
    }

    /** get_exam_list: the institute's offline exams, with the student's counts where entered. */
    static Object offlineExams(Map<String, String> form, Store store) {
        int studentId = Forms.intArg(form, "student_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> exam : of(store, "offline_exams", "institute_id", Forms.intArg(form, "institute_id", 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(exam.get("id")));
            m.put("exam_id", String.valueOf(exam.get("id")));
            m.put("name", exam.get("name"));
            m.put("date", exam.get("date"));
            m.put("total_qus", String.valueOf(exam.get("total_qus")));
            Map<String, Object> mark = markOf(store, studentId, exam.get("id"));
            m.put("mark_status", mark == null ? 0 : 1);
            if (mark != null) {
                m.put("correct", mark.get("correct"));
                m.put("wrong", mark.get("wrong"));
                m.put("unanswered", mark.get("unanswered"));
                m.put("score", score(exam, mark));
            }
            out.add(m);
        }
        return Reply.of("status", true, "result", out);
    }

    /** get_mark: the student's stored counts for one exam and the score they give. */
    static Object offlineMark(Map<String, String> form, Store store) {
        Map<String, Object> exam = store.find("offline_exams", "id", Forms.str(form, "exam_id", ""));
        Map<String, Object> mark = markOf(store, Forms.intArg(form, "student_id", 0), Forms.str(form, "exam_id", ""));
        if (exam == null || mark == null) {
            return Reply.fail("No marks entered");
        }
        Map<String, Object> reply = Reply.ok("Marks");
        reply.put("marks", Reply.of("correct", String.valueOf(mark.get("correct")), "wrong", String.valueOf(mark.get("wrong")),
                "unanswered", String.valueOf(mark.get("unanswered")), "score", score(exam, mark)));
        return reply;
    }

    /** insert_mark: stores (or replaces) the counts when they are whole numbers adding up to the total. */
    static Object insertMark(Map<String, String> form, Store store) {
        int studentId = Forms.intArg(form, "student_id", 0);
        String examId = Forms.str(form, "exam_id", "");
        Map<String, Object> exam = store.find("offline_exams", "id", examId);
        if (exam == null) {
            return Reply.fail("Unknown exam");
        }
        int correct = Forms.intArg(form, "correct", -1);
        int wrong = Forms.intArg(form, "wrong", -1);
        int skip = Forms.intArg(form, "skip", -1);
        int total = ((Number) exam.get("total_qus")).intValue();
        if (correct < 0 || wrong < 0 || skip < 0 || correct + wrong + skip != total) {
            return Reply.fail("Total count must be " + total);
        }
        Map<String, Object> mark = markOf(store, studentId, exam.get("id"));
        if (mark == null) {
            mark = new LinkedHashMap<>();
            mark.put("student_id", studentId);
            mark.put("exam_id", exam.get("id"));
            mark = store.insert("offline_marks", mark);
        }
        mark.put("correct", correct);
        mark.put("wrong", wrong);
        mark.put("unanswered", skip);
        return Reply.ok("Marks saved");
    }
}
