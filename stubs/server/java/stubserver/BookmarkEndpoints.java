/*
 * Serves the bookmark paths from two in-memory tables. A toggle deletes every row with the same
 * user, type and content id (and the same sub_type for learning bookmarks), and inserts the row
 * only when nothing was removed, so repeated calls alternate between status 1 and 0. The lists
 * look each bookmark up by type in its content table and drop those whose content is gone. Replies
 * go through ContentEndpoints.list, which sends result null for an empty list.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 43-44 (bookmarks). The server keeps one bookmark per user and content:
 * "bookmarks" (user_id, type, con_id) for Question/get_bookmark, and "learning_bookmarks"
 * (user_id, sub_type, exam_type, type, con_id) for Learning/get_bookmark. Both paths toggle: a
 * content that is bookmarked is un-bookmarked, and the reply carries the new status (1 or 0).
 * Content types: 1 DALMERIX question, 2 question, 3 capsule, 5 video, 6 note. "bookmark_types"
 * lists the categories Bookmark_1 shows (name, main_type pq/qa/ins/dalmerix/pdf, type, sub_type).
 */
public final class BookmarkEndpoints implements Endpoints {

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_bookmark", BookmarkEndpoints::toggle);
        routes.put("Learning/get_bookmark", BookmarkEndpoints::toggleLearning);
        routes.put("Question/get_bookmark_list", BookmarkEndpoints::list);
        routes.put("Learning/get_bookmark_list", BookmarkEndpoints::learningList);
        routes.put("Learning/get_bookmark_types", BookmarkEndpoints::types);
    }

    static int num(Object v) {
        return ContentEndpoints.num(v);
    }

    static Object toggle(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int type = Forms.intArg(form, "type", 0);
        int conId = Forms.intArg(form, "con_id", 0);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("type", type);
        row.put("con_id", conId);
        return flip(store, "bookmarks", row);
    }

    /** The learning variant: the topic's sub_type (or the LDC psc_type) keeps the bookmark apart. */
    static Object toggleLearning(Map<String, String> form, Store store) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", Forms.intArg(form, "user_id", 0));
        row.put("sub_type", Forms.firstOf(form, "", "sub_type", "psc_type"));
        row.put("exam_type", Forms.intArg(form, "exam_type", 0));
        row.put("type", Forms.intArg(form, "type", 0));
        row.put("con_id", Forms.intArg(form, "con_id", 0));
        return flip(store, "learning_bookmarks", row);
    }

    static Object flip(Store store, String table, Map<String, Object> row) {
        int removed = store.delete(table, b -> num(b.get("user_id")) == num(row.get("user_id"))
                && num(b.get("type")) == num(row.get("type")) && num(b.get("con_id")) == num(row.get("con_id"))
                && (!row.containsKey("sub_type") || ContentEndpoints.text(b.get("sub_type")).equals(row.get("sub_type"))));
        if (removed == 0) {
            store.insert(table, row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id_of_con", row.get("con_id"));
        result.put("status", removed == 0 ? 1 : 0);
        return Reply.of("status", true, "message", removed == 0 ? "Bookmarked" : "Removed", "result", result);
    }

    /** The user's bookmarks of one content type, each with the content it points at. */
    static Object list(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int type = Forms.intArg(form, "type", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : store.rows("bookmarks", b -> num(b.get("user_id")) == userId && num(b.get("type")) == type)) {
            Map<String, Object> item = item(store, b);
            if (item != null) {
                out.add(item);
            }
        }
        return ContentEndpoints.list(out);
    }

    static Object learningList(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        String subType = Forms.str(form, "sub_type", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : store.rows("learning_bookmarks", b -> num(b.get("user_id")) == userId
                && (subType.isEmpty() || subType.equals(ContentEndpoints.text(b.get("sub_type")))))) {
            Map<String, Object> item = item(store, b);
            if (item != null) {
                out.add(item);
            }
        }
        return ContentEndpoints.list(out);
    }

    /** A Bm_List_Result row: the bookmark's ids plus the fields of the bookmarked content. */
    static Map<String, Object> item(Store store, Map<String, Object> b) {
        int type = num(b.get("type"));
        Object conId = b.get("con_id");
        Map<String, Object> content;
        switch (type) {
            case 1: content = store.find("dalmerix_questions", "id", conId); break;
            case 2: content = store.find("qna_questions", "id", conId);
                if (content == null) content = store.find("pq_questions", "id", conId);
                break;
            case 3: content = store.find("capsules", "capsules_id", conId); break;
            case 5: content = store.find("videos", "id", conId); break;
            case 6: content = store.find("notes", "notes_id", conId); break;
            default: content = null;
        }
        if (content == null) {
            return null;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", conId);
        r.put("id_of_con", conId);
        r.put("user_id", b.get("user_id"));
        r.put("type", type);
        r.put("bookmark_type", type);
        r.put("sub_id", content.get("sub_id"));
        r.put("status", 1);
        for (String k : new String[]{"heading", "description", "file_name", "video_url", "thumbnail", "image",
                "solution_image", "question", "answer", "formula_status"}) {
            if (content.containsKey(k)) {
                r.put(k, content.get(k));
            }
        }
        if (!r.containsKey("heading") && content.containsKey("question")) {
            r.put("heading", content.get("question"));
        }
        Object options = content.get("options");
        if (options instanceof Map) {
            // The list shows three wrong options and the answer (QuestionAdapter2).
            int i = 1;
            for (Object o : ((Map<?, ?>) options).values()) {
                // With options {a, b, c, d} and answer c, this gives option1 a, option2 b and
                // option3 d. Once i passes 3, any later options are skipped.
                if (i <= 3 && !QnaEndpoints.plain(o).equals(QnaEndpoints.plain(content.get("answer")))) {
                    r.put("option" + i++, o);
                }
            }
        }
        return r;
    }

    /** The bookmark categories of everyone and of the user's institute. */
    static Object types(Map<String, String> form, Store store) {
        int inst = Forms.intArg(form, "institute_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.rows("bookmark_types", t -> ContentEndpoints.ofInstitute(t, inst))) {
            out.add(ContentEndpoints.copy(t, "name", "main_type", "type", "sub_type"));
        }
        return ContentEndpoints.list(out);
    }
}
