/*
 * Adds horizontal gaps between grid columns by setting only each item's left and right offsets
 * from its column; top and bottom offsets are left untouched.
 */
package com.lannevel.porostwo.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过ItemDecoration实现设置横向spacing
 * getItemOffsets通过outRect设置对应item的左边，右边需要预留的间距，类似于margin
 */

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;//是否包含边界

    /**
     * @param spanCount   列数
     * @param spacing     间距
     * @param includeEdge 是否包含边界
     */
    public GridSpacingItemDecoration2(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column 当前item是第几列

        // Worked for spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and 10/30, so
        // each inner gap and both outer edges are 30.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        }  else {
            // Same example without edges: 0/20, 10/10 and 20/0, so inner gaps stay 30 and the
            // outer edges get 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

    }


}
