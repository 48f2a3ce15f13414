/*
 * Binds the item_message_list_coin_record_view layout to typed references for its views. Five
 * children are found by ID: iv_heard, the tv_friend_content, tv_message_time and tv_name
 * TextViews, and v_message_unread_count. The rlContent field is the root ConstraintLayout itself,
 * not a child. Both inflate overloads build the view tree and pass it to bind. bind builds the
 * binding only when every lookup succeeds and throws on the first missing ID.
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

public final class ItemMessageListCoinRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeard;

  /**
   * rlContent and the object returned by getRoot are the same view, so any change made through one
   * shows through the other.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvFriendContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vMessageUnreadCount;

  private ItemMessageListCoinRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeard, @NonNull ConstraintLayout rlContent,
      @NonNull TextView tvFriendContent, @NonNull TextView tvMessageTime, @NonNull TextView tvName,
      @NonNull View vMessageUnreadCount) {
    this.rootView = rootView;
    this.ivHeard = ivHeard;
    this.rlContent = rlContent;
    this.tvFriendContent = tvFriendContent;
    this.tvMessageTime = tvMessageTime;
    this.tvName = tvName;
    this.vMessageUnreadCount = vMessageUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListCoinRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListCoinRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent with false only lends layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_list_coin_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListCoinRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup happens before the root cast. If iv_heard is missing, the missing-view
      // exception is thrown first. If iv_heard is present and the root is not a ConstraintLayout,
      // the cast that follows throws ClassCastException.
      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      // The root layout doubles as the content container.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_friend_content;
      TextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A View local accepts any widget class, so only a missing v_message_unread_count can fail
      // here.
      id = R.id.v_message_unread_count;
      View vMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (vMessageUnreadCount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once inside rlContent, so both fields refer
      // to one object. tvFriendContent, tvMessageTime and tvName share the TextView type, so their
      // order must match the constructor.
      return new ItemMessageListCoinRecordViewBinding((ConstraintLayout) rootView, ivHeard,
          rlContent, tvFriendContent, tvMessageTime, tvName, vMessageUnreadCount);
    }
    // After a break, id is the failing lookup. For example, a missing tv_message_time yields a
    // name ending in id/tv_message_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
