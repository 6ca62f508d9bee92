/*
 * Holds only the empty marker interface that notification callbacks take as their listener.
 */
package app.notifications;

public class NotificationCallbackHost {

    public interface NotificationsActivityListener {

    }
}
