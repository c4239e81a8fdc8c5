/*
 * A ViewPager that catches an IllegalArgumentException thrown while it handles a touch and reports
 * the event as unhandled, so one bad event doesn't end the app. Both constructors only pass
 * through, for creation from code and from an XML layout.
 */
package com.elnono.shopping;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The gallery's pager. A touch the pager can't take (a second finger that lifts while a page is
 * being dragged makes ViewPager throw) is let go instead of crashing the gallery.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // false from interception leaves the touch with the child views.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the exception, the event is reported unhandled and dropped; other exception types
        // still propagate.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
