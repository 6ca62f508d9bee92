/*
 * Declares an empty marker interface; ExamResultCallback casts its holder to the exam-list
 * activity.
 */
package app.sidemenu.results;

public class ExamListContract
{
    public interface ExamListView
    {
    }
}
