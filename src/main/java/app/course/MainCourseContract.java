/*
 * Declares the view side that the course callbacks report to: either a course list or an error
 * with a maintenance flag.
 */
package app.course;

import com.alsavia.career.Model.MainCourseModel;

import java.util.List;

public class MainCourseContract {

    public interface MainCourseView {

        void  showCourses(List<MainCourseModel> courses);

        void showError(String message, boolean isMaintenance);
    }
}
