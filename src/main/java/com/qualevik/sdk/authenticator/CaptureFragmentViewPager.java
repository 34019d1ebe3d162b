/*
 * ViewPager whose swiping can be switched off. When swipingEnabled is false, both touch
 * interception and touch handling return false without reaching ViewPager code, so drags never
 * change pages while calls that set the page directly are unaffected.
 */
package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CaptureFragmentViewPager extends ViewPager {

    private boolean swipingEnabled = true;

    public CaptureFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.swipingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(this.swipingEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

}
