/*
 * Holds the empty HistoryView marker interface that the history callbacks use.
 */
package app.practice.review;

public class HistoryContract {

    public interface HistoryView {
    }
}
