package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Jobs 2-4 (log in with a phone number, verify the OTP, register details): the Mobile_reg/* paths.
 *
 * Tables: "users" (id, phone, name, institute_id, student_id, email, address, image, pincode,
 * latitude, longitude, app_id, token, payment_status), "institutes" (id, name, phone, image,
 * address, ad_status, is_default), and "otps" (phone, otp), one pending OTP per phone.
 */
public final class AccountEndpoints implements Endpoints {

    public static final String OTPS = "otps";
    public static final String INSTITUTES = "institutes";

    @Override
    public void register(Map<String, Endpoint> routes) {
        routes.put("Mobile_reg/put_otp", AccountEndpoints::sendOtp);
        routes.put("Mobile_reg/put_otp1", AccountEndpoints::sendOtp);
        routes.put("Mobile_reg/call_otp", AccountEndpoints::callOtp);
        routes.put("Mobile_reg/otp_check11", AccountEndpoints::checkOtp);
        routes.put("Mobile_reg/userRegx", AccountEndpoints::registerUser);
    }

    /** The phone number sent: field "mobile" (put_otp*, call_otp), "number" (otp_check11) or "phone". */
    static String phoneOf(Map<String, String> form) {
        return Forms.firstOf(form, "", "mobile", "number", "phone");
    }

    static boolean validPhone(String phone) {
        return phone.matches("\\d{10}");
    }

