/*
 * A ViewPager that takes the height of its tallest child and can have its paging gestures turned
 * off. onMeasure measures each child against the pager's specs minus padding, then hands the
 * largest height as an exact height to the normal ViewPager measurement. scanScroll, set through
 * setScanScroll, gates both touch handlers.
 */
package com.lannevel.poros.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so swiping works until setScanScroll(false) is called.
     */
    private boolean scanScroll = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 循环所有子View，取最大高度作为自身高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            // For example, children measuring 200 and 320 tall make maxHeight 320, and the pager
            // is then measured as EXACTLY 320.
            childView.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width)
                    , ViewGroup.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));

            int height = childView.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    // scanScroll 为 false 时禁用滚动事件 onInterceptTouchEvent
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, super is not consulted and false is returned, so touches go on to the
        // children.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    // scanScroll 为 false 时禁用触摸事件 onTouchEvent
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When false, events are reported as unhandled, so the pager never pages.
        return scanScroll && super.onTouchEvent(ev);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

}
