/*
 * Entry screen where the user picks an education level before browsing subjects. onCreate keeps
 * the "type" extra and hides the year and subject labels under the three options. Each click
 * handler sets its level code and calls openNextLevel, which sends level and type to
 * QuestionAnswer_2.
 */
package com.alsavia.career.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class QuestionAnswer extends BaseActivity {
    public int level, type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        LinearLayout tenth = findViewById(R.id.tenth);
        LinearLayout plustwo = findViewById(R.id.plustwo);
        LinearLayout degree = findViewById(R.id.degree);
        // Hides all six year and subject labels, so each option shows only its main content.
        for (int label : new int[]{R.id.yearTenth, R.id.subjectTenth, R.id.yearPlusTwo, R.id.subjectPlusTwo, R.id.yearDegree, R.id.subjectDegree})
            findViewById(label).setVisibility(View.GONE);

    }

    public void onClickTenth(View view) {
        // The level codes 5, 6 and 8 are passed unchanged to the next screen.
        level = 5;
        openNextLevel();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        openNextLevel();
    }

    public void onClickDegree(View view) {
        level = 8;
        openNextLevel();
    }

    public void onClickHome(View view) {
        finish();
    }

    public void openNextLevel() {
        Intent intent = new Intent(QuestionAnswer.this, QuestionAnswer_2.class);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        // This screen is not finished, so back from QuestionAnswer_2 returns here to pick another
        // level.
        startActivity(intent);
    }
}
