package app.questionnumber;

/**
 * Marker type only; the count listener declares no methods, and callbacks cast it to
 * SelectQuestionNumber.
 */
public class QuestionNumberContract {
    public interface QuestionCountListener {
    }
}
