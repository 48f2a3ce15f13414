/*
 * Routes both SmartRefreshLayout gestures to one RefreshListener: a pull down calls its onRefresh,
 * a pull up calls its onLoadMore.
 */
package com.lannevel.poros.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The older screens' pull-to-refresh list frame: SmartRefreshLayout telling one RefreshListener. */
public class PullToRefreshLayout extends SmartRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the refresh and load-more listeners set before, so only the latest
     * RefreshListener hears the gestures.
     */
    public void setRefreshListener(final RefreshListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh());
        setOnLoadMoreListener(layout -> listener.onLoadMore());
    }
}
