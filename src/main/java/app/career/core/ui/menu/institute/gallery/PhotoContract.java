package app.career.core.ui.menu.institute.gallery;

/**
 * Contract of the album photos request; the listener is the photo screen the reply fills.
 */
public class PhotoContract {

    /** Marker for the photo screen; PhotoResponseCallback casts it to Myinsti_Gallery_2. */
    public interface ResultListener {
    }
}
