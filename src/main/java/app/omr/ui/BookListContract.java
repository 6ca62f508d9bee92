/*
 * Empty callback interface; BookResponseCallback casts its instance to OMRBooks.
 */
package app.omr.ui;

public class BookListContract {
    public interface BookListCallback {
    }
}
