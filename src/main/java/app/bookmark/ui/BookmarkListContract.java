/*
 * Holds the empty marker interface for the bookmark list screen.
 */
package app.bookmark.ui;

public class BookmarkListContract {

    // View interface
    public interface BookmarkListView {

    }
}
