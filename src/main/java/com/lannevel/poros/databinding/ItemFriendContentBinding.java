/*
 * Binds item_friend_content, a ConstraintLayout row with seven required children: four image
 * views, two text views and a CircleStateView. inflate builds the tree and passes it to bind,
 * which resolves the children in a fixed order, stops at the first absent id and throws with its
 * name. On success every field refers to a live descendant of the view getRoot returns.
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
import com.lannevel.porostwo.widgets.CircleStateView;

public final class ItemFriendContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivToMessage;

  /**
   * Declared as CircleStateView, so the view at R.id.stateView must be that class or a subclass;
   * otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CircleStateView stateView;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTitle;

  private ItemFriendContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headIcon, @NonNull ImageView ivAgree, @NonNull ImageView ivRefuse,
      @NonNull ImageView ivToMessage, @NonNull CircleStateView stateView,
      @NonNull TextView tvStatusMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.ivAgree = ivAgree;
    this.ivRefuse = ivRefuse;
    this.ivToMessage = ivToMessage;
    this.stateView = stateView;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_content, parent, false);
    // parent is dereferenced only on this branch, so a null parent is fine as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order head_icon, iv_agree, iv_refuse, iv_to_message, stateView, tv_status_msg,
      // tv_title decides which id is reported when several are missing: with iv_agree and tv_title
      // both absent, only iv_agree is named.
      id = R.id.head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.iv_to_message;
      ImageView ivToMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivToMessage == null) {
        break missingId;
      }

      id = R.id.stateView;
      CircleStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the ConstraintLayout cast is the last
      // check and fails with ClassCastException for any other root.
      return new ItemFriendContentBinding((ConstraintLayout) rootView, headIcon, ivAgree, ivRefuse,
          ivToMessage, stateView, tvStatusMsg, tvTitle);
    }
    // The message carries the full resource name of the first missing id, for example
    // "com.lannevel.poros:id/iv_refuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
