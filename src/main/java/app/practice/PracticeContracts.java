/*
 * Declares Host, an empty type that CorrectAnswerCallback casts to CorrectAnswer.
 */
package app.practice;

public class PracticeContracts {

    public interface Host {

    }
}
