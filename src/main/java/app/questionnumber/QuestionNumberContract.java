package app.questionnumber;

/**
 * Contract of the page-number screen: the count callbacks hand the question count to the listener
 * (SelectQuestionNumber).
 */
public class QuestionNumberContract {
    public interface QuestionCountListener {
        void showQuestionNumbers(int num);
    }
}
