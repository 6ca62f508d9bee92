/*
 * Empty contract whose view type marks the screen ExamListCallback fills.
 */
package app.client.core.home.sidemenu.ranklist;

/**
 * Contract of the exam list of the rank lists (ExamList); the list reply reaches it through
 * ExamListCallback.
 */
public class ExamListPresenter {

    public interface ExamListView {
    }
}
