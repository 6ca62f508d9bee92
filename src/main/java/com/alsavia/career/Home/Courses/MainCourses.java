/*
 * Lists mains course types in a two-column grid. The adapter is bound to an empty list at once. An
 * asynchronous API call then reports through MainCourseCallback to the presenter, and the results
 * come back through showCourses or showError. A successful list gets an extra exam history tile
 * with id -1. A null or empty list sends the user to PageNotFound and a failure to ConnectionFail,
 * both after this screen finishes. Tapping a tile opens ExamHistory for "mains" or the course
 * syllabus.
 */
package com.alsavia.career.Home.Courses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.ConnectionFail;
import com.alsavia.career.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.career.Model.MainCourseModel;
import com.alsavia.career.PageNotFound;
import com.alsavia.career.R;

import app.api.ApiClient;
import app.api.CareerApi;
import app.course.MainCourseAdapter;
import app.course.MainCourseCallback;
import app.course.MainCourseContract;

import java.util.ArrayList;
import java.util.List;

public class MainCourses extends AppCompatActivity implements MainCourseAdapter.CourseItemListener, MainCourseContract.MainCourseView {

    /**
     * Visible until showCourses gets a non-empty list.
     */
    public CircularProgressBar progressBar;
    public MainCourseAdapter adapter;
    public MainCourseContract presenter;
    public RecyclerView recyclerView;


    @Override
    public void onItemClick(MainCourseModel course) {
        // Id -1 marks the appended exam history entry
        if (course.getId() == -1) {
            // The "mains" type tells ExamHistory which set of past exams to show.
            startActivityForResult(new Intent(MainCourses.this,ExamHistory.class).putExtra("type","mains"),443);
        } else {
            Intent intent = new Intent(this, CourseSyllabus.class);
            // The whole model travels as a Serializable and is read back by CourseSyllabus under
            // the same "course" key.
            intent.putExtra("course", course);
            startActivityForResult(intent, 443);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_premium_courses);

        progressBar = findViewById(R.id.circularProgressBar);

        // The light status bar flag exists from API 23 on; on older devices the status bar keeps
        // its theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The grid gets an empty adapter now so it has something to draw before the network reply
        // arrives.
        ArrayList<MainCourseModel> courses = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        adapter = new MainCourseAdapter(courses,this,false);
        recyclerView.setAdapter(adapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids fall back to 0 when nothing is stored and are sent to the API as is.
        int userId = sp.getInt("user_id",0);
        int instituteId = sp.getInt("institute_id",0);

        presenter = new MainCourseContract();
        // enqueue returns at once; the result reaches this activity later through the callback and
        // presenter.
        ApiClient.getClient().create(CareerApi.class)
                .getLdcMainsTypes("YOUR_API_KEY",userId,instituteId)
                .enqueue(new MainCourseCallback(presenter,this));
    }

    @Override
    public void showCourses(List<MainCourseModel> courses) {
        // Null and empty are handled the same way, since there is nothing to show.
        if ((courses == null) || (courses.isEmpty())) {
            // Finishing first takes this screen off the back stack, so Back from PageNotFound does
            // not return to an empty grid.
            finish();
            startActivity(new Intent(MainCourses.this,PageNotFound.class));
        } else {
            // The sentinel is added to the received list after the server items, so it is always
            // the last tile; for example, 3 courses give 4 tiles with history at position 3.
            courses.add(new MainCourseModel(-1,getResources().getString(R.string.examHistory)));
            // The list is swapped in and the whole grid is rebound, since nothing was shown
            // before.
            adapter.courses = courses;
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, boolean isDeveloperRelated) {
        // The flag is passed on as "isMaintenance" for the failure screen.
        finish();
        startActivity(new Intent(MainCourses.this,ConnectionFail.class)
                .putExtra("isMaintenance",isDeveloperRelated));
    }

    public void onClickHome(View view) {
        finish();
    }
}
