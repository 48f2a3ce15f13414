/*
 * Binds dialog_family_store to three children: a MagicIndicator, a separator View and a
 * ViewPager2. These are the pieces of a tab bar over swipeable pages. inflate builds the tree and
 * calls bind. bind fails with the missing view's resource name, or returns a binding whose fields
 * are all non-null.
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

public final class DialogFamilyStoreBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorTitleView;

  @NonNull
  public final View separateLine;

  @NonNull
  public final ViewPager2 viewPagerView;

  private DialogFamilyStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorTitleView, @NonNull View separateLine,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.indicatorTitleView = indicatorTitleView;
    this.separateLine = separateLine;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added afterwards, only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before checking, so a break carries the missing id out. For
    // example, if indicatorTitleView is found but separateLine is not, id holds R.id.separateLine.
    missingId: {
      id = R.id.indicatorTitleView;
      MagicIndicator indicatorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitleView == null) {
        break missingId;
      }

      id = R.id.separateLine;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root cast requires a ConstraintLayout.
      return new DialogFamilyStoreBinding((ConstraintLayout) rootView, indicatorTitleView,
          separateLine, viewPagerView);
    }
    // Turns the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
