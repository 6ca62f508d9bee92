package app.course;

import com.alsavia.career.Model.MainCourseResponse;

import n.b_2;
import n.d_2;
import n.x;

/**
 * Sends the course list response to the view.
 */
public class MainCourseCallback implements d_2<MainCourseResponse> {

    public final MainCourseContract.MainCourseView view;

    public MainCourseCallback(MainCourseContract contract, MainCourseContract.MainCourseView view) {
        this.view = view;
    }

    @Override
    public void a(b_2<MainCourseResponse> call, x<MainCourseResponse> response) {
        MainCourseResponse res = response.b;
        // A null body is ignored and the view is not told, so any spinner it shows stays up.
        if (res != null) {
            if (res.isStatus()) {
                view.showCourses(res.getResult());
            } else {
                // The server answered but with a false status, so this is reported as maintenance.
                view.showError("Something wrong", true);
            }
        }
    }

    @Override
    public void b(b_2<MainCourseResponse> call, Throwable t) {
        // A network failure is reported with isMaintenance false.
        view.showError("Something wrong", false);
    }
}
