/*
 * Shows one of two class fragments in a frame, switched by two tab layouts. The start tab comes
 * from the intent's "type" extra. The user and institute ids are read from shared preferences once
 * in onCreate and captured by both tab listeners. Each tap recolors the two underlines, then calls
 * loadFragment, which builds a new fragment with the ids and subId as arguments and swaps it into
 * the frame.
 */
package com.alsavia.career.Home.Class;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alsavia.career.R;

import app.schedule.ClassesFragment;
import app.schedule.ScheduledFragment;

public class Class extends AppCompatActivity {

    /**
     * Default for missing intent extras and stored ids, so an absent value arrives downstream as
     * 0.
     */
    public static final int NONE = 0;

    public LinearLayout videoClassLayout;
    public LinearLayout scheduledLayout;
    public View videoUnderline,scheduledUnderline;
    /**
     * classType picks the title and the first fragment; subId comes from the "sub_id" extra and
     * goes into the arguments of every fragment this activity loads.
     */
    public int classType,subId;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // With no "type" extra the value is 2, which gives the scheduled title and
        // ScheduledFragment.
        classType = getIntent().getIntExtra("type",2);
        subId = getIntent().getIntExtra("sub_id",NONE);
        ((TextView)findViewById(R.id.titleTV)).setText(getResources().getString(classType == 1 ? R.string.videoClass : R.string.scheduled_class));
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids are captured as values by the listeners below, so a later change in preferences
        // is not seen until the activity is created again.
        int userId = sp.getInt("user_id",NONE), instituteId = sp.getInt("institute_id",NONE);

        TextView videoClassText = findViewById(R.id.videoClassTV);
        TextView scheduledText = findViewById(R.id.scheduledTV);
        videoClassLayout = findViewById(R.id.videoClass);
        scheduledLayout = findViewById(R.id.scheduled);
        videoUnderline = findViewById(R.id.videoUnderLine);
        scheduledUnderline = findViewById(R.id.scheduledUnderLine);

        videoClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab's underline turns white and the other gets the green color, so
                // the two always differ after a tap.
                videoUnderline.setBackgroundColor(getResources().getColor(R.color.white));
                scheduledUnderline.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                loadFragment(1,userId,instituteId);
            }
        });

        scheduledLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduledUnderline.setBackgroundColor(getResources().getColor(R.color.white));
                videoUnderline.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                loadFragment(2,userId,instituteId);
            }
        });

        // Only the fragment is chosen here; the underlines keep their layout colors until the
        // first tap.
        loadFragment(classType,userId,instituteId);

    }

    /**
     * Type 1 gives ClassesFragment and every other value gives ScheduledFragment, so classType 2
     * and 0 both end up on the scheduled view; a new instance is built on each call.
     */
    public final void loadFragment(int type, int userId, int instituteId){
        Fragment fragment = null;
        switch(type) {
            case 1:
                fragment = new ClassesFragment();
                break;
            default:
                fragment = new ScheduledFragment();
                break;
        }

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("instituteId", instituteId);
        args.putInt("subId",subId);
        fragment.setArguments(args);

        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // replace drops the fragment already in the frame, so repeated taps do not stack
        // fragments, and with no back stack entry Back leaves the activity.
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }
}
