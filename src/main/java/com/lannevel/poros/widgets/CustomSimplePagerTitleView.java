/*
 * Pager title for MagicIndicator's navigator that shows its text at 18sp while selected and at
 * 14sp otherwise. The size is set before the base deselection handling runs and after the base
 * selection handling runs.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomSimplePagerTitleView extends SimplePagerTitleView {

    private Context context;

    public CustomSimplePagerTitleView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        super.onDeselected(index, totalCount);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
}
