/*
 * Holds typed references to the fifteen child views of the item_union_v2_plaza layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. Both routes end in bind, which looks up each child by
 * resource ID in a fixed order and builds the instance only when every lookup succeeds. Once
 * built, every field is final and holds a non-null view, so callers can use the fields without
 * further checks. If the layout lacks any of these IDs, bind throws instead of returning a partial
 * binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionV2PlazaBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot. bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlazaAction;

  @NonNull
  public final FrameLayout flFriendAvatars;

  @NonNull
  public final FrameLayout flPlazaFemale;

  @NonNull
  public final FrameLayout flPlazaMale;

  @NonNull
  public final ImageView ivPlazaFemaleBg;

  @NonNull
  public final ImageView ivPlazaFriendAvatar;

  @NonNull
  public final ImageView ivPlazaFriendAvatar2;

  @NonNull
  public final ImageView ivPlazaIcon;

  @NonNull
  public final ImageView ivPlazaMaleBg;

  @NonNull
  public final LinearLayout llPlazaFriend;

  @NonNull
  public final LinearLayout llPlazaStatus;

  @NonNull
  public final TextView tvPlazaFemale;

  @NonNull
  public final TextView tvPlazaMale;

  @NonNull
  public final TextView tvPlazaName;

  @NonNull
  public final TextView tvPlazaSubtitle;

  /**
   * Private, so instances come only from bind, which guarantees that each argument is a view it
   * actually found.
   */
  private ItemUnionV2PlazaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlazaAction, @NonNull FrameLayout flFriendAvatars,
      @NonNull FrameLayout flPlazaFemale, @NonNull FrameLayout flPlazaMale,
      @NonNull ImageView ivPlazaFemaleBg, @NonNull ImageView ivPlazaFriendAvatar,
      @NonNull ImageView ivPlazaFriendAvatar2, @NonNull ImageView ivPlazaIcon,
      @NonNull ImageView ivPlazaMaleBg, @NonNull LinearLayout llPlazaFriend,
      @NonNull LinearLayout llPlazaStatus, @NonNull TextView tvPlazaFemale,
      @NonNull TextView tvPlazaMale, @NonNull TextView tvPlazaName,
      @NonNull TextView tvPlazaSubtitle) {
    this.rootView = rootView;
    this.btnPlazaAction = btnPlazaAction;
    this.flFriendAvatars = flFriendAvatars;
    this.flPlazaFemale = flPlazaFemale;
    this.flPlazaMale = flPlazaMale;
    this.ivPlazaFemaleBg = ivPlazaFemaleBg;
    this.ivPlazaFriendAvatar = ivPlazaFriendAvatar;
    this.ivPlazaFriendAvatar2 = ivPlazaFriendAvatar2;
    this.ivPlazaIcon = ivPlazaIcon;
    this.ivPlazaMaleBg = ivPlazaMaleBg;
    this.llPlazaFriend = llPlazaFriend;
    this.llPlazaStatus = llPlazaStatus;
    this.tvPlazaFemale = tvPlazaFemale;
    this.tvPlazaMale = tvPlazaMale;
    this.tvPlazaName = tvPlazaName;
    this.tvPlazaSubtitle = tvPlazaSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. The layout's root layout
   * attributes therefore have no parent to be turned into LayoutParams against.
   */
  @NonNull
  public static ItemUnionV2PlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2PlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to
    // parent. The inflater then returns the layout's own root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.item_union_v2_plaza, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose children carry all fifteen
   * IDs, whether the tree came from inflate or from elsewhere.
   */
  @NonNull
  public static ItemUnionV2PlazaBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If several views are absent, only the
    // first in this order, starting at btnPlazaAction, is reported.
    missingId: {
      id = R.id.btnPlazaAction;
      ImageView btnPlazaAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPlazaAction == null) {
        break missingId;
      }

      id = R.id.flFriendAvatars;
      FrameLayout flFriendAvatars = ViewBindings.findChildViewById(rootView, id);
      if (flFriendAvatars == null) {
        break missingId;
      }

      id = R.id.flPlazaFemale;
      FrameLayout flPlazaFemale = ViewBindings.findChildViewById(rootView, id);
      if (flPlazaFemale == null) {
        break missingId;
      }

      id = R.id.flPlazaMale;
      FrameLayout flPlazaMale = ViewBindings.findChildViewById(rootView, id);
      if (flPlazaMale == null) {
        break missingId;
      }

      id = R.id.ivPlazaFemaleBg;
      ImageView ivPlazaFemaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlazaFemaleBg == null) {
        break missingId;
      }

      id = R.id.ivPlazaFriendAvatar;
      ImageView ivPlazaFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPlazaFriendAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlazaFriendAvatar2;
      ImageView ivPlazaFriendAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlazaFriendAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivPlazaIcon;
      ImageView ivPlazaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlazaIcon == null) {
        break missingId;
      }

      id = R.id.ivPlazaMaleBg;
      ImageView ivPlazaMaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlazaMaleBg == null) {
        break missingId;
      }

      id = R.id.llPlazaFriend;
      LinearLayout llPlazaFriend = ViewBindings.findChildViewById(rootView, id);
      if (llPlazaFriend == null) {
        break missingId;
      }

      id = R.id.llPlazaStatus;
      LinearLayout llPlazaStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPlazaStatus == null) {
        break missingId;
      }

      id = R.id.tvPlazaFemale;
      TextView tvPlazaFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvPlazaFemale == null) {
        break missingId;
      }

      id = R.id.tvPlazaMale;
      TextView tvPlazaMale = ViewBindings.findChildViewById(rootView, id);
      if (tvPlazaMale == null) {
        break missingId;
      }

      id = R.id.tvPlazaName;
      TextView tvPlazaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlazaName == null) {
        break missingId;
      }

      id = R.id.tvPlazaSubtitle;
      TextView tvPlazaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlazaSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemUnionV2PlazaBinding((ConstraintLayout) rootView, btnPlazaAction,
          flFriendAvatars, flPlazaFemale, flPlazaMale, ivPlazaFemaleBg, ivPlazaFriendAvatar,
          ivPlazaFriendAvatar2, ivPlazaIcon, ivPlazaMaleBg, llPlazaFriend, llPlazaStatus,
          tvPlazaFemale, tvPlazaMale, tvPlazaName, tvPlazaSubtitle);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing tvPlazaName
    // yields a message ending in the package name followed by ":id/tvPlazaName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
