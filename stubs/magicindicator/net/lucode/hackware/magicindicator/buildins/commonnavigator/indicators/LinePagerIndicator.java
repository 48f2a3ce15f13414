// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware), which no registry
// serves: a rounded line under the selected title that follows the page scroll. Modes: 0 the
// title's width, 1 its content's width, 2 lineWidth.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.pager.PageChangeListener;
import view.tabs.TabItem;

public class LinePagerIndicator extends View implements PageChangeListener {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();
    private List<TabItem> tabs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    /**
     * Any mode is stored as given, and a value other than 1 or 2 draws like MODE_MATCH_EDGE. The
     * library's setMode throws IllegalArgumentException for a mode it does not define.
     */
    public void setMode(int mode) { this.mode = mode; }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public float getXOffset() { return xOffset; }

    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    public Interpolator getStartInterpolator() { return startInterpolator; }

    /**
     * This stub keeps a null interpolator as given, here and in setEndInterpolator. The library
     * puts a LinearInterpolator in its place.
     */
    public void setStartInterpolator(Interpolator interpolator) { startInterpolator = interpolator; }

    public Interpolator getEndInterpolator() { return endInterpolator; }

    public void setEndInterpolator(Interpolator interpolator) { endInterpolator = interpolator; }

    public List<Integer> getColors() { return colors; }

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); }

    public Paint getPaint() { return paint; }

    @Override
    public void onTabsChanged(List<TabItem> tabs) { this.tabs = tabs; }

    private float start(TabItem t) {
        if (mode == MODE_WRAP_CONTENT) return t.contentLeft + xOffset;
        if (mode == MODE_EXACTLY) return t.left + (t.width() - lineWidth) / 2;
        return t.left + xOffset;
    }

    private float end(TabItem t) {
        if (mode == MODE_WRAP_CONTENT) return t.contentRight - xOffset;
        if (mode == MODE_EXACTLY) return t.left + (t.width() + lineWidth) / 2;
        return t.right - xOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabs == null || tabs.isEmpty()) return;
        // Past either end, the position is clamped to the first or last tab, so the line stops at
        // the edge tab. The library imitates tabs beyond the edges instead.
        TabItem current = tabs.get(Math.min(Math.max(position, 0), tabs.size() - 1));
        TabItem next = tabs.get(Math.min(Math.max(position + 1, 0), tabs.size() - 1));
        if (!colors.isEmpty()) {
            int a = colors.get(Math.abs(position) % colors.size());
            int b = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) evaluator.evaluate(positionOffset, a, b));
        }
        float left = start(current) + (start(next) - start(current)) * startInterpolator.getInterpolation(positionOffset);
        float right = end(current) + (end(next) - end(current)) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
