package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's backend ("https://backend.example/st/self-api/"), which cannot be had.
 *
 * A small working server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 (port from system
 * property stubserver.port, default 0 = any free port). It answers the form-posted paths of
 * app.api.CareerApi under "/st/self-api/" with JSON in the shapes the app's Model classes read, doing
 * the real work from its own in-memory {@link Store} loaded from the seed folder (stubs/server/seed,
 * or system property stubserver.seed): it generates and checks OTPs (printing the OTP it "sends"),
 * registers users, issues session tokens, filters, pages, stores and scores. No canned answers.
 *
 * Each area of paths is one {@link Endpoints} class listed in {@link #AREAS}; a path maps to an
 * {@link Endpoint} whose result is sent as JSON (200). Unknown path: 404 {"status":false,"message":
 * "unknown path"}. A handler exception: 500. Every request is logged to stdout in one line.
 *
 * {@link #shared()} starts one server per JVM (per class loader) and sets system property
 * career.api.base to its base URL, which app.api.ApiClient reads instead of its own default.
 *
 * BILLING RULE: every user is unpaid (payment_status 0). Only a test's own call of
 * {@link #setPaid(int, boolean)} marks a user paid; no endpoint, seed, setting or start does.
 */
public final class StubServer {

    public static final String PREFIX = "/st/self-api/";
    public static final String BASE_PROPERTY = "career.api.base";

    /** Every area of the server, one line each. */
    static final Endpoints[] AREAS = {
            new AccountEndpoints(),
            new HomeEndpoints(),
            new NotificationEndpoints(),
            new ExamEndpoints(),
            new ResultEndpoints(),
            new OmrEndpoints(),
            new PracticeEndpoints(),
            new QnaEndpoints(),
            new BookmarkEndpoints(),
            new ContentEndpoints(),
            new VideoEndpoints(),
            new InstituteEndpoints(),
    };

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Endpoint> routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a store loaded from seedDir. */
    public StubServer(int port, Path seedDir) throws IOException {
        this.store = new Store(seedDir);
        Map<String, Endpoint> all = new LinkedHashMap<>();
        for (Endpoints area : AREAS) {
            Map<String, Endpoint> mine = new LinkedHashMap<>();
            area.register(mine);
            for (Map.Entry<String, Endpoint> e : mine.entrySet()) {
                String path = trimSlashes(e.getKey());
                if (all.putIfAbsent(path, e.getValue()) != null) {
                    throw new IllegalStateException("stand-in server: path registered twice: " + path
                            + " (again by " + area.getClass().getSimpleName() + ")");
                }
            }
        }
        this.routes = Collections.unmodifiableMap(all);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The one server of this JVM (class loader), started on first use; sets career.api.base. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer(Integer.getInteger("stubserver.port", 0), Store.seedDir());
            } catch (IOException e) {
                throw new UncheckedIOException("stand-in server: cannot start", e);
            }
            System.setProperty(BASE_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    /** "http://127.0.0.1:PORT/st/self-api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The registered paths, sorted. */
    public Set<String> paths() {
        return new TreeSet<>(routes.keySet());
    }

    /** Stops listening; the shared server is then started afresh by the next shared(). */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) {
                shared = null;
                if (baseUrl().equals(System.getProperty(BASE_PROPERTY))) {
                    System.clearProperty(BASE_PROPERTY);
                }
            }
        }
    }

    /** Reloads the store from the seed: drops users, OTPs, tokens, paid marks and everything stored since. */
    public void reset() {
        store.reload();
    }

    /**
     * TESTS ONLY. Marks a user of the shared server paid (payment_status 1) or unpaid (0). This is the
     * only way a user becomes paid. Throws if there is no such user.
     */
    public static void setPaid(int userId, boolean paid) {
        Store s = shared().store();
        synchronized (s) {
            Map<String, Object> user = s.find(Store.USERS, "id", userId);
            if (user == null) {
                throw new IllegalArgumentException("stand-in server: no user " + userId);
            }
            user.put("payment_status", paid ? 1 : 0);
        }
    }

    /** TESTS ONLY. The OTP last "sent" to phone (what was printed), or null. */
    public String otpFor(String phone) {
        synchronized (store) {
            Map<String, Object> row = store.find(AccountEndpoints.OTPS, "phone", phone);
            return row == null ? null : String.valueOf(row.get("otp"));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String uriPath = ex.getRequestURI().getPath();
        String path = uriPath.startsWith(PREFIX) ? trimSlashes(uriPath.substring(PREFIX.length())) : null;
        int code;
        String json;
        try {
            Map<String, String> form = new LinkedHashMap<>();
            Forms.parseInto(ex.getRequestURI().getRawQuery(), form);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Forms.parseInto(body.trim(), form);
            Endpoint endpoint = path == null ? null : routes.get(path);
            if (endpoint == null) {
                code = 404;
                json = gson.toJson(Reply.fail("unknown path"));
            } else {
                synchronized (store) {
                    json = gson.toJson(endpoint.handle(form, store));
                }
                code = 200;
            }
        } catch (Throwable t) {
            code = 500;
            json = gson.toJson(Reply.fail("server error: " + t));
            t.printStackTrace();
        }
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + (path != null && !path.isEmpty() ? path : uriPath) + " -> " + code);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String trimSlashes(String p) {
        int a = 0;
        int b = p.length();
        while (a < b && p.charAt(a) == '/') {
            a++;
        }
        while (b > a && p.charAt(b - 1) == '/') {
            b--;
        }
        return p.substring(a, b);
    }

    /** Manual run: starts the shared server, prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = shared();
        System.out.println("Stand-in server (seed " + s.store().seedPath().toAbsolutePath().normalize() + ", "
                + s.paths().size() + " paths)");
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
