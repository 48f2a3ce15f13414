/*
 * Binds the dialog_free_add_friend_panel layout, exposing a HorizontalScrollView, three ImageViews
 * and a LinearLayout under a ConstraintLayout root. Both inflate overloads create the tree
 * detached, optionally add it to a parent, and call bind. bind resolves the five ids in field
 * order and builds the binding only when every one is found; otherwise it throws naming the first
 * missing view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFreeAddFriendPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvCards;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llCards;

  /**
   * Private and reached only from bind, so each argument has already been checked for null.
   */
  private DialogFreeAddFriendPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsvCards, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llCards) {
    this.rootView = rootView;
    this.hsvCards = hsvCards;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llCards = llCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeAddFriendPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeAddFriendPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_add_friend_panel, parent, false);
    // Needs a non-null parent here; adding by hand keeps the returned tree's root as this layout's
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeAddFriendPanelBinding bind(@NonNull View rootView) {
    int id;
    // The block's break is the only way out other than the return, so falling past it always means
    // one lookup failed. For instance, if hsvCards, ivBg and ivClose resolve but iv_title does
    // not, id is left at R.id.iv_title and the exception reports that name, without ll_cards ever
    // being looked up.
    missingId: {
      id = R.id.hsv_cards;
      HorizontalScrollView hsvCards = ViewBindings.findChildViewById(rootView, id);
      if (hsvCards == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      return new DialogFreeAddFriendPanelBinding((ConstraintLayout) rootView, hsvCards, ivBg,
          ivClose, ivTitle, llCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
