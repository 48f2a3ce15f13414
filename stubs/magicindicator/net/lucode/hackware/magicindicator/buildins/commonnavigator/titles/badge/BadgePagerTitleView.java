// Stand-in for MagicIndicator's BadgePagerTitleView (net.lucode.hackware), which no registry
// serves: a frame that holds an inner title view (and room for a badge) and hands it every call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import view.pager.ContentInsetsProvider;

/**
 * Frame holding one inner title view at child index 0, filling it, and passing it every selection
 * and scroll call; without one, calls do nothing. Horizontal content bounds are shifted by this
 * frame's left. Unlike MagicIndicator's, it has no badge view to set.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView, ContentInsetsProvider {
    private IPagerTitleView innerPagerTitleView;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() { return innerPagerTitleView; }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        if (innerPagerTitleView instanceof View) removeView((View) innerPagerTitleView);
        innerPagerTitleView = inner;
        if (inner instanceof View) {
            addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public int getContentLeft() {
        return innerPagerTitleView instanceof ContentInsetsProvider
                ? getLeft() + ((ContentInsetsProvider) innerPagerTitleView).getContentLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return innerPagerTitleView instanceof ContentInsetsProvider
                ? ((ContentInsetsProvider) innerPagerTitleView).getContentTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return innerPagerTitleView instanceof ContentInsetsProvider
                ? getLeft() + ((ContentInsetsProvider) innerPagerTitleView).getContentRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return innerPagerTitleView instanceof ContentInsetsProvider
                ? ((ContentInsetsProvider) innerPagerTitleView).getContentBottom() : getBottom();
    }
}
