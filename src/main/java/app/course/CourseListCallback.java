/*
 * Retrofit callback that turns the course-list reply into one of three view calls: the course list
 * on success, an error flagged as maintenance when the server answers with a false status, or a
 * plain error when the body is missing or the request fails.
 */
package app.course;

import com.alsavia.career.Model.MainCourseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseListCallback implements Callback<MainCourseResponse> {

    public final MainCourseContract.MainCourseView view;

    public CourseListCallback(MainCourseContract contract, MainCourseContract.MainCourseView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<MainCourseResponse> call, Response<MainCourseResponse> response) {
        MainCourseResponse res = response.body();
        // A null body (error status or empty response) is reported with isMaintenance false.
        if (res != null) {
            if (res.isStatus()) {
                view.showCourses(res.getResult());
            } else {
                view.showError("Something wrong", true);
            }
        } else {
            view.showError("Something wrong", false);
        }
    }

    @Override
    public void onFailure(Call<MainCourseResponse> call, Throwable t) {
        // Network or conversion failures are reported the same way as a missing body, not as
        // maintenance.
        view.showError("Something wrong", false);
    }
}
