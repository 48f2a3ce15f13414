/*
 * Binds the activity_cp_love_wall_new layout to typed fields, so callers use each view through a
 * field instead of repeated lookups. Both inflate variants create the view tree and hand its root
 * to bind. bind resolves every required view by id in a fixed order, then passes them all to the
 * private constructor. If a view is absent, bind throws a NullPointerException that names the
 * first id not found. The commonHeader element is wrapped in its own CommonTitleBarLayoutBinding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.widget.CpDayBtnStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance covers one inflated view tree. All fields are final and set once, so a re-inflated
 * tree needs a new binding from bind.
 */
public final class ActivityCpLoveWallNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is ConstraintLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CpDayBtnStatusView btnStatusView;

  /**
   * Holds a nested binding rather than a View. bind builds it from the view found under
   * R.id.commonHeader.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding commonHeader;

  @NonNull
  public final CoordinatorLayout coordLayout;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvContentInfo;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  /**
   * Only bind calls this, and it calls it after every lookup has succeeded, so no field is ever
   * null.
   */
  private ActivityCpLoveWallNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CpDayBtnStatusView btnStatusView,
      @NonNull CommonTitleBarLayoutBinding commonHeader, @NonNull CoordinatorLayout coordLayout,
      @NonNull RelativeLayout indicatorLayout, @NonNull MagicIndicator magicIndicatorTab,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout topContent,
      @NonNull TextView tvContentCount, @NonNull TextView tvContentInfo,
      @NonNull TextView tvContentTitle, @NonNull TextView tvNext,
      @NonNull ViewPager2 viewpagerContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStatusView = btnStatusView;
    this.commonHeader = commonHeader;
    this.coordLayout = coordLayout;
    this.indicatorLayout = indicatorLayout;
    this.magicIndicatorTab = magicIndicatorTab;
    this.motionLayout = motionLayout;
    this.topContent = topContent;
    this.tvContentCount = tvContentCount;
    this.tvContentInfo = tvContentInfo;
    this.tvContentTitle = tvContentTitle;
    this.tvNext = tvNext;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpLoveWallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCpLoveWallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so the
    // root gets layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_cp_love_wall_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before it searches, so a break leaves id holding the view that was not
   * found. For example, if tv_next is absent and all earlier views exist, the exception names
   * tv_next even when viewpager_container is missing too.
   */
  @NonNull
  public static ActivityCpLoveWallNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only the descendants of rootView and returns null when nothing
      // matches; that null is what triggers each break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStatusView;
      CpDayBtnStatusView btnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusView == null) {
        break missingId;
      }

      id = R.id.commonHeader;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header's nested binding is built as soon as its view is found, before the lookups that
      // follow.
      CommonTitleBarLayoutBinding binding_commonHeader = CommonTitleBarLayoutBinding.bind(commonHeader);

      id = R.id.coordLayout;
      CoordinatorLayout coordLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordLayout == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = 2131365406;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view other than this layout's root.
      return new ActivityCpLoveWallNewBinding((ConstraintLayout) rootView, appBarLayout,
          btnStatusView, binding_commonHeader, coordLayout, indicatorLayout, magicIndicatorTab,
          motionLayout, topContent, tvContentCount, tvContentInfo, tvContentTitle, tvNext,
          viewpagerContainer);
    }
    // getResourceName returns the package:type/entry form, so the message ends like ":id/tv_next".
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
