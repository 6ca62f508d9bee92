package app.api;

import d.g.d.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.j0.c_2;
import k.t;
import k.x;

import n.u;
import n.y;

/**
 * Builds one shared client lazily; the null check is not synchronized, so two threads calling at
 * once may each build a client and the last assignment wins.
 */
public class ApiClient {

    public static y retrofit;
    private static final String BASE_URL = "https://backend.example/st/self-api/";

    /**
     * Returns the same instance on every call after the first, so settings here apply to every
     * request.
     */
    public static y getRetrofit() {
        if (retrofit == null) {

            // HTTP client with custom timeouts
            x defaultClient = new x(new x.b_2());
            x.b_2 clientBuilder = new x.b_2(defaultClient);
            TimeUnit minutes = TimeUnit.MINUTES;
            // One timeout is two minutes, one is a single second and two are one minute; c_2.c
            // rejects out-of-range values with the "timeout" label.
            clientBuilder.x_2 = c_2.c("timeout", 2L, minutes);
            clientBuilder.y = c_2.c("timeout", 1L, TimeUnit.SECONDS);
            clientBuilder.z = c_2.c("timeout", 1L, minutes);
            clientBuilder.A = c_2.c("timeout", 1L, minutes);
            x client = new x(clientBuilder);

            u platform = u.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            t.a urlBuilder = new t.a();
            urlBuilder.c(null, BASE_URL);
            t baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.f;
            // The base URL has to end with a slash
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            j_2 jsonParser = new j_2();
            converterFactories.add(new n.b0.a.a(jsonParser));
            Executor callbackExecutor = platform.b();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(callbackExecutor));
            int capacity = converterFactories.size() + 1;
            capacity = platform.d() + capacity;
            ArrayList allConverters = new ArrayList<>(capacity);
            // The built-in converter goes first so it is consulted before the JSON converter and
            // the platform defaults.
            allConverters.add(new n.a());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.c());
            List converters = Collections.unmodifiableList(allConverters);
            List adapters = Collections.unmodifiableList(adapterFactories);
            retrofit = new y(client, baseUrl, converters, adapters, callbackExecutor, false);
        }
        return retrofit;

    }
}
