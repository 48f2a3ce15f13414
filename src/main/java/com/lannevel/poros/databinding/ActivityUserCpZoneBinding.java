/*
 * Binds the R.layout.activity_user_cp_zone layout and exposes its root ConstraintLayout and five
 * child views as final fields, including a ViewPager2 and a MagicIndicator. inflate builds the
 * view tree and passes the root to bind, which looks up each child by ID and throws if any is
 * absent, so an instance always has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPZoneInfoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserCpZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CPZoneInfoView cpZoneInfo;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView privilegeVip;

  private ActivityUserCpZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull CPZoneInfoView cpZoneInfo,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull ViewPager2 pager,
      @NonNull ImageView privilegeVip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cpZoneInfo = cpZoneInfo;
    this.magicIndicatorTab = magicIndicatorTab;
    this.pager = pager;
    this.privilegeVip = privilegeVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCpZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCpZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done by the addView
    // below so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_cp_zone, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCpZoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cpZoneInfo;
      CPZoneInfoView cpZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneInfo == null) {
        break missingId;
      }

      id = R.id.magicIndicatorTab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.pager;
      // No adapter is set anywhere in this class, so the caller must attach one before the pager
      // can show pages.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.privilegeVip;
      ImageView privilegeVip = ViewBindings.findChildViewById(rootView, id);
      if (privilegeVip == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityUserCpZoneBinding((ConstraintLayout) rootView, clContent, cpZoneInfo,
          magicIndicatorTab, pager, privilegeVip);
    }
    // The resource name, for example one ending in :id/pager, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
