/*
 * Binds the item_feed_message layout: a ConstraintLayout root with four ImageViews and four
 * TextViews. Both inflate overloads inflate the layout and call bind on its root. bind checks each
 * id in a fixed order and returns a fully populated binding, or throws with the name of the first
 * id that is absent.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

public final class ItemFeedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFeedInfo;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after checking all eight views, so callers can use every public field
   * without a null test.
   */
  private ItemFeedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFeedInfo, @NonNull ImageView ivGender, @NonNull ImageView ivVideoIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvFeedInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFeedInfo = ivFeedInfo;
    this.ivGender = ivGender;
    this.ivVideoIcon = ivVideoIcon;
    this.tvDesc = tvDesc;
    this.tvFeedInfo = tvFeedInfo;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; with attach
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_feed_message, parent, false);
    // Adding by hand only when asked means a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the missing view for
    // the message below.
    missingId: {
      // Order matters only for error reporting: with ivAvatar and tvTime both absent, the message
      // names ivAvatar.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFeedInfo;
      ImageView ivFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedInfo == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFeedInfo;
      TextView tvFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemFeedMessageBinding((ConstraintLayout) rootView, ivAvatar, ivFeedInfo, ivGender,
          ivVideoIcon, tvDesc, tvFeedInfo, tvNickname, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
