/*
 * Gives typed access to the item_enter_message_view layout, a ConstraintLayout with four
 * ImageViews and four TextViews. inflate builds the tree and defers to bind, which fetches the
 * eight children by id in field order. bind stops at the first one absent and throws with its
 * resource name. rlContent is not looked up: it is the root cast to ConstraintLayout, so it and
 * getRoot return the same object.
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

public final class ItemEnterMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Typed as ImageView despite the tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvMessageUnreadCount;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow field order and must match the positional call at the end of bind. Swapping
   * two arguments of the same type would still compile but bind the wrong views.
   */
  private ItemEnterMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRed, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tagTv,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull ImageView tvMessageUnreadCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRed = ivRed;
    this.ivRightArrow = ivRightArrow;
    this.rlContent = rlContent;
    this.tagTv = tagTv;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enter_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This id is snake_case while its neighbours are camelCase. Each R.id name must match the
      // layout's android:id exactly, and the field stays ivRed either way.
      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // This line is only a cast, so it never breaks out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first three ids were already
      // found.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageUnreadCount;
      ImageView tvMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemEnterMessageViewBinding((ConstraintLayout) rootView, ivIcon, ivRed,
          ivRightArrow, rlContent, tagTv, tvMessageContent, tvMessageTime, tvMessageUnreadCount,
          tvName);
    }
    // If, say, tagTv and tvName are both absent, id still holds R.id.tagTv because the block broke
    // out there first, so only tagTv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
