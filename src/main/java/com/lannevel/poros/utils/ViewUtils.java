package com.lannevel.poros.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** View helpers of the older screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** True for a click that comes too soon after the last one. */
    public static boolean isFastClick() {
        return AppVersionUtil.isFastClick();
    }

    /** Makes the list as tall as its rows, each itemHeight dp high. */
    public static void adjustRecyclerViewHeight(RecyclerView recyclerView, int itemHeight) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        params.height = (int) (count * itemHeight * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.setLayoutParams(params);
    }

    /** Puts spacing pixels between the list's rows (in place of the spacing set before). */
    public static void setItemSpacing(RecyclerView recyclerView, final int spacing) {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = spacing;
                }
            }
        });
    }
}
