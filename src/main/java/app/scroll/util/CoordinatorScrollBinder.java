/*
 * When the content is a CoordinatorLayout, turns off the refresh layout's nested scrolling and
 * forwards every AppBarLayout offset change to the presenter as two flags derived from how far the
 * bar is collapsed.
 */
package app.scroll.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class CoordinatorScrollBinder {
    public static void bindAppBarListener(View coordinatorLayout, RefreshKernel holder, CoordinatorLayoutListener presenter) {
        try {
            if (coordinatorLayout instanceof CoordinatorLayout) {
                //noinspection ConstantConditions
                holder.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) coordinatorLayout;
                // Every direct AppBarLayout child gets its own listener, with children scanned
                // from last to first.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                // AppBarLayout offsets run from 0 (fully expanded) down to minus
                                // the total scroll range, so enable is true only when the bar is
                                // fully expanded.
                                final boolean enable = offset >= 0;
                                // Example: with a range of 200, offset -200 makes this false and
                                // the presenter receives true as its second flag; any offset above
                                // -200 sends false.
                                final boolean enableLoadMore = offset + appBarLayout.getTotalScrollRange() > 0;
                                presenter.onCoordinatorUpdate(enable, !enableLoadMore);
                            }

                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while binding is printed and swallowed, leaving whatever was set up
            // before it in place.
            e.printStackTrace();
        }
    }
}
