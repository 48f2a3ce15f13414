/*
 * Binds MainActivity's pager and its three tab views, and unbind reverses this. Each tab is both
 * stored in an activity field and wired to onTabClick, which tells the tabs apart by view id. The
 * field each tab lands in differs from its id: ll_tab_index goes to ll_tab_saisai, ll_tab_discover
 * to ll_tab_task, and ll_tab_mine to ll_tab_store.
 */
package com.lannevel.poros.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View tabIndexView;

  private View tabDiscoverView;

  private View tabMineView;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast requires the layout to use NoScrollViewPager for this id; any other type fails at
    // bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_index, "field 'll_tab_saisai' and method 'onTabClick'");
    target.ll_tab_saisai = view;
    tabIndexView = view;
    // The debouncing wrapper ignores a rapid repeat tap before calling onTabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_discover, "field 'll_tab_task' and method 'onTabClick'");
    target.ll_tab_task = view;
    tabDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'll_tab_store' and method 'onTabClick'");
    target.ll_tab_store = view;
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners are removed, and then the target is dropped last.
    target.viewPager = null;
    target.ll_tab_saisai = null;
    target.ll_tab_task = null;
    target.ll_tab_store = null;

    tabIndexView.setOnClickListener(null);
    tabIndexView = null;
    tabDiscoverView.setOnClickListener(null);
    tabDiscoverView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;

    this.target = null;
  }
}
