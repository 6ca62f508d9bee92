/*
 * Holds the marker interface ResultView; UnAnsweredCallback casts its ResultView instances to the
 * UnAnswered screen.
 */
package app.practice;

public class ResultContract {

    public interface ResultView {
    }
}
