/*
 * Draws a full-screen overlay with a transparent hole cut over a target rectangle, and lays its
 * children out around that hole. Callers set the target, padding, color, alpha and hole shape
 * through setters. onMeasure sizes the view, widens the target by the padding once and records any
 * height change. onDraw applies that change to the target and paints the mask into an offscreen
 * bitmap, and onLayout places each child by its gravity and align codes relative to the target.
 */
package com.lannevel.base.guideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 遮罩层级
 */
public class MaskView extends ViewGroup {

    //目标区域
    private final RectF targetRect = new RectF();
    //内容显示范围
    private final RectF viewRect = new RectF();
    //遮罩内容在屏幕上的位置
    private final RectF childRect = new RectF();
    /**
     * Only its color, alpha included, is used: onDraw fills the whole mask with it.
     */
    private final Paint fullingPaint;
    //遮罩旁边的空隙
    private int padding = 0;
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    /**
     * Sized once at construction to the real display size and repainted on every draw.
     * onDetachedFromWindow drops it.
     */
    private Bitmap maskBitmap;
    //遮罩图层
    private Canvas maskCanvas;
    /**
     * CLEAR mode makes whatever this paint draws on maskCanvas fully transparent, which punches
     * the hole through the fill.
     */
    private Paint clearPaint;
    //重叠目标
    private boolean overlayTarget = false;
    //目标圆角
    private int highTargetCorner = 0;
    //高亮样式
    private int highTargetGraphStyle = 0;
    /**
     * Set once applyPadding has grown targetRect, and never cleared here. Padding therefore
     * reaches the target only on the first measure pass, so the target and padding setters must
     * run before it.
     */
    private boolean targetRectAdjusted;

