package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Small builders for answers: an ordered map that Gson writes as a JSON object. */
public final class Reply {

    private Reply() {
    }

    /** {"status":true,"message":message}; add more keys with put. */
    public static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("message", message);
        return m;
    }

    /** {"status":false,"message":message}. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("message", message);
        return m;
    }

    /** An ordered map from alternating keys and values: of("status", true, "result", rows). */
    public static Map<String, Object> of(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
