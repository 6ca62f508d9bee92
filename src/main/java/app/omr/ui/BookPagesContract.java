/*
 * Empty callback interface; BookPagesResponseCallback casts its instance to OMRBookPages.
 */
package app.omr.ui;

public class BookPagesContract {

    public interface BookPagesCallback {
    }
}
