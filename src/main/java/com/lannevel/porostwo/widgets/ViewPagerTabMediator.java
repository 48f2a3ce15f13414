/*
 * Keeps a TabLayout and a ViewPager2 in step in both directions. attach builds one tab per adapter
 * item through the caller's TabConfigurer and registers three things. The first is a page callback
 * that moves the tab indicator and selection as pages scroll. The second is a tab listener that
 * moves the pager when a tab is chosen. The third, only when autoRefresh is set, is an adapter
 * observer that rebuilds every tab on any data change. detach removes all of these so attach can
 * run again. The two directions share the static programmaticScroll flag, which is therefore
 * shared by every mediator in the process.
 */
package com.lannevel.porostwo.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class ViewPagerTabMediator {
    @NonNull
    private final TabLayout                   tabLayout;
    @NonNull
    private final ViewPager2                  viewPager;
    private final boolean                     autoRefresh;
    private final boolean                     smoothScroll;
    private final ViewPagerTabMediator.TabConfigurer tabConfigurer;
    @Nullable
    private       RecyclerView.Adapter<?>     adapter;
    private       boolean                     attached;
    @Nullable
    private       ViewPagerTabMediator.PageChangeListener        pageChangeListener;
    @Nullable
    private       TabLayout.OnTabSelectedListener tabSelectionListener;
    @Nullable
    private       RecyclerView.AdapterDataObserver    adapterObserver;
    /**
     * True only between onPageSelected selecting a tab and the tab listener handling that
     * selection.
     */
    private static boolean programmaticScroll;

    public ViewPagerTabMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh, @NonNull ViewPagerTabMediator.TabConfigurer tabConfigurer) {
        // smoothScroll defaults to true.
        this(tabLayout, viewPager, autoRefresh, true, tabConfigurer);
    }

    public ViewPagerTabMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh, boolean smoothScroll, @NonNull ViewPagerTabMediator.TabConfigurer tabConfigurer) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.tabConfigurer = tabConfigurer;
    }

    static boolean isProgrammaticScroll() {
        return programmaticScroll;
    }

    /**
     * Must be called once, after the pager has an adapter. A second call without detach, or a
     * missing adapter, throws IllegalStateException before anything is registered.
     */
    public void attach() {
        if (this.attached) {
            throw new IllegalStateException("AppTabLayoutMediator is already attached");
        } else {
            this.adapter = this.viewPager.getAdapter();
            if (this.adapter == null) {
                throw new IllegalStateException("AppTabLayoutMediator attached before ViewPager2 has an adapter");
            } else {
                this.attached = true;
                ViewPagerTabMediator.PageChangeListener pageChangeListener = new ViewPagerTabMediator.PageChangeListener(this.tabLayout);
                this.pageChangeListener = pageChangeListener;
                this.viewPager.registerOnPageChangeCallback(pageChangeListener);
                ViewPagerTabMediator.TabSelectionListener onTabSelectedListener = new ViewPagerTabMediator.TabSelectionListener(this.viewPager, this.smoothScroll);
                this.tabSelectionListener = onTabSelectedListener;
                this.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
                if (this.autoRefresh) {
                    AdapterChangeObserver adapterDataObserver = new AdapterChangeObserver();
                    this.adapterObserver = adapterDataObserver;
                    this.adapter.registerAdapterDataObserver(adapterDataObserver);
                }

                this.populateTabs();
                // Moves the indicator to the pager's current page with zero offset.
                this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0.0F, true);
            }
        }
    }

    /**
     * Undoes attach: the listeners and observer it registered are removed, so a new mediator can
     * take over the same tab layout and pager.
     */
    public void detach() {
        if (this.adapter != null && this.adapterObserver != null) {
            this.adapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
        this.tabLayout.removeOnTabSelectedListener(this.tabSelectionListener);
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
        this.adapterObserver = null;
        this.tabSelectionListener = null;
        this.pageChangeListener = null;
        this.adapter = null;
        this.attached = false;
    }

    /**
     * Rebuilds the tabs from scratch. Tabs are added unselected, then the pager's current item,
     * clamped to the last tab, is selected. For example, a pager on item 5 after the adapter
     * shrinks to 3 items selects tab 2. With zero items, the layout is left empty and nothing is
     * selected.
     */
    void populateTabs() {
        this.tabLayout.removeAllTabs();
        if (this.adapter != null) {
            int adapterCount = this.adapter.getItemCount();

            for (int i = 0; i < adapterCount; ++i) {
                TabLayout.Tab tab = this.tabLayout.newTab();
                this.tabConfigurer.configureTab(tab, i);
                this.tabLayout.addTab(tab, false);
            }

            if (adapterCount > 0) {
                int lastTabIndex = this.tabLayout.getTabCount() - 1;
                int currItem = Math.min(this.viewPager.getCurrentItem(), lastTabIndex);
                if (currItem != this.tabLayout.getSelectedTabPosition()) {
                    this.tabLayout.selectTab(this.tabLayout.getTabAt(currItem));
                }
            }
        }
    }

    private static class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @NonNull
        private final WeakReference<TabLayout> tabLayoutRef;
        private       int     previousScrollState;
        private       int     scrollState;

        PageChangeListener(TabLayout tabLayout) {
            this.tabLayoutRef = new WeakReference<>(tabLayout);
            this.reset();
        }

        void reset() {
            this.scrollState = ViewPager2.SCROLL_STATE_IDLE;
            this.previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeps the last two states so the callbacks can tell a drag that settles apart from a
            // settle started in code.
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                // A user drag goes DRAGGING then SETTLING, so during the settle the previous state
                // is DRAGGING and both the indicator and the tab text follow the scroll. A settle
                // started from IDLE, as by an animated setCurrentItem, updates neither here.
                boolean updateIndicator = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
                boolean updateText = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
                tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateText);
            }
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                // The selection moves the indicator only for a jump (IDLE) or for a settle started
                // in code. After a drag, onPageScrolled has already moved it.
                boolean updateIndicator = this.scrollState == ViewPager2.SCROLL_STATE_IDLE || this.scrollState == ViewPager2.SCROLL_STATE_SETTLING && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE;
                // Set before selectTab so the tab listener, which runs from that call, sees it and
                // passes true as the smooth flag.
                programmaticScroll = true;
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }
    }

    private static class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean    smoothScroll;

        TabSelectionListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // The smooth flag is the shared static one. It is true when this selection came from a
            // page change and false for any other selection, such as a tap or populateTabs, so a
            // tap jumps to the page without animation.
            this.viewPager.setCurrentItem(tab.getPosition(), isProgrammaticScroll());
            // Cleared so the next selection counts as direct unless a page change sets the flag
            // again.
            programmaticScroll = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public interface TabConfigurer {
        void configureTab(@NonNull TabLayout.Tab tab, int position);
    }

    /**
     * Inner class so each callback can reach this mediator's populateTabs. Every kind of change,
     * including a single item edit, rebuilds all tabs rather than patching the affected range.
     */
    private class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
        AdapterChangeObserver() {
        }

        @Override
        public void onChanged() {
            ViewPagerTabMediator.this.populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            ViewPagerTabMediator.this.populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            ViewPagerTabMediator.this.populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            ViewPagerTabMediator.this.populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            ViewPagerTabMediator.this.populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            ViewPagerTabMediator.this.populateTabs();
        }
    }
}
