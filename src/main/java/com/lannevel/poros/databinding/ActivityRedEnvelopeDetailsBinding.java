/*
 * Binds the activity_red_envelope_details layout, whose ConstraintLayout root holds three
 * ImageViews, a RecyclerView and two TextViews. inflate produces the tree, and bind looks up those
 * six views by id. Unlike the other views, llContainer is not looked up: bind uses the root
 * itself. A failed lookup makes bind throw a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityRedEnvelopeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReAvatar;

  /**
   * Always the same object as rootView, since bind passes the root for both parameters. getRoot
   * and this field are therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView rvReDetails;

  @NonNull
  public final TextView tvReMessage;

  @NonNull
  public final TextView tvReNickname;

  private ActivityRedEnvelopeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ImageView ivReAvatar,
      @NonNull ConstraintLayout llContainer, @NonNull RecyclerView rvReDetails,
      @NonNull TextView tvReMessage, @NonNull TextView tvReNickname) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivReAvatar = ivReAvatar;
    this.llContainer = llContainer;
    this.rvReDetails = rvReDetails;
    this.tvReMessage = tvReMessage;
    this.tvReNickname = tvReNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached by the inflater itself, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_red_envelope_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup attempted, so it names the missing view once a break
    // happens.
    int id;
    missingId: {
      // findChildViewById does not match rootView itself, only its descendants.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_re_avatar;
      ImageView ivReAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReAvatar == null) {
        break missingId;
      }

      // The root view itself is the container
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // The llContainer cast above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before rv_re_details and the text views are checked,
      // not the missing-id error.
      id = R.id.rv_re_details;
      RecyclerView rvReDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvReDetails == null) {
        break missingId;
      }

      id = R.id.tv_re_message;
      TextView tvReMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReMessage == null) {
        break missingId;
      }

      id = R.id.tv_re_nickname;
      TextView tvReNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReNickname == null) {
        break missingId;
      }

      // rootView is cast again here and passed a second time, now as the root, so the root and
      // llContainer refer to one object.
      return new ActivityRedEnvelopeDetailsBinding((ConstraintLayout) rootView, ivClose, ivHead,
          ivReAvatar, llContainer, rvReDetails, tvReMessage, tvReNickname);
    }
    // Example: if iv_re_avatar is missing, the third lookup breaks with id set to
    // R.id.iv_re_avatar, and the message names that id. No later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
