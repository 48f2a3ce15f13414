// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware), which no registry serves:
// lays out the adapter's title views in a row (scrollable, or sharing the width by weight in
// adjust mode) with its indicator behind them, tells the indicator where each title lies, and
// tells titles and indicator of page scrolls and selections.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import view.pager.ContentInsetsProvider;
import view.pager.ItemChangeListener;
import view.pager.PageAdapterBase;
import view.pager.PageChangeListener;
import view.tabs.TabItem;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private PageAdapterBase adapter;
    private boolean mAdjustMode;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private PageChangeListener indicator;
    private final List<TabItem> positions = new ArrayList<>();
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() { return mAdjustMode; }

    public boolean getAdjustMode() { return mAdjustMode; }

    public void setAdjustMode(boolean adjustMode) { mAdjustMode = adjustMode; }

    public PageAdapterBase getAdapter() { return adapter; }

    public void setAdapter(PageAdapterBase adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public LinearLayout getTitleContainer() { return titleContainer; }

    public ItemChangeListener getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        View child = titleContainer.getChildAt(index);
        return child instanceof ItemChangeListener ? (ItemChangeListener) child : null;
    }

    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged2();
    }

    private void rebuild() {
        removeAllViews();
        positions.clear();
        indicator = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout indicatorContainer = new FrameLayout(context);
        if (mAdjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ItemChangeListener title = adapter.createPage(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getPageWidth(context, i))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        indicator = adapter.getPageInfo(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) selected = Math.max(count - 1, 0);
        dispatchSelection(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            TabItem item = new TabItem();
            item.left = v.getLeft();
            item.top = v.getTop();
            item.right = v.getRight();
            item.bottom = v.getBottom();
            if (v instanceof ContentInsetsProvider) {
                ContentInsetsProvider p = (ContentInsetsProvider) v;
                item.contentLeft = p.getContentLeft();
                item.contentTop = p.getContentTop();
                item.contentRight = p.getContentRight();
                item.contentBottom = p.getContentBottom();
            } else {
                item.contentLeft = item.left;
                item.contentTop = item.top;
                item.contentRight = item.right;
                item.contentBottom = item.bottom;
            }
            positions.add(item);
        }
        if (indicator != null) {
            indicator.onTabsChanged(positions);
            indicator.onPageScrolled(selected, 0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        if (positionOffset <= 0f || position + 1 >= count) return;
        ItemChangeListener current = getPagerTitleView(position);
        ItemChangeListener next = getPagerTitleView(position + 1);
        // The direction flag is always true here, so titles are always told of a left-to-right
        // move. The library passes the direction in which the page is being dragged.
        if (current != null) current.onItemScrolled(position, count, positionOffset, true);
        if (next != null) next.onItemMoved(position + 1, count, positionOffset, true);
    }

    public void onPageSelected(int position) {
        selected = position;
        dispatchSelection(position);
        if (indicator != null) indicator.onPageSelected(position);
        if (scrollView != null && position < positions.size()) {
            TabItem item = positions.get(position);
            scrollView.smoothScrollTo(item.horizontalCenter() - scrollView.getWidth() / 2, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /**
     * Attaching builds nothing in this stub. In the library, this is where CommonNavigator builds
     * its title row and indicator; here that happens in setAdapter and on each adapter change
     * instead.
     */
    @Override
    public void onAttachToMagicIndicator() {}

    @Override
    public void onDetachFromMagicIndicator() {}

    private void dispatchSelection(int position) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ItemChangeListener title = getPagerTitleView(i);
            if (title == null) continue;
            if (i == position) {
                title.onItemMoved(i, count, 1f, true);
                title.onItemInserted(i, count);
            } else {
                title.onItemScrolled(i, count, 1f, true);
                title.onItemRemoved(i, count);
            }
        }
    }
}
