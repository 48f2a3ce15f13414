/*
 * Holds typed references into the dialog_bag layout: a ViewPager, a ConstraintLayout Group, an
 * empty-state TextView, an error FrameLayout, a MagicIndicator and the root. inflate builds the
 * tree from this package's R and hands it to bind. bind looks up five views by id in order and
 * throws at the first absent one. The root is not looked up but taken from the argument itself, so
 * rootView and the public root field always point at the same ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bagVp2;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so toggling
   * this one shows or hides several views at once.
   */
  @NonNull
  public final Group contentGp;

  @NonNull
  public final TextView emptyIv;

  @NonNull
  public final FrameLayout llErrorContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Same object as rootView, reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogBagBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager bagVp2,
      @NonNull Group contentGp, @NonNull TextView emptyIv, @NonNull FrameLayout llErrorContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bagVp2 = bagVp2;
    this.contentGp = contentGp;
    this.emptyIv = emptyIv;
    this.llErrorContainer = llErrorContainer;
    this.magicIndicator = magicIndicator;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and attachToRoot false
    // keeps the return value as the inflated root. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bag_vp2;
      ViewPager bagVp2 = ViewBindings.findChildViewById(rootView, id);
      if (bagVp2 == null) {
        break missingId;
      }

      id = R.id.content_gp;
      Group contentGp = ViewBindings.findChildViewById(rootView, id);
      if (contentGp == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      TextView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.ll_error_container;
      FrameLayout llErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of reaching the NullPointerException path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogBagBinding((ConstraintLayout) rootView, bagVp2, contentGp, emptyIv,
          llErrorContainer, magicIndicator, root);
    }
    // Reached only through a break, with id holding the first absent view. For example, it holds
    // magic_indicator if all four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
