package app.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one shared client lazily; the null check is not synchronized, so two threads calling at
 * once may each build a client and the last assignment wins.
 */
public class ApiClient {

    public static Retrofit retrofit;
    private static final String BASE_URL = "https://backend.example/st/self-api/";

    /**
     * Returns the same instance on every call after the first, so settings here apply to every
     * request. The system property "career.api.base" points the app at another server (the
     * stand-in server on this machine); the code's own base URL is the default.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {

            // HTTP client with custom timeouts: one timeout is two minutes and three are one
            // minute.
            OkHttpClient client = new OkHttpClient.Builder()
                    .callTimeout(2L, TimeUnit.MINUTES)
                    .connectTimeout(1L, TimeUnit.MINUTES)
                    .readTimeout(1L, TimeUnit.MINUTES)
                    .writeTimeout(1L, TimeUnit.MINUTES)
                    .build();

            // The base URL has to end with a slash (Retrofit.Builder rejects it otherwise)
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(System.getProperty("career.api.base", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // callbacks on the main thread, as Retrofit does on a device (off a device it
                    // would run them on OkHttp's threads)
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;

    }

    public static Retrofit getClient() {
        return getRetrofit();
    }
}
