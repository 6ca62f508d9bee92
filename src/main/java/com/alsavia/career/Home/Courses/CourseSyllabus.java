/*
 * Shows a course's name and HTML syllabus, taken from the serialized "course" extra, and starts
 * study screens for it. Each launch copies the course's summary type and pscType and sets isLDC to
 * true. The screen test checks the stored payment status first. If it is 1, it opens ExamDialog
 * with this activity as its listener, so the dialog's choice comes back through onPracticeSelected
 * or onPhysicalExamSelected; otherwise it shows a payment dialog.
 */
package com.alsavia.career.Home.Courses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.career.Home.Practice.Practice;
import com.alsavia.career.Home.QuestionAnswer.QuestionAnswer;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.Model.MainCourseModel;
import com.alsavia.career.Model.TodayExamList;
import com.alsavia.career.R;

import app.dialog2.PaymentAlertDialog;
import app.practice.review.ExamDialog;

public class CourseSyllabus extends AppCompatActivity implements ExamDialog.ExamDialogListener {

    /**
     * Set in onCreate before any click can arrive; every handler reads from it.
     */
    public MainCourseModel course;

    @Override
    public void onPracticeSelected(TodayExamList exam) {
        // The selected exam argument is not read; all extras come from the course.
        Intent intent = new Intent(CourseSyllabus.this, Practice.class);
        intent.putExtra("type",course.getSummaryType());
        intent.putExtra("isLDC",true);
        intent.putExtra("pscType",course.getPscType());
        startActivity(intent);

    }

    @Override
    public void onPhysicalExamSelected(TodayExamList exam) {
        Intent intent = new Intent(CourseSyllabus.this, PhysicalExamInstructions.class);
        // isPractice marks this physical exam launch as practice rather than a scheduled exam.
        intent.putExtra("isPractice",true);
        intent.putExtra("type",course.getSummaryType());
        intent.putExtra("isLDC",true);
        intent.putExtra("pscType",course.getPscType());
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickLearningMode(View view){
        // Unlike the other launches, this one also passes the course's exam type.
        Intent intent = new Intent(CourseSyllabus.this, QuestionAnswer.class);
        intent.putExtra("type",course.getSummaryType());
        intent.putExtra("isLDC",true);
        intent.putExtra("pscType",course.getPscType());
        intent.putExtra("examType",course.getExamType());
        startActivity(intent);
    }

    public void onClickScreenTest(View view) {
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A missing key reads as 0 and takes the payment branch.
        int paymentStatus = sp.getInt("payment_status",0);
        if (paymentStatus == 1) {
            new ExamDialog(this, CourseSyllabus.this,null).show();
        } else {
            // Null when no institute number is stored; it is passed to the dialog unchanged.
            String inst = sp.getString("insti_number",null);
            PaymentAlertDialog paymentDialog = new PaymentAlertDialog(this,inst);
            paymentDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing this is null, and course.getName() below throws.
        course = (MainCourseModel) getIntent().getSerializableExtra("course");
        setContentView(R.layout.activity_course_syllabus);
        TextView title = findViewById(R.id.titleTV);
        title.setText(course.getName());
        WebView contentWV = findViewById(R.id.contentTV);
        // The syllabus string is rendered as UTF-8 HTML with no base URL.
        contentWV.loadDataWithBaseURL(null,course.getSyllabus(),"text/html; charset=utf-8", "utf8", null);
    }
}
