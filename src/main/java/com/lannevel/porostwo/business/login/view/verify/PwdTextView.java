/*
 * Text view used as one code box that can also draw a filled black circle at its centre, on top of
 * any text. showDot and hideDot switch the circle on and off and request a redraw, and onDraw
 * paints it with the stored radius.
 */
package com.lannevel.porostwo.business.login.view.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class PwdTextView extends androidx.appcompat.widget.AppCompatTextView {


    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean dotVisible;  // 是否绘制黑色圆点
    private float radius; //黑色圆点的半径

    public void hideDot() {
        dotVisible = false;
        invalidate(); //调用onDraw方法
    }

    /**
     * A radius of 0 means the radius is worked out from the current width instead of taken as
     * given.
     */
    public void showDot(float radius) {
        dotVisible = true;
        if (radius == 0) {
            // getWidth() / 4 is integer division; a 42 px wide box gives 10. Before layout the
            // width is 0, so the dot gets radius 0 and is not visible.
            this.radius = getWidth() / 4; //宽度的1/4
        } else {
            this.radius = radius;
        }

        invalidate(); //调用onDraw方法
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn after the text, so it covers the centre of any text in the box.
        super.onDraw(canvas);
        if (dotVisible) {
            // A new Paint is created on every draw while the dot is shown.
            Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pointPaint.setColor(Color.BLACK);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, pointPaint);
        }
    }
}