    public MaskView(Context context) {
        this(context, null, 0);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * lastHeight is the height the target position currently matches. onMeasure stores the
     * difference from it in heightDelta, and onDraw then shifts the target and moves lastHeight
     * on.
     */
    private int lastHeight;
    private int heightDelta = 0;
    private boolean firstMeasure = true;


    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setWillNotDraw(false);

        //设置自身大小
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes system bars, so the mask bitmap covers the whole display
        // regardless of the view's later measured size.
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        int wideScreenWidth = metrics.widthPixels;
        int wideScreenHeight = metrics.heightPixels;

        viewRect.set(0, 0, wideScreenWidth, wideScreenHeight);

        maskBitmap = Bitmap.createBitmap(wideScreenWidth, wideScreenHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);

        fullingPaint = new Paint();
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    // 对齐方式: 16-与目标左边对齐, 32-水平居中, 48-与目标右边对齐
    private void alignHorizontal(View paramView, RectF paramRectF, int paramInt) {
        switch (paramInt) {
            case 16: {
                paramRectF.left = targetRect.left;
                paramRectF.right = paramRectF.left + paramView.getMeasuredWidth();
                break;
            }
            case 48: {
                paramRectF.right = targetRect.right;
                paramRectF.left = paramRectF.right - paramView.getMeasuredWidth();
                break;
            }
            case 32: {
                // Example: a target starting at x=100 with width 200 and a child 80 wide give left
                // (200-80)/2=60 and right 140. Offsetting by 100 then gives 160 to 240. Any code
                // other than 16, 32 or 48 leaves left and right untouched.
                paramRectF.left = (targetRect.width() - paramView.getMeasuredWidth()) / 2;
                paramRectF.right = (targetRect.width() + paramView.getMeasuredWidth()) / 2;
                paramRectF.offset(targetRect.left, 0);
                break;
            }
        }

    }

    private void refreshPadding() {
        applyPadding();
    }

    /**
     * Each per-side value replaces the uniform padding for its own side. Example: padding 10 with
     * paddingLeft 4 and the other sides 0 grows the target by 4 on the left and 10 on the other
     * three sides.
     */
    private void applyPadding() {
        if (!targetRectAdjusted) {
            if (padding != 0 && paddingLeft == 0)
                targetRect.left -= padding;
            if (padding != 0 && paddingTop == 0)
                targetRect.top -= padding;
            if (padding != 0 && paddingRight == 0)
                targetRect.right += padding;
            if (padding != 0 && paddingBottom == 0)
                targetRect.bottom += padding;

            if (paddingLeft != 0)
                targetRect.left -= paddingLeft;
            if (paddingTop != 0)
                targetRect.top -= paddingTop;
            if (paddingRight != 0)
                targetRect.right += paddingRight;
            if (paddingBottom != 0)
                targetRect.bottom += paddingBottom;
            targetRectAdjusted = true;
        }
    }

    // 对齐方式: 16-与目标上边对齐, 32-垂直居中, 48-与目标下边对齐
    private void alignVertical(View paramView, RectF paramRectF, int paramInt) {
        switch (paramInt) {
            case 16: {
                paramRectF.top = targetRect.top;
                paramRectF.bottom = targetRect.top + paramView.getMeasuredHeight();
                break;
            }
            case 48: {
                paramRectF.bottom = targetRect.bottom;
                paramRectF.top = targetRect.bottom - paramView.getMeasuredHeight();
                break;
            }
            case 32: {
                // The same centering as alignHorizontal, applied to the vertical axis with the
                // target's top as the offset.
                paramRectF.top = (targetRect.height() - paramView.getMeasuredHeight()) / 2;
                paramRectF.bottom = (targetRect.height() + paramView.getMeasuredHeight()) / 2;
                paramRectF.offset(0, targetRect.top);
                break;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // LayoutParams here is the nested MaskView.LayoutParams, so children added without params
        // still pass the cast in onLayout.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    protected void dispatchDraw(Canvas paramCanvas) {
        long l = getDrawingTime();
        // A NullPointerException while drawing a child is logged and skips only that child, so
        // the remaining children are still drawn in that frame.
        int i = 0;
        while (i < getChildCount()) {
            try {
                drawChild(paramCanvas, getChildAt(i), l);
            } catch (NullPointerException localNullPointerException) {
                Log.w("MaskView", "Failed to draw child " + i, localNullPointerException);
            }
            ++i;
        }
    }

    public RectF getTargetRect() {
        // Returns the live rectangle, not a copy, so changes made through it affect later draws
        // and layouts.
        return targetRect;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            this.clearFocus();
            // Detaching the bitmap from the canvas and clearing the field means this view no
            // longer holds the screen-sized bitmap.
            maskCanvas.setBitmap(null);
            maskBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        // The height change is applied here, not in onMeasure. Example: lastHeight 1920 and a new
        // measured height 1200 give heightDelta -720, so the target moves up 720 and lastHeight
        // becomes 1200.
        if (heightDelta != 0) {
            targetRect.offset(0, heightDelta);
            lastHeight = lastHeight + heightDelta;
            heightDelta = 0;
        }
        // Erasing first keeps a translucent fill from stacking up across frames and stops an
        // earlier hole from showing through. The fill color then covers the whole bitmap.
        maskBitmap.eraseColor(Color.TRANSPARENT);
        maskCanvas.drawColor(fullingPaint.getColor());
        if (!overlayTarget) {
            // 0-圆角矩形, 1-圆形, 其他按圆角矩形处理
            switch (highTargetGraphStyle) {
                case 0:
                    maskCanvas.drawRoundRect(targetRect, highTargetCorner, highTargetCorner, clearPaint);
                    break;
                case 1:
                    // The radius is half the target's width, and the height is ignored: a 120 by
                    // 80 target gives a circle of radius 60 around its center.
                    float radius = targetRect.width() / 2;
                    float x = targetRect.centerX();
                    float y = targetRect.centerY();
                    maskCanvas.drawCircle(x, y, radius, clearPaint);
                    break;
                default:
                    maskCanvas.drawRoundRect(targetRect, highTargetCorner, highTargetCorner, clearPaint);
                    break;

            }
        }

        /*
         *将遮罩图层绘制到View上
         */
        paramCanvas.drawBitmap(maskBitmap, viewRect.left, viewRect.top, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int i = 0;
        int childCount = this.getChildCount();

        final float scale = this.getResources().getDisplayMetrics().density;
        View v;
        LayoutParams lp;
        // childRect is shared by all children. A gravity or align code with no matching case keeps
        // that axis from the previous child before the offset is added.
        while (i < childCount) {
            v = this.getChildAt(i);
            if ((v == null) || ((lp = (LayoutParams) v.getLayoutParams()) == null)) {
                ++i;
                continue;
            }
            // 位置: 1-目标左侧, 2-目标上方, 3-目标右侧, 4-目标下方, 5-目标中心
            switch (lp.gravity) {
                // Gravity 1 puts the child's right edge on the target's left edge. The vertical
                // position comes from the align code.
                case 1: {
                    childRect.right = targetRect.left;
                    childRect.left = childRect.right - v.getMeasuredWidth();
                    alignVertical(v, childRect, lp.align);
                    break;
                }

                case 5: {
                    // Sizes are truncated to int and halved by shifting. Example: a 300 by 100
                    // target and a 50 by 20 child give 125, 40, 175, 60, which then move by the
                    // target's left and top.
                    childRect.left = ((int) targetRect.width() - v.getMeasuredWidth()) >> 1;
                    childRect.top = ((int) targetRect.height() - v.getMeasuredHeight()) >> 1;
                    childRect.right = ((int) targetRect.width() + v.getMeasuredWidth()) >> 1;
                    childRect.bottom = ((int) targetRect.height() + v.getMeasuredHeight()) >> 1;
                    childRect.offset(targetRect.left, targetRect.top);
                    break;
                }

                case 2: {
                    childRect.bottom = targetRect.top;
                    childRect.top = childRect.bottom - v.getMeasuredHeight();
                    alignHorizontal(v, childRect, lp.align);
                    break;
                }

                case 3: {
                    childRect.left = targetRect.right;
                    childRect.right = childRect.left + v.getMeasuredWidth();
                    alignVertical(v, childRect, lp.align);
                    break;
                }

                case 4: {
                    childRect.top = targetRect.bottom;
                    childRect.bottom = childRect.top + v.getMeasuredHeight();
                    alignHorizontal(v, childRect, lp.align);
                    break;
                }
                default:
                    break;
            }

            // Offsets are dp values converted with the display density, rounding half up. Example:
            // offsetX 8 at density 2.75 gives 22.5, which truncates to 22.
            int offsetX = (int) (lp.offsetX * scale + 0.5f);
            int offsetY = (int) (lp.offsetY * scale + 0.5f);
            childRect.offset(offsetX, offsetY);

            v.layout((int) childRect.left, (int) childRect.top, (int) childRect.right, (int) childRect.bottom);
            ++i;

        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child;
        int i = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The first measured height becomes the baseline, so the first pass records no change.
        if (firstMeasure) {
            lastHeight = newHeight;
            firstMeasure = false;
        }

        // 记录高度变化，在绘制时据此移动目标区域
        if (lastHeight > newHeight){
            // All three branches give newHeight - lastHeight. lastHeight only moves in onDraw, so
            // several measures before one draw keep a single delta instead of adding up.
            heightDelta = newHeight - lastHeight;
        } else if (lastHeight < newHeight) {
            heightDelta = newHeight - lastHeight;
        } else {
            heightDelta = 0;
        }

        // The view takes the spec sizes whatever their mode, and viewRect follows them, while the
        // mask bitmap keeps its construction size.
        setMeasuredDimension(newWidth, newHeight);

        viewRect.set(0, 0, newWidth, newHeight);
        // Padding is folded into the target here, after setTargetRect and the padding setters have
        // run.
        refreshPadding();
        while (i < this.getChildCount()) {
            child = getChildAt(i);
            if (child != null) {
                // Children are measured with this view's own specs, so each measures as if it had
                // the whole view.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            ++i;
        }
    }

    public void setFullingAlpha(int paramInt) {
        // Paint.setColor also sets alpha, so this must be called after setFullingColor; otherwise
        // the color's own alpha replaces this value.
        fullingPaint.setAlpha(paramInt);
    }

    public void setFullingColor(int paramInt) {
        fullingPaint.setColor(paramInt);
    }

    public void setHighTargetCorner(int paramInt) {
        highTargetCorner = paramInt;
    }

    public void setHighTargetGraphStyle(int paramInt) {
        highTargetGraphStyle = paramInt;
    }

    public void setOverlayTarget(boolean paramBoolean) {
        overlayTarget = paramBoolean;
    }

    public void setPadding(int paramInt) {
        padding = paramInt;
    }

    public void setPaddingBottom(int paramInt) {
        paddingBottom = paramInt;
    }

    public void setPaddingLeft(int paramInt) {
        paddingLeft = paramInt;
    }

    public void setPaddingRight(int paramInt) {
        paddingRight = paramInt;
    }

    public void setPaddingTop(int paramInt) {
        paddingTop = paramInt;
    }

    public void setTargetRect(Rect paramRect) {
        // Copies the coordinates into targetRect. Padding is added to it only by the first measure
        // pass.
        targetRect.set(paramRect);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * The defaults place a child below the target (gravity 4) and centered on it (align 32).
         * offsetX and offsetY are dp values that onLayout converts to pixels.
         */
        public int align = 32;
        public int gravity = 4;
        public int offsetX = 0;
        public int offsetY = 0;

        public LayoutParams(Context paramContext, AttributeSet paramAttributeSet) {
            super(paramContext, paramAttributeSet);
        }

        public LayoutParams(int paramInt1, int paramInt2) {
            super(paramInt1, paramInt2);
        }
    }

}
