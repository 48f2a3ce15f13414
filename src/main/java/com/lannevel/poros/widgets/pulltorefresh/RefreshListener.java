package com.lannevel.poros.widgets.pulltorefresh;

/** What a page does when its list is pulled down (refresh) or up (the next page). */
public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
