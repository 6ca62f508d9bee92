package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 9-10 and 58: the push token, the notification list and the update history.
 *
 * Tables: "fcm_tokens" (user_id, fcm): the device token of each user, one row per user;
 * "notifications" (id, institute_id, user_id (0 = everyone of the institute), type, title, message,
 * image, author, file_name, status): what Notification/notifications_get lists, newest first;
 * "updates" (id, title, date, features [{name}]): the app's update history, newest first, in pages
 * of {@link #PAGE} (field "row" = page number, from 0).
 */
public final class NotificationEndpoints implements Endpoints {

    public static final String FCM_TOKENS = "fcm_tokens";
    public static final String NOTIFICATIONS = "notifications";
    public static final String UPDATES = "updates";
    public static final int PAGE = 20;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Notification/fcm_update", NotificationEndpoints::fcmUpdate);
        routes.put("Notification/notifications_get", NotificationEndpoints::notifications);
        routes.put("Question/get_updates_list", NotificationEndpoints::updates);
    }

    /** fcm_update: stores the token sent for user_id (replacing the one stored before). */
    static Object fcmUpdate(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        String fcm = Forms.str(form, "fcm", "").trim();
        if (userId <= 0 || store.find(Store.USERS, "id", userId) == null) {
            return Reply.fail("Unknown user");
        }
        if (fcm.isEmpty()) {
            return Reply.fail("No token");
        }
        Map<String, Object> row = store.find(FCM_TOKENS, "user_id", userId);
        if (row == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", userId);
            r.put("fcm", fcm);
            store.insert(FCM_TOKENS, r);
        } else {
            row.put("fcm", fcm);
        }
        return Reply.of("status", "true", "result", "Token updated");
    }

    /** notifications_get: the institute's notifications meant for everyone or for this user, newest first. */
    static Object notifications(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "user_id", 0);
        int instituteId = Forms.intArg(form, "institute_id", 0);
        if (userId <= 0 || store.find(Store.USERS, "id", userId) == null) {
            return Reply.fail("Unknown user");
        }
        List<Map<String, Object>> rows = store.rows(NOTIFICATIONS,
                r -> Store.same(r.get("institute_id"), instituteId)
                        && (Store.same(r.get("user_id"), 0) || Store.same(r.get("user_id"), userId)));
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> ((Number) r.get("id")).intValue()).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            out.add(Reply.of("id", r.get("id"), "image", r.get("image"), "title", r.get("title"),
                    "message", r.get("message"), "type", r.get("type"), "status", r.get("status"),
                    "author", r.get("author"), "file_name", r.get("file_name")));
        }
        return Reply.of("status", true, "result", out);
    }

    /** get_updates_list: page "row" of the update history, newest first. */
    static Object updates(Map<String, String> form, Store store) {
        int page = Math.max(0, Forms.intArg(form, "row", 0));
        List<Map<String, Object>> rows = store.rows(UPDATES, null);
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> ((Number) r.get("id")).intValue()).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = page * PAGE; i < Math.min(rows.size(), (page + 1) * PAGE); i++) {
            Map<String, Object> r = rows.get(i);
            out.add(Reply.of("title", r.get("title"), "date", r.get("date"), "features", r.get("features")));
        }
        return Reply.of("status", true, "result", out);
    }
}
