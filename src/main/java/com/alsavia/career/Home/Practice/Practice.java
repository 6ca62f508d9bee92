/*
 * Lets the user pick a practice level from three tiles: tenth, plus two and degree. Each tile sets
 * level to its own value and then opens a full-screen popup. The popup's start button launches
 * Practice_2 with that level, and its close button dismisses it.
 */
package com.alsavia.career.Home.Practice;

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

public class Practice extends BaseActivity {

    public PopupWindow popupWindow;
    public ImageButton popupCloseButton;
    public LinearLayout popupStartButton, practiceLayout;
    public int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        // The value read here is only a starting point. Each tile handler overwrites level before
        // the popup opens.
        level = getIntent().getIntExtra("level", 0);

        LinearLayout tenth = findViewById(R.id.tenth);
        LinearLayout plustwo = findViewById(R.id.plustwo);
        LinearLayout degree = findViewById(R.id.degree);
        // practiceLayout is the anchor that showPopup uses for showAtLocation, so it must be set
        // here before any tile is tapped.
        practiceLayout = findViewById(R.id.practice);
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickTenth(View view) {
        // The tiles map to fixed level values: tenth is 5, plus two is 6 and degree is 8.
        level = 5;
        showPopup();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        showPopup();
    }

    public void onClickDegree(View view) {
        level = 8;
        showPopup();
    }

    public void showPopup() {
        // A new popup view is inflated each time, and popupWindow is replaced with the newest
        // window.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_exam, null);
        popupCloseButton = customView.findViewById(R.id.popup_close);
        popupStartButton = customView.findViewById(R.id.popup_start);

        //instantiate popup window
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //display the popup window
        popupWindow.showAtLocation(practiceLayout, Gravity.CENTER, 0, 0);

        //close the popup window on button click
        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // level is read when start is clicked, not when the popup is built. The popup is
                // not dismissed before Practice_2 opens.
                Intent intent = new Intent(getApplicationContext(), Practice_2.class);
                intent.putExtra("level", level);
                startActivity(intent);
            }
        });
    }
}
