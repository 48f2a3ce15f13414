package com.lannevel.poros.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the buttons after its content (the content is as wide as
 * the screen): let go past half the buttons' width, it opens; else it closes. Its listener hears
 * when a slide starts (so another open row can close) and when it opened.
 */
public class LeftSlideView extends HorizontalScrollView {

    public interface SlidingButtonListener {
        void onMenuIsOpen(View view);

        void onOtherSlideOpened(LeftSlideView leftSlideView);
    }

    private SlidingButtonListener listener;

    public LeftSlideView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onOtherSlideOpened(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int menuWidth = menuWidth();
                if (getScrollX() >= menuWidth / 2 && menuWidth > 0) {
                    smoothScrollTo(menuWidth, 0);
                    if (listener != null) listener.onMenuIsOpen(this);
                } else {
                    smoothScrollTo(0, 0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    /** The width of what stands after the content: the row's width less the screen's. */
    private int menuWidth() {
        if (getChildCount() == 0) return 0;
        ViewGroup row = (ViewGroup) getChildAt(0);
        return Math.max(0, row.getWidth() - getWidth());
    }
}
