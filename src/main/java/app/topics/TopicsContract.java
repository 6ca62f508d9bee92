/*
 * Holds the TopicsView type that TopicsCallback casts to MainTodayTask.
 */
package app.topics;

public class TopicsContract {

    public interface TopicsView {
    }
}
