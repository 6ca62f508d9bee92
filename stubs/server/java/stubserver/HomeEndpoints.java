package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 7 (the home feed): Question/get_home_data, the answer BriviVia shows (Model.HomeResponse).
 *
 * Built from the store for user "id" and institute "institute_id": table "home_settings" (one row:
 * c_status = the current app version, y_key, the upload paths, the All-Kerala video link and the
 * video overlay values), "banners", "news", "achievements" (seeded with the institute's home,
 * institute.json), "announcements" (rows of institute 0 are everyone's), "promos", "daily_events"
 * (newest first), "batches" (the ones listing the user in "members"), "psc_exams" (the next one not
 * yet over, times "dd.MM.yyyy, HH:mm:ss"), the user's row (name, phone, ..., exp_date,
 * payment_status) and the institute's row (omr_status).
 */
public final class HomeEndpoints implements Endpoints {

    static final int DAILY_EVENTS_SHOWN = 10;

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Question/get_home_data", HomeEndpoints::homeData);
    }

    static Object homeData(Map<String, String> form, Store store) {
        int userId = Forms.intArg(form, "id", 0);
        Map<String, Object> user = store.find(Store.USERS, "id", userId);
        if (user == null) {
            return Reply.fail("Unknown user");
        }
        int instituteId = Forms.intArg(form, "institute_id", 0);
        Map<String, Object> institute = store.find(AccountEndpoints.INSTITUTES, "id", instituteId);
        Map<String, Object> settings = store.first("home_settings", r -> true);
        Map<String, Object> reply = Reply.ok("Home data");
        if (settings != null) {
            for (Map.Entry<String, Object> e : settings.entrySet()) {
                if (!"id".equals(e.getKey())) {
                    reply.put(e.getKey(), e.getValue());
                }
            }
        }
        reply.put("banner", ofInstitute(store, "banners", instituteId));
        reply.put("news", ofInstitute(store, "news", instituteId));
        reply.put("announcement", ofInstitute(store, "announcements", instituteId));
        reply.put("achievements", ofInstitute(store, "achievements", instituteId));
        reply.put("promo", store.rows("promos", null));
        List<Map<String, Object>> events = store.rows("daily_events", null);
        events.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("date"))).reversed());
        reply.put("currentaffair", events.subList(0, Math.min(DAILY_EVENTS_SHOWN, events.size())));
        reply.put("active_batch", store.rows("batches", r -> r.get("members") instanceof Collection
                && ((Collection<?>) r.get("members")).stream().anyMatch(m -> Store.same(m, userId))));

        Map<String, Object> u = new LinkedHashMap<>();
        for (String key : new String[] {"id", "name", "phone", "email", "address", "image", "student_id"}) {
            u.put(key, user.get(key) == null ? "" : user.get(key));
        }
        reply.put("user", u);
        reply.put("exp_date", user.get("exp_date") == null ? "" : user.get("exp_date"));
        // what is new: the newest entry of the update history, sent to each user once
        Map<String, Object> newest = null;
        for (Map<String, Object> update : store.table("updates")) {
            if (newest == null || ((Number) update.get("id")).intValue() > ((Number) newest.get("id")).intValue()) {
                newest = update;
            }
        }
        if (newest != null && !Store.same(newest.get("id"), user.get("whats_new_seen"))) {
            reply.put("whats_new", newest);
            user.put("whats_new_seen", newest.get("id"));
        }
        reply.put("payment_status", user.get("payment_status"));
        reply.put("subscription_status", user.get("payment_status"));
        reply.put("omr_status", institute != null && institute.get("omr_status") != null ? institute.get("omr_status") : 0);
        reply.put("omr_book_id", user.get("omr_book_id") == null ? 0 : user.get("omr_book_id"));
        reply.put("admob", Reply.of("career", institute != null && institute.get("ad_status") != null ? institute.get("ad_status") : 0));

        Map<String, Object> psc = nextPscExam(store);
        reply.put("psc_exam_status", psc == null ? 0 : 1);
        if (psc != null) {
            reply.put("psc_exam", psc);
        }
        return reply;
    }

    /** Rows of the table for the institute, and those of institute 0 (everyone's). */
    static List<Map<String, Object>> ofInstitute(Store store, String table, int instituteId) {
        return store.rows(table, r -> r.get("institute_id") == null || Store.same(r.get("institute_id"), 0)
                || Store.same(r.get("institute_id"), instituteId));
    }

    /** The PSC exam that ends soonest among those not over yet, or null. */
    static Map<String, Object> nextPscExam(Store store) {
        long now = System.currentTimeMillis();
        Map<String, Object> best = null;
        long bestEnd = Long.MAX_VALUE;
        for (Map<String, Object> r : new ArrayList<>(store.table("psc_exams"))) {
            long end = time(r.get("date_time2"));
            if (end > now && end < bestEnd) {
                best = r;
                bestEnd = end;
            }
        }
        return best;
    }

    static long time(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").parse(String.valueOf(value)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
