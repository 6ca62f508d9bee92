/*
 * Declares an empty ResultListener marker type, which the capsule callback casts.
 */
package app.institute.capsule;

public class CapsuleContract {
    public interface ResultListener {}
}
