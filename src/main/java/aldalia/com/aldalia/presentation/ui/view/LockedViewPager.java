/*
 * ViewPager that ignores user swipes until setSwipable(true). While disabled, both touch callbacks
 * return false without calling the base class, so it neither steals child touches nor pages. Page
 * changes made from code are not overridden here.
 */
package aldalia.com.aldalia.presentation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockedViewPager extends ViewPager {

    /**
     * Starts false, so a pager inflated from layout stays locked until code enables it.
     */
    private boolean swipeEnabled = false;

    public LockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipable(boolean enabled){
        swipeEnabled = enabled;
    }
}
