/*
 * Binds the fragment_family_data layout: a ConstraintLayout root holding a MagicIndicator title
 * strip and a ViewPager2 content pager. inflate creates the views, and bind returns a binding once
 * both children are found, with the root also exposed as the container field.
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

public final class FragmentFamilyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentFamilyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MagicIndicator mitTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.container = container;
    this.mitTitle = mitTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, taken by cast because the child lookup searches only below
      // the root; it is the same object getRoot returns.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Both children are required; the indicator is checked first, so if both are missing the
      // error names mit_title.
      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Linking the indicator to the pager is left to callers; this object only holds references
      // to them.
      return new FragmentFamilyDataBinding((ConstraintLayout) rootView, container, mitTitle,
          vpContent);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
