/*
 * Holds only the host interface that ExpiredExamCallback casts to the list screen; the class has
 * no state.
 */
package app.core.career.home.sidemenu.expiredexam;

/**
 * Contract of the expired exam list: the host screen keeps the session receiver registered while
 * it shows the list.
 */
public class ExpiredExamPresenter {

    public interface ExpiredExamHost {
        void registerReceiver();

        void unregisterReceiver();
    }
}
