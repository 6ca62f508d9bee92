package app.career.core.ui.menu.institute.gallery;

/**
 * Contract of the album request; the listener is the album screen the reply fills.
 */
public class SubSubDetailsCallback {

    /** Marker for the album screen; AlbumResponseCallback casts it to Myinsti_Gallery. */
    public interface ResultListener {
    }
}
