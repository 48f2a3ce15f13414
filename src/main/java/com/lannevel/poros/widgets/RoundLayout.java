/*
 * A LinearLayout that masks its children to a rounded rectangle inset by its padding, with
 * per-corner radii and an optional border. onSizeChanged records the bounds and builds the path.
 * dispatchDraw draws children into an offscreen layer, then uses Porter-Duff modes to cut away
 * everything outside the path and paint the border. With clipEnabled set, draw also clips the
 * canvas to the path, so the view's own background is rounded too.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevel.poros.R;

public class RoundLayout extends LinearLayout {

    /**
     * 颜色
     */
    public int borderColor;
    /**
     * 边框的宽度
     */
    public int borderWidth;
    /**
     * 默认是否切割view 默认false
     */
    public boolean clipEnabled;
    /**
     * 圆角
     */
    public float[] radii = new float[8];
    /**
     * view的矩形
     */
    public  RectF bounds;
    /**
     * 要画的区域
     */
    public  Path clipPath;
    public  Region clipRegion;
    private int defaultRadius;


    public Paint paint;
    public RoundLayout(Context context) {
        this(context, null);
    }


    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   attr
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        borderColor = array.getColor(6, Color.WHITE);
        borderWidth = array.getDimensionPixelSize(7, 0);
        clipEnabled = array.getBoolean(0, false);
        // Falls back to 4 px when attribute 1 is absent, and each corner attribute then defaults
        // to this value.
        if (defaultRadius == 0) {
            defaultRadius = array.getDimensionPixelSize(1, 4); //默认的圆角没有就是4 可以设置为0
        }
        int topLeft = array.getDimensionPixelSize(4, defaultRadius);
        int topRight = array.getDimensionPixelSize(5, defaultRadius);
        int bottomLeft = array.getDimensionPixelSize(2, defaultRadius);
        int bottomRight = array.getDimensionPixelSize(3, defaultRadius);
        array.recycle();


        // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner gets the same value on both axes.
        radii[1] = radii[0] = topLeft;
        radii[3] = radii[2] = topRight;
        radii[5] = radii[4] = bottomRight;
        radii[7] = radii[6] = bottomLeft;

        //要显示的区域
        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE); // 画笔颜色,影响圆角矩形的颜色
        paint.setAntiAlias(true);
        // 使用硬件层绘制
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }


    /**
     * 画边框
     */
    public void drawBorder(Canvas canvas) {
        if (borderWidth > 0) {
            // Erases a band 2 * borderWidth wide centred on the path, then paints the border
            // colour over the same band. The DST_IN fill below keeps only the inner half, so the
            // visible border is borderWidth wide.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidth * 2.0F);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);//穿透出去边框的一半

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        // Keeps destination pixels only where the path is filled, removing everything outside the
        // rounded rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(clipPath, paint);
    }

    public void updateClipPath(View view) {
        // Uses the bounds set in onSizeChanged, so before the first size change the path is empty.
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = width - view.getPaddingRight();
        rectF.bottom = height - view.getPaddingBottom();
        clipPath.reset();
        clipPath.addRoundRect(rectF, radii, Path.Direction.CW);

        Region rect = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        // clipRegion holds the path's area limited to the padded rectangle.
        clipRegion.setPath(clipPath, rect);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the DST_OUT and DST_IN modes to this view's content, and
        // restore composites the masked result onto the canvas.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);//绘制的内容边界
        super.dispatchDraw(canvas);//子View的绘制
        drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        updateClipPath(this);
        if (clipEnabled) {
            canvas.save();
            canvas.clipPath(clipPath); //裁剪画布 安卓本身的功能
            super.draw(canvas); //绘制自己的东西
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0f, 0f, w, h);
        updateClipPath(this);
    }


}
