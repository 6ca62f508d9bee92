/*
 * Lets the user choose a level for the exam id given in "exam_id" and then start that exam. Each
 * of the three level rows stores its level number (6, 5 or 8) in the shared level field. It then
 * inflates the same confirmation popup full screen over rootLayout. The popup's close button
 * dismisses it, and its start area launches TodayExamPage with the exam id and the level. Each
 * click builds a new popup and replaces the popupWindow field. onStop dismisses whichever popup is
 * showing.
 */
package com.alsavia.career.Home.TodayExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class TodayExamLevels extends BaseActivity {

    /**
     * plusTwoLayout maps to level 6, tenthLayout to level 5 and degreeLayout to level 8.
     */
    public LinearLayout plusTwoLayout, degreeLayout, tenthLayout;
    public LinearLayout rootLayout, popupLayout;
    /**
     * Holds only the popup opened most recently; onStop can dismiss only this one.
     */
    public PopupWindow popupWindow;
    public ImageButton popupCloseButton;
    public LinearLayout popupStartLayout;
    /**
     * All three start listeners share this field and read it when start is tapped, not when the
     * popup opens, so it holds the level of the row clicked last.
     */
    public int level;

    /**
     * Is 0 when the launching intent has no "exam_id" extra; the value is passed on to
     * TodayExamPage unchecked.
     */
    public int examId;


    public void onClickTodayExam(View view) {
      // Finishes the activity and returns to whatever screen started it.
      finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam_2);

        plusTwoLayout = findViewById(R.id.plustwo);
        degreeLayout =findViewById(R.id.degree);
        tenthLayout = findViewById(R.id.tenth);
        rootLayout = findViewById(R.id.linearlayout1);
        Intent levelIntent = getIntent();
        examId = levelIntent.getIntExtra("exam_id", 0);




        // Level 6; the start button sends the exam id and the level.
        plusTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the popup appears, because the start listener below reads the
                // field rather than a captured value.
                level = 6;
                LayoutInflater inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent; the PopupWindow built below sets its size.
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                popupCloseButton = popupView.findViewById(R.id.popup_close);
                popupLayout = popupView.findViewById(R.id.layoutPopUpExam);
                // Made visible explicitly, whatever visibility the layout file gives it.
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout =popupView.findViewById(R.id.popup_start);
                // MATCH_PARENT in both directions makes the popup cover the whole window, so taps
                // cannot reach the level rows behind it while it shows.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // rootLayout supplies only the window token; Gravity.CENTER with zero offsets
                // centres the popup.
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

                // Set up close button listener
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close popup
                        popupWindow.dismiss();
                    }
                });

                // Set up start button listener
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(TodayExamLevels.this, TodayExamPage.class);
                        intent.putExtra("exam_id", examId);
                        intent.putExtra("level", level);
                        // The popup is not dismissed here; it stays up until the close button is
                        // tapped or onStop runs.
                        startActivity(intent);
                    }
                });

            }
        });

        // Level 5; the start button sends the exam id and the level.
        tenthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as level 6, but with level 5 for the tenth row.
                level = 5;
                LayoutInflater inflater =
                        (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                popupCloseButton = popupView.findViewById(R.id.popup_close);
                popupLayout = popupView.findViewById(R.id.layoutPopUpExam);
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout =popupView.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

                // Set up close button listener
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close popup
                        popupWindow.dismiss();
                    }
                });

                // Set up start button listener
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(TodayExamLevels.this, TodayExamPage.class);
                        intent.putExtra("exam_id", examId);
                        intent.putExtra("level", level);
                        // Only exam_id and level are sent, unlike the practice path in
                        // TodayExamList, which also sends totals, duration and end time.
                        startActivity(intent);
                    }
                });

            }
        });

        // Level 8; the start button sends the exam id and the level.
        degreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow again, with level 8 for the degree row.
                level = 8;
                LayoutInflater inflater =
                                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                popupCloseButton = popupView.findViewById(R.id.popup_close);
                popupLayout = popupView.findViewById(R.id.layoutPopUpExam);
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout =popupView.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

                // Set up close button listener
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close popup
                        popupWindow.dismiss();
                    }
                });

                // Set up start button listener
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(TodayExamLevels.this, TodayExamPage.class);
                        intent.putExtra("exam_id", examId);
                        intent.putExtra("level",level);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // popupWindow is null until a row is clicked; dismissing here keeps the popup window from
        // outliving the visible activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
