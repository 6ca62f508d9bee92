/*
 * Declares View2, an empty interface that the wrong-answers response callback stores and casts.
 */
package app.practice;

public class WrongAnswersContract {

    public interface View2 {
    }
}
