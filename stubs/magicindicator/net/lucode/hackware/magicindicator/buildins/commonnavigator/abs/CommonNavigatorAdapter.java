// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware), which no registry
// serves; it is the app's renamed copy view.pager.PageAdapterBase.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import view.pager.ItemChangeListener;
import view.pager.PageAdapterBase;
import view.pager.PageChangeListener;

public abstract class CommonNavigatorAdapter extends PageAdapterBase {
    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract PageChangeListener getIndicator(Context context);

    @Override
    public final ItemChangeListener createPage(Context context, int index) { return getTitleView(context, index); }

    @Override
    public final PageChangeListener getPageInfo(Context context) { return getIndicator(context); }

    /** A title's share of the width in adjust mode. */
    public float getTitleWeight(Context context, int index) { return 1f; }

    @Override
    public float getPageWidth(Context context, int index) { return getTitleWeight(context, index); }

    public final void notifyDataSetChanged() { notifyDataSetChanged2(); }
}
