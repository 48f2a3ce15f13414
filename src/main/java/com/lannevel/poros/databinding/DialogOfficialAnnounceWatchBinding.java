/*
 * Gives typed access to a dialog layout with a banner area, an action background, two avatar
 * images in a LinearLayout and a scrolling text view of type MarqueTextView. The root is also
 * exposed as the field container. That view cannot be found by a child lookup, so bind takes it
 * from the root itself. The other seven views are looked up in order, and the binding exists only
 * if all of them are present. inflate creates the tree and then delegates to bind, so both entry
 * points share the same checks.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueTextView;

public final class DialogOfficialAnnounceWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView. getRoot() and container are interchangeable, and
   * changes made through one show through the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout flBanner;

  @NonNull
  public final ImageView ivActionBg;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final MarqueTextView tvScroll;

  private DialogOfficialAnnounceWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout flBanner,
      @NonNull ImageView ivActionBg, @NonNull ImageView ivBannerBg,
      @NonNull ImageView ivFemaleAvatar, @NonNull ImageView ivMaleAvatar,
      @NonNull LinearLayout llAvatar, @NonNull MarqueTextView tvScroll) {
    this.rootView = rootView;
    this.container = container;
    this.flBanner = flBanner;
    this.ivActionBg = ivActionBg;
    this.ivBannerBg = ivBannerBg;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.llAvatar = llAvatar;
    this.tvScroll = tvScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialAnnounceWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialAnnounceWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_official_announce_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialAnnounceWatchBinding bind(@NonNull View rootView) {
    // The root view itself is the "container" view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Seven children are checked from fl_banner to tv_scroll. Because the order is fixed, the
      // first absent one in that order is the one reported.
      id = R.id.fl_banner;
      ConstraintLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_action_bg;
      ImageView ivActionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBg == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      // Both avatar images are required separately; if either one is absent, bind fails even when
      // the other is present.
      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_scroll;
      // findChildViewById is generic, so the assignment casts the result. A view under tv_scroll
      // that is not a MarqueTextView throws ClassCastException here rather than taking the break.
      MarqueTextView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, so both fields
      // hold the same view.
      return new DialogOfficialAnnounceWatchBinding((ConstraintLayout) rootView, container,
          flBanner, ivActionBg, ivBannerBg, ivFemaleAvatar, ivMaleAvatar, llAvatar, tvScroll);
    }
    // For example, if only iv_male_avatar is absent, id holds R.id.iv_male_avatar after the break
    // and that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
