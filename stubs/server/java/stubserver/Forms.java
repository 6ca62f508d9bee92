package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Reading form fields: missing, blank or unparsable values give the default. */
public final class Forms {

    private Forms() {
    }

    /** Adds the pairs of an application/x-www-form-urlencoded string (a body or a raw query) to {@code into}. */
    public static void parseInto(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** True when the field is present and not blank. */
    public static boolean has(Map<String, String> form, String key) {
        String v = form.get(key);
        return v != null && !v.trim().isEmpty();
    }

    /** The field as sent (untrimmed), or {@code def} when it is absent. */
    public static String str(Map<String, String> form, String key, String def) {
        String v = form.get(key);
        return v == null ? def : v;
    }

    /** The trimmed value of the first of {@code keys} that is present and not blank, else {@code def}. */
    public static String firstOf(Map<String, String> form, String def, String... keys) {
        for (String k : keys) {
            if (has(form, k)) {
                return form.get(k).trim();
            }
        }
        return def;
    }

    public static int intArg(Map<String, String> form, String key, int def) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(v.trim());
                return d == Math.rint(d) ? (int) d : def;
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static long longArg(Map<String, String> form, String key, long def) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double doubleArg(Map<String, String> form, String key, double def) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
