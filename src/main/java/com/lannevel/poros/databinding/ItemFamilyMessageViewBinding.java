/*
 * Wraps the family message row, a ConstraintLayout with a framed icon, several TextViews and a
 * status View. inflate builds the tree from item_family_message_view and hands the root to bind.
 * bind finds ten children by id in a fixed order. It sets rlContent from the root rather than by
 * lookup. It then keeps all eleven view references alongside the root, or throws naming the first
 * absent child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a TextView, so the view at this id in the layout must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView ivCpTag;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final FrameLayout llFriendIcon;

  /**
   * Refers to the same object as rootView, because bind assigns it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvFriendContent;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageUnreadCount;

  @NonNull
  public final TextView tvStatusStr;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final View vvStatus;

  private ItemFamilyMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCpTag, @NonNull ImageView ivFriendIcon,
      @NonNull FrameLayout llFriendIcon, @NonNull ConstraintLayout rlContent,
      @NonNull TextView tvFriendContent, @NonNull TextView tvFriendName,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageUnreadCount,
      @NonNull TextView tvStatusStr, @NonNull TextView tvUserAge, @NonNull View vvStatus) {
    this.rootView = rootView;
    this.ivCpTag = ivCpTag;
    this.ivFriendIcon = ivFriendIcon;
    this.llFriendIcon = llFriendIcon;
    this.rlContent = rlContent;
    this.tvFriendContent = tvFriendContent;
    this.tvFriendName = tvFriendName;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvStatusStr = tvStatusStr;
    this.tvUserAge = tvUserAge;
    this.vvStatus = vvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; not attaching here keeps the return value as the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_family_message_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out before the return. id then names the first missing child in
    // this order, and no later child is checked.
    missingId: {
      id = R.id.ivCpTag;
      // The generic return value is cast to TextView on assignment. A different view class at this
      // id throws ClassCastException here, not the missing-view error.
      TextView ivCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTag == null) {
        break missingId;
      }

      id = R.id.ivFriendIcon;
      ImageView ivFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendIcon == null) {
        break missingId;
      }

      id = R.id.llFriendIcon;
      FrameLayout llFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (llFriendIcon == null) {
        break missingId;
      }

      // No lookup or id update happens here. If the root is not a ConstraintLayout, the cast fails
      // before the remaining children are checked.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tvFriendContent;
      TextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageUnreadCount;
      TextView tvMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvStatusStr;
      TextView tvStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusStr == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.vvStatus;
      View vvStatus = ViewBindings.findChildViewById(rootView, id);
      if (vvStatus == null) {
        break missingId;
      }

      // rootView and rlContent are passed as the same object, so getRoot() and rlContent always
      // refer to one view.
      return new ItemFamilyMessageViewBinding((ConstraintLayout) rootView, ivCpTag, ivFriendIcon,
          llFriendIcon, rlContent, tvFriendContent, tvFriendName, tvMessageTime,
          tvMessageUnreadCount, tvStatusStr, tvUserAge, vvStatus);
    }
    // Maps the stored id to its resource name. For example, if every lookup through tvMessageTime
    // succeeds but tvMessageUnreadCount is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
