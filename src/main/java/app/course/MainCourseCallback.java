/*
 * Retrofit callback for the course request that maps its outcome onto the view: a body with a true
 * status delivers its result list, a false status shows an error marked as maintenance, and an
 * absent body or failed call shows an error not so marked.
 */
package app.course;

import com.alsavia.career.Model.MainCourseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainCourseCallback implements Callback<MainCourseResponse> {

    public final MainCourseContract.MainCourseView view;

    public MainCourseCallback(MainCourseContract contract, MainCourseContract.MainCourseView view) {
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
        // Transport failures share the non-maintenance error path.
        view.showError("Something wrong", false);
    }
}
