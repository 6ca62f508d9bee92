package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The stand-in server's data: named tables of rows (ordered maps), in memory, loaded from every
 * *.json file of the seed folder. Each seed file is a JSON object whose keys are table names and
 * whose values are arrays of row objects; tables named in several files are merged (files are read
 * in name order). Whole numbers are kept as Integer (or Long when too big), so they go out as 3,
 * not 3.0.
 *
 * All methods are synchronized on the store; the server also holds that lock while a handler runs,
 * so handlers may change the live rows returned by table/rows/find directly.
 *
 * Billing rule: every row of table "users" has payment_status 0, whatever the seed says and
 * whatever is inserted. Only {@link StubServer#setPaid(int, boolean)}, called by a test, changes it.
 */
public final class Store {

    public static final String USERS = "users";

    private final Path seedDir;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store(Path seedDir) {
        this.seedDir = seedDir;
        reload();
    }

    /** System property stubserver.seed, else the first existing of stubs/server/seed, ../stubs/server/seed. */
    public static Path seedDir() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.trim().isEmpty()) {
            return Paths.get(prop.trim());
        }
        for (String candidate : new String[] {"stubs/server/seed", "../stubs/server/seed"}) {
            Path p = Paths.get(candidate);
            if (Files.isDirectory(p)) {
                return p;
            }
        }
        throw new IllegalStateException("stand-in server: no seed folder; set -Dstubserver.seed=DIR or run from the"
                + " project folder (working dir " + Paths.get("").toAbsolutePath() + ")");
    }

    public Path seedPath() {
        return seedDir;
    }

    /** Drops everything and loads the seed folder again. */
    public synchronized void reload() {
        tables.clear();
        counters.clear();
        if (!Files.isDirectory(seedDir)) {
            throw new IllegalStateException("stand-in server: seed folder not found: " + seedDir.toAbsolutePath());
        }
        List<Path> files;
        try (Stream<Path> s = Files.list(seedDir)) {
            files = s.filter(p -> p.getFileName().toString().endsWith(".json")).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Path file : files) {
            JsonElement root;
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(r);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (RuntimeException e) {
                throw new IllegalStateException("stand-in server: bad JSON in " + file + ": " + e.getMessage(), e);
            }
            if (!root.isJsonObject()) {
                throw new IllegalStateException("stand-in server: " + file + " must hold a JSON object of tables");
            }
            for (Map.Entry<String, JsonElement> t : root.getAsJsonObject().entrySet()) {
                if (!t.getValue().isJsonArray()) {
                    throw new IllegalStateException("stand-in server: table " + t.getKey() + " in " + file
                            + " must be an array of rows");
                }
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    if (!row.isJsonObject()) {
                        throw new IllegalStateException("stand-in server: a row of table " + t.getKey() + " in "
                                + file + " is not an object");
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) toJava(row);
                    insert(t.getKey(), m);
                }
            }
        }
    }

    /** The live rows of a table (created empty if unknown). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized Set<String> tableNames() {
        return new TreeSet<>(tables.keySet());
    }

    /** A new list of the live rows of {@code table} that {@code where} accepts, in table order. */
    public synchronized List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (where == null || where.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first live row accepted by {@code where}, or null. */
    public synchronized Map<String, Object> first(String table, Predicate<Map<String, Object>> where) {
        for (Map<String, Object> row : table(table)) {
            if (where.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** The first live row whose {@code key} equals {@code value} (compared with {@link #same}), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        return first(table, r -> same(r.get(key), value));
    }

    /**
     * Adds a copy of {@code row} to {@code table} and returns the stored (live) row. Assigns an int "id"
     * from the table's counter when the row has none; an explicit id moves the counter past it.
     */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> stored = new LinkedHashMap<>();
        Object id = row.get("id");
        if (id == null) {
            stored.put("id", nextId(table));
        } else {
            id = normalize(id);
            stored.put("id", id);
            if (id instanceof Number) {
                long n = ((Number) id).longValue();
                int next = counters.getOrDefault(table, 1);
                if (n >= next && n < Integer.MAX_VALUE) {
                    counters.put(table, (int) n + 1);
                }
            }
        }
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!"id".equals(e.getKey())) {
                stored.put(e.getKey(), normalize(e.getValue()));
            }
        }
        if (USERS.equals(table)) {
            stored.put("payment_status", 0); // billing rule: nobody is paid by seed or insert
        }
        table(table).add(stored);
        return stored;
    }

    /** Removes the rows {@code where} accepts; returns how many. */
    public synchronized int delete(String table, Predicate<Map<String, Object>> where) {
        int n = 0;
        for (Iterator<Map<String, Object>> it = table(table).iterator(); it.hasNext(); ) {
            if (where.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Takes the next id of {@code table} (per-table auto-increment starting at 1; each call uses one up). */
    public synchronized int nextId(String table) {
        int next = counters.getOrDefault(table, 1);
        counters.put(table, next + 1);
        return next;
    }

    /** Issues a new random session token, stores it as "token" on the user's row and returns it. */
    public synchronized String newToken(int userId) {
        Map<String, Object> user = find(USERS, "id", userId);
        if (user == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        user.put("token", token);
        return token;
    }

    /** A random int in [from, to). */
    public synchronized int randomInt(int from, int to) {
        return from + random.nextInt(to - from);
    }

    /** Equal values, or equal after conversion to text ("3" matches 3, "9876543210" matches 9876543210L). */
    public static boolean same(Object a, Object b) {
        if (Objects.equals(a, b)) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return String.valueOf(normalize(a)).equals(String.valueOf(normalize(b)));
    }

    /** Turns whole Doubles/Floats into Integer (or Long), leaves everything else as it is. */
    public static Object normalize(Object v) {
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (!Double.isInfinite(d) && d == Math.rint(d)) {
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                    return (int) d;
                }
                if (Math.abs(d) < 9.0e18) {
                    return (long) d;
                }
            }
        } else if (v instanceof Long) {
            long l = (Long) v;
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                return (int) l;
            }
        }
        return v;
    }

    /** A JSON tree as plain Java: LinkedHashMap, ArrayList, String, Boolean, Integer/Long/Double, null. */
    public static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), toJava(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(toJava(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isString()) {
            return p.getAsString();
        }
        BigDecimal bd = p.getAsBigDecimal();
        try {
            return bd.intValueExact();
        } catch (ArithmeticException notInt) {
            try {
                return bd.longValueExact();
            } catch (ArithmeticException notLong) {
                return bd.doubleValue();
            }
        }
    }
}
