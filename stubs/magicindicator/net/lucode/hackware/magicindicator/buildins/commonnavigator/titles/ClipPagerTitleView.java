// Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware), which no registry
// serves: a title drawn in textColor, with the part that the page scroll has covered drawn in
// clipColor.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import view.pager.ContentInsetsProvider;

public class ClipPagerTitleView extends View implements IPagerTitleView, ContentInsetsProvider {
    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipPercent;
    private boolean leftToRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        // Text size here scales with scaledDensity, so it follows the user's font scale. The
        // library sets 16dp through UIUtil.dip2px, which uses density alone.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public String getText() { return text; }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public int getTextSize() { return (int) paint.getTextSize(); }

    public void setTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public int getClipColor() { return clipColor; }

    public void setClipColor(int color) {
        clipColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics m = paint.getFontMetrics();
        int w = bounds.width() + getPaddingLeft() + getPaddingRight();
        int h = (int) (m.bottom - m.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics m = paint.getFontMetrics();
        float x = (getWidth() - bounds.width()) / 2f;
        float y = getHeight() / 2f - (m.ascent + m.descent) / 2f;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        canvas.save();
        float clipWidth = getWidth() * clipPercent;
        if (leftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {}

    @Override
    public void onDeselected(int index, int totalCount) {}

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        this.leftToRight = !leftToRight;
        clipPercent = 1f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        this.leftToRight = leftToRight;
        clipPercent = enterPercent;
        invalidate();
    }

    @Override
    public int getContentLeft() { return getLeft() + (getWidth() - bounds.width()) / 2; }

    @Override
    public int getContentTop() { return getTop() + (getHeight() - bounds.height()) / 2; }

    @Override
    public int getContentRight() { return getContentLeft() + bounds.width(); }

    @Override
    public int getContentBottom() { return getContentTop() + bounds.height(); }
}
