/*
 * ButterKnife binding that finds the tab strip and the pager and stores them in
 * RevenueRankingActivity's tablayout and viewpager fields. unbind nulls both and may run only
 * once; a second call throws IllegalStateException.
 */
package com.lannevel.poros.activity.family;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevel.poros.R;

public class RevenueRankingActivity_ViewBinding<T extends RevenueRankingActivity> implements Unbinder {
  protected T target;

  public RevenueRankingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = (SlidingTabLayout) Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // The field is named viewpager, but the layout id is container.
    target.viewpager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.container, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
