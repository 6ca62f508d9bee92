package stubserver;

import java.util.Map;

/**
 * A feature area of the stand-in server: puts its paths (the part after "/st/self-api/", e.g.
 * "Mobile_reg/put_otp1") into {@code routes}. Each implementation is listed once in
 * {@link StubServer#AREAS}. A path registered by two areas is an error at start.
 */
public interface Endpoints {
    void register(Map<String, Endpoint> routes);
}
