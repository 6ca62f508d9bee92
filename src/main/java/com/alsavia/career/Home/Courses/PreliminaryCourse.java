/*
 * Lists prelims course types in a two-column grid titled with the courses string. It follows the
 * same flow as the mains list but uses the prelims endpoint and CourseListCallback, and the
 * adapter's flag is true. The callback reaches showCourses or showError through the presenter. A
 * good reply gets a trailing exam history tile with id -1, and an empty reply or failure ends this
 * screen and opens PageNotFound or ConnectionFail.
 */
package com.alsavia.career.Home.Courses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import app.course.CourseListCallback;
import app.course.MainCourseAdapter;
import app.course.MainCourseContract;

import java.util.ArrayList;
import java.util.List;

public class PreliminaryCourse extends AppCompatActivity implements MainCourseAdapter.CourseItemListener, MainCourseContract.MainCourseView {


    public MainCourseContract presenter;
    public MainCourseAdapter adapter;
    /**
     * Shown from creation and hidden only once courses arrive.
     */
    public CircularProgressBar progressBar;

    @Override
    public void onItemClick(MainCourseModel course) {
        // Id -1 marks the appended exam history entry
        if (course.getId() == -1) {
            // Passes "prelims" so ExamHistory shows the prelims history instead of the mains one.
            startActivityForResult(new Intent(PreliminaryCourse.this,ExamHistory.class).putExtra("type","prelims"),443);
        } else {
            Intent intent = new Intent(this, CourseSyllabus.class);
            // CourseSyllabus casts this extra back to MainCourseModel, so the key and type must
            // match there.
            intent.putExtra("course",course);
            startActivityForResult(intent,443);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_premium_courses);
        ((TextView) findViewById(R.id.titleTV)).setText(getResources().getString(R.string.courses));
        progressBar = findViewById(R.id.circularProgressBar);

        // The adapter starts on an empty list and gets the real one in showCourses.
        ArrayList<MainCourseModel> courses = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        adapter = new MainCourseAdapter(courses,this,true);
        recyclerView.setAdapter(adapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sp.getInt("user_id",0);
        // Missing ids read as 0 and are still sent with the request.
        int instituteId = sp.getInt("institute_id",0);

        presenter = new MainCourseContract();
        // The request runs in the background; this activity learns the outcome only through the
        // callback.
        ApiClient.getClient().create(CareerApi.class)
                .getLdcPrelimsTypes("YOUR_API_KEY",userId,instituteId)
                .enqueue(new CourseListCallback(presenter,PreliminaryCourse.this));

    }

    @Override
    public void showCourses(List<MainCourseModel> courses) {
        // Both cases lead to PageNotFound rather than an empty grid.
        if ((courses == null) || (courses.isEmpty())) {
            // Finishing before the new screen starts keeps Back from returning here.
            finish();
            startActivity(new Intent(PreliminaryCourse.this,PageNotFound.class));
        } else {
            // The received list is changed in place; the tile with id -1 is added last, and
            // onItemClick routes it to ExamHistory.
            courses.add(new MainCourseModel(-1,getResources().getString(R.string.examHistory)));
            adapter.courses = courses;
            adapter.notifyDataSetChanged();
            // The spinner is hidden only after the grid has data.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, boolean isDeveloperRelated) {
        // This screen closes before ConnectionFail opens, with the developer-related flag passed
        // as "isMaintenance".
        finish();
        startActivity(new Intent(PreliminaryCourse.this,ConnectionFail.class)
                .putExtra("isMaintenance",isDeveloperRelated));
    }

    public void onClickHome(View view) {
        finish();
    }
}
