/*
 * Holds the empty QuestionsScreen interface, which QuestionsResponseCallback takes as its screen.
 */
package app.practice2;

public class PqContract {

public interface QuestionsScreen {
}
}
