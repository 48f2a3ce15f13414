/*
 * Text view that dims to 60% opacity while a touch is in progress and returns to full opacity when
 * the touch ends or is cancelled.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class JQTextView extends AppCompatTextView {
    public JQTextView(Context context) {
        super(context);
    }

    public JQTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JQTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any action other than up or cancel, such as down or move, counts as pressed. Returning
        // the superclass result keeps clicks and long presses working.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.6f);
        }
        return super.onTouchEvent(event);
    }
}
