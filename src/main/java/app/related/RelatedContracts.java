/*
 * Holds an empty listener interface, which the related-results callback receives and casts to its
 * screen.
 */
package app.related;

public class RelatedContracts {

    public interface RelatedListener {
    }
}
