/*
 * Frame layout that turns a touch into a click: a down event sets touched, and a later up event
 * calls performClick before the event is passed on to the children as usual.
 */
package com.alsavia.career.Home.Videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyCustomFrameLayout extends FrameLayout {
    public boolean touched = false;

    public MyCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched=true;
                break;
            case MotionEvent.ACTION_UP:
                if(touched){
                    performClick();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
