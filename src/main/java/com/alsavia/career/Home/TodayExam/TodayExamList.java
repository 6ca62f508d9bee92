/*
 * Shows today's exams in a RecyclerView and sends a tapped exam to the right start screen.
 * onCreate reads the user and institute ids from the "user_and_institute_id" preferences and
 * attaches an empty SubjectDetailsHandler. It asks TodayExamPresenter to fetch exams only when
 * both ids are non-zero. handleExamClick, when the device is online, routes the exam to an
 * ExamDialog, to PhysicalExamInstructions or to a confirmation popup that opens TodayExamPage. A
 * local receiver for the "task" action reloads the list on type 1, and on type 9 logs out when the
 * tokens differ.
 */
package com.alsavia.career.Home.TodayExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.review.ExamDialog;
import app.career.core.practice.review.SubjectDetailsHandler;
import app.career.core.practice.review.TodayExamPresenter;
import app.helpers.network.state.NetworkUtil;
import app.vision.cv.loader.OpenCvLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.career.BaseActivity;
import com.alsavia.career.Home.TodayExam.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.career.R;

import java.util.ArrayList;

/**
 * The activity is at once the presenter's view, the adapter's listener and the dialog's listener,
 * so each of them calls back into these methods.
 */
public class TodayExamList extends BaseActivity implements TodayExamPresenter.TodayExamView, SubjectDetailsHandler.SubjectDetailsListener, ExamDialog.ExamDialogListener {

    public RecyclerView todayItemsList;
    public TodayExamPresenter todayExamPresenter;
    public SubjectDetailsHandler todayExamAdapter;
    public CircularProgressBar progressBar;
    public int instituteId;
    public int userId;
    public PopupWindow popupWindow;
    public ImageButton popupCloseButton;
    public RelativeLayout rootLayout;

    public LinearLayout popupLayout;
    /**
     * Kept so that onStop can hide the popup content and onResume can show it again; stays null
     * until the first practice popup opens.
     */
    public LinearLayout visiblePopupLayout = null;
    /**
     * Always 0; its only use is the exam_type value, 0 + 1 = 1.
     */
    public static final int defaultIndex = 0;

    static {
        if(OpenCvLoader.isLoaded()) {
            Log.d("Physical OMR", "OpenCV loaded");
        }else{
            Log.d("Physical OMR", "OpenCV not loaded");
        }
    }


    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        // A missing key gives 0, which loadExams treats as no user or institute, and then no fetch
        // is made.
        instituteId = sharedPreferences.getInt("institute_id", 0);

        rootLayout = findViewById(R.id.linearlayout1);

        todayExamPresenter = new TodayExamPresenter();
        // Starts with an empty list; this activity is passed in both roles, as its two constructor
        // arguments.
        todayExamAdapter = new SubjectDetailsHandler(new ArrayList<>(), this, this);

        todayItemsList = findViewById(R.id.todayitemsRV);
        todayItemsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        todayItemsList.setAdapter(todayExamAdapter);

        loadExams();
    }

    /**
     * Called from onCreate and again on a type-1 "task" broadcast; if either id is 0 the list is
     * left as it is.
     */
    public final void loadExams() {
        if(userId!=0 && instituteId!=0){
            todayExamPresenter.fetchExamData(this,this.userId, this.instituteId);
        }
    }

    /**
     * The model class is fully qualified because it has the same simple name as this activity.
     */
    public void handleExamClick(com.alsavia.career.Model.TodayExamList todayExam) {

        // All routing is skipped unless the device is online.
        if (NetworkUtil.isOnline(this)) {
            // Physical type 1 opens a dialog, type 3 goes straight to the physical exam instructions
            if(todayExam.getPhysicalType() == 1){
                new ExamDialog(this,TodayExamList.this, todayExam).show();
            }
            else if(todayExam.getPhysicalType() == 3){
                onPhysicalExamSelected(todayExam);
            }else {
                // Every other physical type, for example 0 or 2, goes to the practice popup.
                onPracticeSelected(todayExam);
            }
        }
    }

    @Override
    public void onPhysicalExamSelected(com.alsavia.career.Model.TodayExamList data) {
        Intent intent = new Intent(TodayExamList.this, PhysicalExamInstructions.class);
        intent.putExtra("total_ques", data.getTotal_ques());
        intent.putExtra("total_mark", data.getTotal_mark());
        intent.putExtra("duration", data.getDuration());
        intent.putExtra("end_time", data.getEndtime());
        intent.putExtra("exam_id", data.getId());
        intent.putExtra("exam_type", 1);
        // exam_type 1 and level 5 are fixed here, whatever the exam's own data holds.
        intent.putExtra("level", 5);

        startActivity(intent);
        // Finishing removes the list from the back stack, so pressing back from the instructions
        // does not return here.
        finish();
    }


    @Override
    public void onPracticeSelected(com.alsavia.career.Model.TodayExamList todayExam) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_exam, null);

        popupCloseButton = popupView.findViewById(R.id.popup_close);
        popupLayout = popupView.findViewById(R.id.layoutPopUpExam);
        popupLayout.setVisibility(View.VISIBLE);

        LinearLayout popupStartLayout = popupView.findViewById(R.id.popup_start);
        // Points to the same view as popupLayout; the separate field is the one the lifecycle
        // methods check.
        visiblePopupLayout = popupView.findViewById(R.id.layoutPopUpExam);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TodayExamList.this, TodayExamPage.class);
                intent.putExtra("total_ques", todayExam.getTotal_ques());
                intent.putExtra("total_mark", todayExam.getTotal_mark());
                intent.putExtra("duration", todayExam.getDuration());
                intent.putExtra("end_time", todayExam.getEndtime());
                intent.putExtra("exam_id", todayExam.getId());
                // Gives exam type 1, the same value onPhysicalExamSelected sends as a literal.
                intent.putExtra("exam_type",defaultIndex + 1);
                // As on the physical path, the level is always 5.
                intent.putExtra("level", 5);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void registerTaskReceiver() {
        // tokenReceiver is registered for the "task" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so "task" broadcasts sent while the activity is
        // paused are not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("task"));
        // Brings back the content that onStop hid, but only while the popup window itself is still
        // showing.
        if (popupWindow != null && popupWindow.isShowing() && visiblePopupLayout != null) {
            visiblePopupLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the content instead of dismissing the window, so onResume can show the same popup
        // again.
        if (visiblePopupLayout != null && visiblePopupLayout.getVisibility() == View.VISIBLE) {
            visiblePopupLayout.setVisibility(View.GONE);
        }
    }

    public BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without "type" are ignored; the default 0 matches neither branch.
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);

                if (type == 1) {
                    loadExams();
                } else if (type == 9) {
                    // The token compared comes from the intent that launched this activity, not
                    // from the broadcast; if it does not equal the stored token, even when it is
                    // missing, logout(true) is called.
                    String token = getIntent().getStringExtra("token");
                    SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String savedToken = prefs.getString("token", "");
                    if (!savedToken.equals(token)) {
                        logout(true);
                    }
                }
            }
        }
    };

}
