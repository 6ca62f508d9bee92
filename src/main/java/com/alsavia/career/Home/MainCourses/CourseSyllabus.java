/*
 * Shows one course's name and its HTML syllabus, taken from the serialized "course" extra. It
 * offers two ways into the course's questions. The learning mode opens QuestionAnswer_2 for every
 * user. The screen test opens Practice_2 only when the stored payment status is 1, and otherwise
 * shows a payment dialog.
 */
package com.alsavia.career.Home.MainCourses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.PaymentAlertDialog;

import com.alsavia.career.Home.Practice.Practice_2;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.career.Model.MainCourseModel;
import com.alsavia.career.R;

public class CourseSyllabus extends AppCompatActivity {

    public MainCourseModel course;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course is read before any view is used; if the extra is missing, course is null and
        // the getName call below throws a NullPointerException.
        course = (MainCourseModel) getIntent().getSerializableExtra("course");
        setContentView(R.layout.activity_course_syllabus);
        TextView title = findViewById(R.id.titleTV);
        title.setText(course.getName());
        WebView syllabusWeb = findViewById(R.id.contentTV);

        // The syllabus is HTML, so it is rendered in a WebView with no base URL instead of being
        // shown as text in a TextView.
        syllabusWeb.loadDataWithBaseURL(null, course.getSyllabus(), "text/html; charset=utf-8", "utf8", null);
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * There is no payment check here, unlike the screen test. The course's summary type, PSC type
     * and exam type are passed along with isLDC set to true.
     */
    public void onClickLearningMode(View view) {
        Intent intent = new Intent(CourseSyllabus.this, QuestionAnswer_2.class);
        intent.putExtra("type", course.getSummaryType());
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", course.getPscType());
        intent.putExtra("examType", course.getExamType());
        startActivity(intent);
    }

    /**
     * A missing payment status reads as 0, so the user counts as unpaid. Only exactly 1 opens the
     * test.
     */
    public void onClickScreenTest(View view) {
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = pref.getInt("payment_status", 0);
        if(payment_status == 1){
            Intent intent = new Intent(CourseSyllabus.this, Practice_2.class);
            intent.putExtra("type", course.getSummaryType());
            intent.putExtra("isLDC", true);
            intent.putExtra("isCourse", true);
            intent.putExtra("pscType", course.getPscType());
            startActivity(intent);
        }else {
            // The institute number may be null when it was never stored, and it is passed to the
            // dialog as is.
            String insti_number = pref.getString("insti_number", null);
            PaymentAlertDialog dialog = new PaymentAlertDialog(this, insti_number);
            dialog.show();
        }
    }
}
