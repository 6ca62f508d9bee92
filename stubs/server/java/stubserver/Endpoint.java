package stubserver;

import java.util.Map;

/**
 * One path of the stand-in server. {@code form} holds the posted form fields (and query parameters),
 * already URL-decoded; the returned object is serialized with Gson and sent as the JSON body (200).
 * A thrown exception becomes a 500. The server holds the store's lock while a handler runs, so a
 * handler may read and change the store's live rows freely.
 */
@FunctionalInterface
public interface Endpoint {
    Object handle(Map<String, String> form, Store store) throws Exception;
}
