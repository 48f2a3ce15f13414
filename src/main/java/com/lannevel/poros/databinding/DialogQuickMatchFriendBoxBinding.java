/*
 * Gives typed access to the views of the dialog_quick_match_friend_box layout: three images, a
 * LinearLayout named llSend and a coin text view, all under a LinearLayout root. inflate builds
 * the tree and delegates to bind. bind looks the five IDs up in field order and only builds the
 * binding when each is found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogQuickMatchFriendBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreeTag;

  /**
   * Typed as LinearLayout, so the view with ID ll_send must be a LinearLayout or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvCoin;

  private DialogQuickMatchFriendBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivFreeTag,
      @NonNull LinearLayout llSend, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivFreeTag = ivFreeTag;
    this.llSend = llSend;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickMatchFriendBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickMatchFriendBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the addView below is the only attach step, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.dialog_quick_match_friend_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickMatchFriendBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_free_tag;
      ImageView ivFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTag == null) {
        break missingId;
      }

      id = R.id.ll_send;
      // The assignment casts the found view to LinearLayout, so a view of another class under
      // ll_send throws ClassCastException instead of reaching the null check.
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      return new DialogQuickMatchFriendBoxBinding((LinearLayout) rootView, ivAvatar, ivClose,
          ivFreeTag, llSend, tvCoin);
    }
    // Example: with iv_free_tag absent, id stays R.id.iv_free_tag and the message names it;
    // ll_send and tv_coin are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
