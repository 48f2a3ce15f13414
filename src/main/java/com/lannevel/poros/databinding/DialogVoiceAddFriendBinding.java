/*
 * Gives typed access to the dialog_voice_add_friend layout: twelve required children and the
 * ConstraintLayout root. The children are eight ImageViews, three TextViews and one nested
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up the
 * children from bgView to tvPrice in a fixed order. Once all twelve are found, bind casts the root
 * and calls the private constructor. The first missing child ends the lookups, and the exception
 * names its resource.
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

public final class DialogVoiceAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * Bound from R.id.btnGroupCP; the field name differs from the ID only in letter case. Its type
   * is ConstraintLayout, so the lookup result must be of that class.
   */
  @NonNull
  public final ConstraintLayout btnGroupCp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHeartRateLeft;

  @NonNull
  public final ImageView ivHeartRateRight;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final ImageView ivUser1Avatar;

  @NonNull
  public final ImageView ivUser2Avatar;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; the thirteen parameters follow the root and then the lookup order in bind, and bind
   * is the only caller.
   */
  private DialogVoiceAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ConstraintLayout btnGroupCp, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull ImageView ivHeartRateLeft,
      @NonNull ImageView ivHeartRateRight, @NonNull ImageView ivToken,
      @NonNull ImageView ivUser1Avatar, @NonNull ImageView ivUser2Avatar,
      @NonNull TextView tvBtnTitle, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnGroupCp = btnGroupCp;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivHeartRateLeft = ivHeartRateLeft;
    this.ivHeartRateRight = ivHeartRateRight;
    this.ivToken = ivToken;
    this.ivUser1Avatar = ivUser1Avatar;
    this.ivUser2Avatar = ivUser2Avatar;
    this.tvBtnTitle = tvBtnTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root. parent is
    // still passed so its layout params apply.
    View root = inflater.inflate(R.layout.dialog_voice_add_friend, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceAddFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bgView;
      // findChildViewById searches the subtree below the root, so a child nested inside another
      // group, such as btnGroupCP, can still be found by ID.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnGroupCP;
      // The generic lookup returns the view at the declared type. A view with this ID that is not
      // a ConstraintLayout therefore fails with ClassCastException on this assignment.
      ConstraintLayout btnGroupCp = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupCp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_left;
      ImageView ivHeartRateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateLeft == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_right;
      ImageView ivHeartRateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateRight == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      // The two avatar lookups are separate IDs, and each must be present. A missing
      // iv_user2_avatar throws even when iv_user1_avatar was found.
      id = R.id.iv_user1_avatar;
      ImageView ivUser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_user2_avatar;
      ImageView ivUser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Avatar == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a missing child is reported
      // before any cast of the root.
      return new DialogVoiceAddFriendBinding((ConstraintLayout) rootView, bgView, btnGroupCp,
          ivClose, ivCoin, ivHeartRateLeft, ivHeartRateRight, ivToken, ivUser1Avatar, ivUser2Avatar,
          tvBtnTitle, tvOriginalPrice, tvPrice);
    }
    // Example: if tvOriginalPrice is absent, the ten lookups before it succeed, id is left at
    // R.id.tvOriginalPrice, and tvPrice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
