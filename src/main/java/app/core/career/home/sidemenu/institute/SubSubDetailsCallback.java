package app.core.career.home.sidemenu.institute;

/**
 * Contract of the institute home request; the host is the screen the reply fills.
 */
public class SubSubDetailsCallback {

    /**
     * Marker for the institute home screen; InstituteHomeCallback casts it to Myinstitute.
     */
    public interface SubSubDetailsHost {
    }
}
