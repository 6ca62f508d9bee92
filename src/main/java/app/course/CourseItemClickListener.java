/*
 * Click handler bound to one course row; each click passes that row's course to the listener kept
 * by the adapter that created it.
 */
package app.course;

import android.view.View;

import com.alsavia.career.Model.MainCourseModel;

public class CourseItemClickListener implements View.OnClickListener {
    public final MainCourseAdapter adapter;
    public final MainCourseModel course;

    public CourseItemClickListener(MainCourseAdapter adapter, MainCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(course);
    }
}
