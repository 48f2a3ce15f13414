/*
 * Holds typed references to the views of the item_message_list_game_partner_view layout. inflate
 * builds the layout and hands its root to bind. bind checks the required ids one by one and builds
 * the binding only if all of them are found; otherwise it throws, naming the first id that was
 * missing. The root is also exposed as rlContent.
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

public final class ItemMessageListGamePartnerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeard;

  /**
   * Same object as the root: bind assigns the root view cast to ConstraintLayout instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvFriendContent;

  @NonNull
  public final TextView tvName;

  /**
   * Bound as a plain View, so any view type carrying that id satisfies bind.
   */
  @NonNull
  public final View vMessageUnreadCount;

  private ItemMessageListGamePartnerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeard, @NonNull ConstraintLayout rlContent,
      @NonNull TextView tvFriendContent, @NonNull TextView tvName,
      @NonNull View vMessageUnreadCount) {
    this.rootView = rootView;
    this.ivHeard = ivHeard;
    this.rlContent = rlContent;
    this.tvFriendContent = tvFriendContent;
    this.tvName = tvName;
    this.vMessageUnreadCount = vMessageUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListGamePartnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller attaches getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListGamePartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout root as the return value, since a true value would return
    // the parent instead. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_message_list_game_partner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListGamePartnerViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the block it identifies the view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type throws ClassCastException here, after
      // iv_heard was found.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_friend_content;
      TextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_message_unread_count;
      View vMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (vMessageUnreadCount == null) {
        break missingId;
      }

      return new ItemMessageListGamePartnerViewBinding((ConstraintLayout) rootView, ivHeard,
          rlContent, tvFriendContent, tvName, vMessageUnreadCount);
    }
    // Converts the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
