/*
 * Receives tab list updates plus page scroll, selection and scroll-state callbacks; onPageScrolled
 * gets both a fractional and a pixel offset.
 */
package view.pager;

import java.util.List;

import view.tabs.TabItem;

public interface PageChangeListener {
   void onTabsChanged(List<TabItem> tabs);

   void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

   void onPageSelected(int position);

   void onPageScrollStateChanged(int state);
}
