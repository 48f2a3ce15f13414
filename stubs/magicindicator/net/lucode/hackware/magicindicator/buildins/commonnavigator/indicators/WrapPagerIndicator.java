// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware), which no registry
// serves: a filled rounded box around the selected title's content that follows the page scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import view.pager.PageChangeListener;
import view.tabs.TabItem;

public class WrapPagerIndicator extends View implements PageChangeListener {
    private int fillColor;
    private float roundRadius = -1;
    private int horizontalPadding;
    private int verticalPadding;
    private List<TabItem> tabs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        verticalPadding = (int) (6 * context.getResources().getDisplayMetrics().density);
        horizontalPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public int getHorizontalPadding() { return horizontalPadding; }

    public void setHorizontalPadding(int padding) { horizontalPadding = padding; }

    public int getVerticalPadding() { return verticalPadding; }

    public void setVerticalPadding(int padding) { verticalPadding = padding; }

    @Override
    public void onTabsChanged(List<TabItem> tabs) { this.tabs = tabs; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabs == null || tabs.isEmpty()) return;
        // Positions past either end are clamped to the edge tabs, and the box moves linearly. The
        // library imitates tabs beyond the edges and eases the box with start and end
        // interpolators.
        TabItem a = tabs.get(Math.min(Math.max(position, 0), tabs.size() - 1));
        TabItem b = tabs.get(Math.min(Math.max(position + 1, 0), tabs.size() - 1));
        rect.left = a.contentLeft - horizontalPadding + (b.contentLeft - a.contentLeft) * positionOffset;
        rect.right = a.contentRight + horizontalPadding + (b.contentRight - a.contentRight) * positionOffset;
        rect.top = a.contentTop - verticalPadding + (b.contentTop - a.contentTop) * positionOffset;
        rect.bottom = a.contentBottom + verticalPadding + (b.contentBottom - a.contentBottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(fillColor);
        float r = roundRadius < 0 ? rect.height() / 2 : roundRadius;
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
