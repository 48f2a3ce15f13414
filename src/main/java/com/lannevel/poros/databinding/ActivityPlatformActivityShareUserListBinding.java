/*
 * Binds the activity_platform_activity_share_user_list layout to a header, a MagicIndicator tab
 * strip and a ViewPager2 under a ConstraintLayout root. The inflate overloads create the layout
 * and delegate to bind. bind checks the three child ids in order and throws a NullPointerException
 * naming the first absent one. llContainer is not looked up and is set from the root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPlatformActivityShareUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader header;

  /**
   * This holds the same object that getRoot returns, so changes made through llContainer affect
   * the root view.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityPlatformActivityShareUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader header, @NonNull ConstraintLayout llContainer,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.header = header;
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformActivityShareUserListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformActivityShareUserListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_platform_activity_share_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformActivityShareUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // No lookup is done for llContainer, so id still holds header's value until this assignment.
      // A missing tab_layout or vp_content is then reported under its own id.
      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Both the llContainer value and the rootView argument come from the same cast, so a root
      // that is not a ConstraintLayout fails with ClassCastException before the tab_layout lookup.
      return new ActivityPlatformActivityShareUserListBinding((ConstraintLayout) rootView, header,
          llContainer, tabLayout, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
