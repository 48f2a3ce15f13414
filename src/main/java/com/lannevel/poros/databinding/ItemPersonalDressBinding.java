/*
 * Wraps the item_personal_dress layout so callers reach its eleven named child views through typed
 * final fields instead of looking them up each time. Either inflate overload builds the view tree
 * from the layout resource and passes the root to bind. bind also accepts a tree inflated
 * elsewhere. It resolves each required child by id and builds the holder only when every lookup
 * succeeds; otherwise it throws. The root must be a ConstraintLayout because bind casts it. None
 * of the references change after construction, so one holder can be kept for as long as its views
 * live.
 */
package com.lannevel.poros.databinding;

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

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

import org.libpag.PAGImageView;

public final class ItemPersonalDressBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivCpHead;

  @NonNull
  public final ImageView ivCpTag;

  /**
   * Typed as PAGImageView from libpag rather than ImageView. The view with id iv_head_border must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGImageView ivHeadBorder;

  @NonNull
  public final TextView tvBottomLabel;

  @NonNull
  public final TextView tvBubbleText;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvName;

  /**
   * The view with id tv_status must be a JQTextView or a subclass, for the same reason as the
   * typed lookups above.
   */
  @NonNull
  public final JQTextView tvStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemPersonalDressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivBubble, @NonNull ImageView ivCpHead, @NonNull ImageView ivCpTag,
      @NonNull PAGImageView ivHeadBorder, @NonNull TextView tvBottomLabel,
      @NonNull TextView tvBubbleText, @NonNull TextView tvExpireTime, @NonNull TextView tvName,
      @NonNull JQTextView tvStatus) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageLayout = imageLayout;
    this.ivBubble = ivBubble;
    this.ivCpHead = ivCpHead;
    this.ivCpTag = ivCpTag;
    this.ivHeadBorder = ivHeadBorder;
    this.tvBottomLabel = tvBottomLabel;
    this.tvBubbleText = tvBubbleText;
    this.tvExpireTime = tvExpireTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container; use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params, and the
    // inflated view rather than the parent is what gets bound. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_personal_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first absent one. A child that exists
   * but has an unexpected class throws ClassCastException at its assignment instead of reaching
   * the missing-view message.
   */
  @NonNull
  public static ItemPersonalDressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.frame_layout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.iv_cp_tag;
      ImageView ivCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTag == null) {
        break missingId;
      }

      id = R.id.iv_head_border;
      PAGImageView ivHeadBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBorder == null) {
        break missingId;
      }

      id = R.id.tv_bottom_label;
      TextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      TextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      JQTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemPersonalDressBinding((ConstraintLayout) rootView, frameLayout, imageLayout,
          ivBubble, ivCpHead, ivCpTag, ivHeadBorder, tvBottomLabel, tvBubbleText, tvExpireTime,
          tvName, tvStatus);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if every view up to tv_expire_time is found but tv_name is absent, the message ends with the
    // resource name for tv_name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
