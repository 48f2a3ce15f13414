/*
 * Binds the family_record_dialog layout, exposing a MagicIndicator and a ViewPager2 under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind requires
 * both children and throws on the first absent one.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FamilyRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorTitleView;

  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * Private, so the only way to get an instance is through bind with both views already resolved.
   */
  private FamilyRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorTitleView, @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.indicatorTitleView = indicatorTitleView;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred. A true attachToParent then
    // adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.family_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRecordDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path reports the view that failed.
    int id;
    // A break leaves this block early. For example, if indicatorTitleView is missing,
    // viewPagerView is never looked up, and id still holds R.id.indicatorTitleView.
    missingId: {
      id = R.id.indicatorTitleView;
      MagicIndicator indicatorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitleView == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FamilyRecordDialogBinding((ConstraintLayout) rootView, indicatorTitleView,
          viewPagerView);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
