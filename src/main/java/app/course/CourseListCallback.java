package app.course;

import com.alsavia.career.Model.MainCourseResponse;

import n.b_2;
import n.d_2;
import n.x;

/**
 * Has the same handling as MainCourseCallback and drives the same view contract.
 */
public class CourseListCallback implements d_2<MainCourseResponse> {

    public final MainCourseContract.MainCourseView view;

    public CourseListCallback(MainCourseContract contract, MainCourseContract.MainCourseView view) {
        this.view = view;
    }

    @Override
    public void a(b_2<MainCourseResponse> call, x<MainCourseResponse> response) {
        MainCourseResponse res = response.b;
        // A null body is dropped and the view is not called.
        if (res != null) {
            if (res.isStatus()) {
                view.showCourses(res.getResult());
            } else {
                // A false status is reported as maintenance. A failure in the call itself is not.
                view.showError("Something wrong", true);
            }
        }
    }

    @Override
    public void b(b_2<MainCourseResponse> call, Throwable t) {
        view.showError("Something wrong", false);
    }
}