    /** put_otp / put_otp1: a fresh random 4-digit OTP for the phone, "sent" by printing it. */
    static Object sendOtp(Map<String, String> form, Store store) {
        String phone = phoneOf(form);
        if (!validPhone(phone)) {
            return Reply.fail("Enter a valid 10 digit mobile number");
        }
        String otp = String.valueOf(store.randomInt(1000, 10000));
        Map<String, Object> row = store.find(OTPS, "phone", phone);
        if (row == null) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("phone", phone);
            r.put("otp", otp);
            store.insert(OTPS, r);
        } else {
            row.put("otp", otp);
        }
        printOtp(phone, otp);
        return Reply.ok("OTP sent");
    }

    /** call_otp: "calls" with the pending OTP again (a new one if none is pending). */
    static Object callOtp(Map<String, String> form, Store store) {
        String phone = phoneOf(form);
        if (!validPhone(phone)) {
            return Reply.fail("Enter a valid 10 digit mobile number");
        }
        Map<String, Object> row = store.find(OTPS, "phone", phone);
        if (row == null) {
            return sendOtp(form, store);
        }
        printOtp(phone, String.valueOf(row.get("otp")));
        return Reply.ok("You will receive a call with the OTP");
    }

    private static void printOtp(String phone, String otp) {
        System.out.println("OTP for " + phone + ": " + otp);
        System.out.flush();
    }

    /** otp_check11: checks phone + otp; on success finds or creates the user and issues a token. */
    static Object checkOtp(Map<String, String> form, Store store) {
        String phone = phoneOf(form);
        String otp = Forms.firstOf(form, "", "otp");
        if (!validPhone(phone)) {
            return Reply.fail("Enter a valid 10 digit mobile number");
        }
        if (otp.isEmpty()) {
            return Reply.fail("Enter the OTP");
        }
        Map<String, Object> pending = store.find(OTPS, "phone", phone);
        if (pending == null) {
            return Reply.fail("No OTP was sent to this number, request one first");
        }
        if (!otp.equals(String.valueOf(pending.get("otp")))) {
            return Reply.fail("Invalid OTP");
        }
        store.delete(OTPS, r -> Store.same(r.get("phone"), phone)); // an OTP is used once
        Map<String, Object> user = store.find(Store.USERS, "phone", phone);
        boolean isNew = user == null;
        if (isNew) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("phone", phone);
            r.put("name", "");
            r.put("institute_id", -1); // needs details (Details screen, userRegx)
            r.put("student_id", "");
            r.put("email", "");
            r.put("address", "");
            r.put("image", "");
            r.put("app_id", Forms.intArg(form, "app_id", 0));
            user = store.insert(Store.USERS, r);
        }
        store.newToken(((Number) user.get("id")).intValue());
        Map<String, Object> reply = Reply.ok(isNew ? "OTP verified, new user" : "OTP verified");
        reply.put("new_user", isNew);
        reply.putAll(userFields(user, store));
        return reply;
    }

    /** userRegx: sets the name (and the other fields sent) and the institute of user "id". */
    static Object registerUser(Map<String, String> form, Store store) {
        int id = Forms.intArg(form, "id", 0);
        Map<String, Object> user = id > 0 ? store.find(Store.USERS, "id", id) : null;
        if (user == null) {
            return Reply.fail("Unknown user");
        }
        String name = Forms.str(form, "name", "").trim();
        if (name.isEmpty()) {
            return Reply.fail("Enter your name");
        }
        user.put("name", name);
        // Only these fields can be set here (never payment_status).
        for (String key : new String[] {"latitude", "longitude", "pincode", "address", "email"}) {
            if (form.containsKey(key)) {
                user.put(key, form.get(key));
            }
        }
        if (Forms.has(form, "app_id")) {
            user.put("app_id", Forms.intArg(form, "app_id", 0));
        }
        Map<String, Object> institute = null;
        for (String key : new String[] {"institute_id", "referral", "referralCode", "institute"}) {
            int wanted = Forms.intArg(form, key, 0);
            if (wanted > 0 && (institute = store.find(INSTITUTES, "id", wanted)) != null) {
                break;
            }
        }
        if (institute == null) {
            institute = defaultInstitute(store);
        }
        if (institute == null) {
            return Reply.fail("No institute to join");
        }
        user.put("institute_id", institute.get("id"));
        Object studentId = user.get("student_id");
        if (studentId == null || String.valueOf(studentId).isEmpty()) {
            user.put("student_id", String.format("STU%04d", id));
        }
        if (user.get("token") == null) {
            store.newToken(id);
        }
        Map<String, Object> reply = Reply.ok("Registered");
        reply.put("new_user", false);
        reply.putAll(userFields(user, store));
        return reply;
    }

    /** The institute row marked "is_default": true, else the one with the lowest id, or null. */
    static Map<String, Object> defaultInstitute(Store store) {
        Map<String, Object> marked = store.first(INSTITUTES, r -> Boolean.TRUE.equals(r.get("is_default")));
        if (marked != null) {
            return marked;
        }
        Map<String, Object> best = null;
        for (Map<String, Object> r : store.table(INSTITUTES)) {
            if (best == null || ((Number) r.get("id")).intValue() < ((Number) best.get("id")).intValue()) {
                best = r;
            }
        }
        return best;
    }

    /** The user's fields as the Otp screen stores them in prefs "user_and_institute_id". */
    static Map<String, Object> userFields(Map<String, Object> user, Store store) {
        int instituteId = user.get("institute_id") instanceof Number ? ((Number) user.get("institute_id")).intValue() : -1;
        Map<String, Object> inst = instituteId > 0 ? store.find(INSTITUTES, "id", instituteId) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("id"));
        m.put("institute_id", instituteId);
        m.put("token", text(user.get("token")));
        m.put("payment_status", user.get("payment_status") instanceof Number ? user.get("payment_status") : 0);
        m.put("ad_status", inst != null && inst.get("ad_status") instanceof Number ? inst.get("ad_status") : 0);
        m.put("student_id", text(user.get("student_id")));
        m.put("user_name", text(user.get("name")));
        m.put("phone", text(user.get("phone")));
        m.put("email", text(user.get("email")));
        m.put("address", text(user.get("address")));
        m.put("user_image", text(user.get("image")));
        m.put("insti_name", inst == null ? "" : text(inst.get("name")));
        m.put("insti_number", inst == null ? "" : text(inst.get("phone")));
        m.put("insti_image", inst == null ? "" : text(inst.get("image")));
        return m;
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
