package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 40-42 (class videos, the video player's comments, today's live class).
 *
 * Tables: "class_videos" (id, institute_id, sub_id, top_parent, heading, description, thumbnail,
 * video_url, date, upload_time, scheduled, start_offset_min, end_offset_min: a scheduled class
 * starts/ends that many minutes from now), "videos" (id, sub_id, heading, description, thumbnail,
 * video_url), "video_comments" (video_id, user_id, institute_id, comment, comment_time, reply,
 * reply_time), "live_classes" (institute_id, title, link, day_offset: 0 = today,
 * start_offset_min, end_offset_min), and "bookmarks" (user_id, type, con_id) for the video list.
 */
public final class VideoEndpoints implements Endpoints {

    static final int PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_inst_videos1", VideoEndpoints::instituteVideos);
        routes.put("Question/get_inst_videos2", VideoEndpoints::subjectVideos);
        routes.put("Question/get_videos", VideoEndpoints::videos);
        routes.put("Question/get_video_comments", VideoEndpoints::comments);
        routes.put("Question/video_comment", VideoEndpoints::addComment);
        routes.put("Question/get_today_class_link", VideoEndpoints::todayClass);
    }

    static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long minutes(Object offset) {
        return offset instanceof Number ? ((Number) offset).longValue() * 60_000L : 0L;
    }

    /** A class row as Model.Class_Model reads it; scheduled rows get times relative to now. */
    static Map<String, Object> classRow(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        if (Boolean.TRUE.equals(r.get("scheduled"))) {
            long now = System.currentTimeMillis();
            m.put("start_time1", stamp(now + minutes(r.get("start_offset_min"))));
            m.put("end_time1", stamp(now + minutes(r.get("end_offset_min"))));
            m.put("date", stamp(now + minutes(r.get("start_offset_min"))).substring(0, 10));
        }
        return m;
    }

    static List<Map<String, Object>> classes(Store store, int instituteId, boolean scheduled, int subId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.rows("class_videos", r -> Store.same(r.get("institute_id"), instituteId)
                && Boolean.TRUE.equals(r.get("scheduled")) == scheduled
                && (subId == 0 || Store.same(r.get("sub_id"), subId) || Store.same(r.get("top_parent"), subId)))) {
            out.add(classRow(r));
        }
        return out;
    }

    /** get_inst_videos1: the institute's recorded ("normal") and scheduled classes, 20 a page ("row"). */
    static Object instituteVideos(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        int row = Forms.intArg(form, "row", 0);
        return Reply.of("status", true, "normal", ContentEndpoints.page(classes(store, instituteId, false, 0), row),
                "scheduled", ContentEndpoints.page(classes(store, instituteId, true, 0), row));
    }

    /** get_inst_videos2: the recorded classes of one subject (or its children), 20 a page ("row"). */
    static Object subjectVideos(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        int subId = Forms.intArg(form, "sub_id", 0);
        int row = Forms.intArg(form, "row", 0);
        List<Map<String, Object>> all = classes(store, instituteId, false, subId);
        int from = Math.min(all.size(), row * PAGE);
        return Reply.of("status", true, "normal", all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** get_videos: the videos of a subject, each with the user's bookmark status (type 5). */
    static Object videos(Map<String, String> form, Store store) {
        int subId = Forms.intArg(form, "sub_id", 0);
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.rows("videos", r -> Store.same(r.get("sub_id"), subId))) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            boolean marked = store.first("bookmarks", b -> Store.same(b.get("user_id"), userId)
                    && Store.same(b.get("type"), 5) && Store.same(b.get("con_id"), r.get("id"))) != null;
            m.put("bookmark_status", marked ? 1 : 0);
            out.add(m);
        }
        return Reply.of("status", true, "result", out);
    }

    /** get_video_comments: the user's comments on the video, oldest first, with any replies. */
    static Object comments(Map<String, String> form, Store store) {
        int videoId = Forms.intArg(form, "video_id", 0);
        int userId = Forms.intArg(form, "user_id", 0);
        List<Map<String, Object>> rows = store.rows("video_comments", r -> Store.same(r.get("video_id"), videoId)
                && Store.same(r.get("user_id"), userId));
        rows.sort(Comparator.comparing(r -> String.valueOf(r.get("comment_time"))));
        return Reply.of("status", true, "result", rows);
    }

    /** video_comment: stores a non-blank comment on the video. */
    static Object addComment(Map<String, String> form, Store store) {
        String comment = Forms.str(form, "comment", "").trim();
        int videoId = Forms.intArg(form, "video_id", 0);
        int userId = Forms.intArg(form, "user_id", 0);
        if (comment.isEmpty()) {
            return Reply.fail("Enter a comment");
        }
        if (store.find(Store.USERS, "id", userId) == null) {
            return Reply.fail("Unknown user");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("video_id", videoId);
        row.put("user_id", userId);
        row.put("institute_id", Forms.intArg(form, "institute_id", 0));
        row.put("comment", comment);
        row.put("comment_time", stamp(System.currentTimeMillis()));
        row.put("reply", null);
        row.put("reply_time", null);
        Map<String, Object> stored = store.insert("video_comments", row);
        Map<String, Object> reply = Reply.ok("Comment added");
        reply.put("result", String.valueOf(stored.get("id")));
        return reply;
    }

    /** get_today_class_link: the institute's live classes of today, with their start and end times. */
    static Object todayClass(Map<String, String> form, Store store) {
        int instituteId = Forms.intArg(form, "institute_id", 0);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.rows("live_classes", r -> Store.same(r.get("institute_id"), instituteId)
                && Store.same(r.get("day_offset"), 0))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", r.get("title"));
            m.put("link", r.get("link"));
            String start = stamp(now + minutes(r.get("start_offset_min")));
            m.put("date", start.substring(0, 10));
            m.put("start_time", start.substring(11));
            m.put("end_time", stamp(now + minutes(r.get("end_offset_min"))).substring(11));
            out.add(m);
        }
        return Reply.of("status", true, "result", out);
    }
}
