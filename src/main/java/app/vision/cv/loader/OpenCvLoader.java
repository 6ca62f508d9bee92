/*
 * Attempts OpenCV's native load at most once per process and caches whether it worked.
 */
package app.vision.cv.loader;

/**
 * Loads the OpenCV native library once (the OMR scan needs it) and tells whether that worked.
 */
public final class OpenCvLoader {

    /**
     * null until the first call, then true or false for good, so a failed load is never retried.
     */
    private static Boolean loaded;

    private OpenCvLoader() {
    }

    /** Loads OpenCV on first use; true when its native library is available. */
    public static synchronized boolean isLoaded() {
        if (loaded == null) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                loaded = false;
            }
        }
        return loaded;
    }
}
