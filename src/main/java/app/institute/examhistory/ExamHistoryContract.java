/*
 * Holds an empty marker interface that screens implement so they can be passed to
 * ExamHistoryCallback.
 */
package app.institute.examhistory;

public class ExamHistoryContract {

    public interface ExamHistoryHost {
    }
}
