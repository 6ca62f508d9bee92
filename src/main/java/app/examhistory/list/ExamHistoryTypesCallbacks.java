/*
 * Holds the host marker interface that ExamHistoryTypesCallback takes; it declares no methods.
 */
package app.examhistory.list;

public class ExamHistoryTypesCallbacks {

    public interface ExamHistoryHost{
    }
}
