package com.lannevel.poros.widgets.pulltorefresh;

/**
 * What a page does when its list is pulled down (refresh) or up (the next page). A page without
 * pages (the discover page) spells these refreshData, and finishRefresh for a pull up: it stops
 * the indicators, as there is nothing more to load.
 */
public interface RefreshListener {
    default void onRefresh() {
        refreshData();
    }

    default void onLoadMore() {
        finishRefresh();
    }

    default void refreshData() {
    }

    default void finishRefresh() {
    }
}
