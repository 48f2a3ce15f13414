/*
 * TextView that draws its left compound drawable and its text as one block centred horizontally,
 * by shifting the canvas before the normal drawing.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends androidx.appcompat.widget.AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null != drawables) {
            Drawable leftDrawable = drawables[0];
            if (null != leftDrawable) {
                // text width
                float textWidth = getPaint().measureText(getText().toString());
                // padding between drawable and text
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = leftDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // The shift is half the spare width. For example, a 300px view with 100px of text,
                // a 24px icon and 8px padding gives a 132px block and a shift of 84px. Only the x
                // axis moves, and without a left drawable nothing is shifted.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
