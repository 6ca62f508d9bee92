/*
 * Starts one asynchronous toggle request and returns at once. The reply reaches the listener
 * through a BookmarkStatusCallback built with this manager and that listener.
 */
package app.ui;

import app.api.ApiClient;
import app.api.CareerApi;

/**
 * Toggles the bookmark of one piece of content (question, note, capsule, video ...) for a user on
 * the server (Question/get_bookmark) and reports the stored status to the screen.
 */
public class BookmarkManager {

    /** The screen hosting a bookmarkable list. */
    public interface BookmarkListener {
        void setStatus(int status);

        /**
         * Empty by default, so a screen that does not override it ignores errors.
         */
        default void showError(String message) {
        }
    }

    /**
     * @param userId the signed-in user
     * @param type   the content type (1 DALMERIX, 2 question, 3 capsule, 5 video, 6 note ...)
     * @param conId  the id of the content
     */
    public void updateBookmark(BookmarkListener listener, int userId, int type, int conId) {
        ApiClient.getRetrofit().create(CareerApi.class)
                .getBookmark("YOUR_API_KEY", userId, type, conId)
                .enqueue(new BookmarkStatusCallback(this, listener));
    }
}
