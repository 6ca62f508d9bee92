/*
 * Holds an empty marker interface that screens implement so they can be passed to
 * NotificationsCallback.
 */
package app.institute.notifications;

public class NotificationsContract {

    public interface NotificationsHost {
    }
}
