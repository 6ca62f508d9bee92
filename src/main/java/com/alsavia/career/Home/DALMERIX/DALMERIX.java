/*
 * Shows six class buttons, and each click handler stores its class number in selectedClass and
 * then calls openSubjectList. onCreate only reads the type and notes flag from the launching
 * intent. openSubjectList bundles class, type and flag into an intent for DALMERIX_2. No network
 * or stored data is touched here.
 */
package com.alsavia.career.Home.DALMERIX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

/**
 * First step of the DALMERIX flow: choose a class from 5 to 10, then open its subject list.
 */
public class DALMERIX extends BaseActivity {
    /**
     * selectedClass stays 0 until a click handler sets it, and openSubjectList sends whatever
     * value it holds at that moment as "cls".
     */
    public int selectedClass, type;
    public boolean isDalmerixNotes;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dalmerix);


        LinearLayout fifth = findViewById(R.id.fifth);
        LinearLayout sixth = findViewById(R.id.sixth);
        LinearLayout seventh =  findViewById(R.id.seventh);
        LinearLayout eigth =  findViewById(R.id.eighth);
        LinearLayout nineth = findViewById(R.id.nineth);
        LinearLayout tenth =  findViewById(R.id.tenth);

        // type and isDalmerixNotes are only passed on, unchanged, to the subject list.
        type = getIntent().getIntExtra("type",0);

        // Defaults to false when the launching intent carries no such extra, which makes the
        // subject list load a single, non-paged result.
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes",false);


    }

    public void onClickFifth(View view) {
        selectedClass = 5;
        openSubjectList();
    }

    public void onClickSixth(View view) {
        selectedClass = 6;
        openSubjectList();
    }

    public void onClickSeventh(View view) {
        selectedClass = 7;
        openSubjectList();
    }

    public void onClickEighth(View view) {
        selectedClass = 8;
        openSubjectList();
    }

    public void onClickNineth(View view) {
        selectedClass = 9;
        openSubjectList();
    }

    public void onClickTenth(View view) {
        selectedClass = 10;
        openSubjectList();
    }

    /**
     * Closes this screen and returns to whatever activity launched it.
     */
    public void onClickHome(View view) {
        finish();
    }
    /**
     * Must run only after a click handler has set selectedClass. The extra keys "cls", "type" and
     * "isDalmerixNotes" must match the keys DALMERIX_2 reads in its onCreate.
     */
    public void openSubjectList() {
        Intent intent = new Intent(this, DALMERIX_2.class);
        intent.putExtra("cls", selectedClass);
        intent.putExtra("type", type);
        intent.putExtra("isDalmerixNotes",isDalmerixNotes);
        startActivity(intent);
    }
}
