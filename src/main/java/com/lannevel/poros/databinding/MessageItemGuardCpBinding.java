/*
 * Binds the message_item_guard_cp layout: two TextViews looked up under a RelativeLayout root,
 * plus the root itself under a second field name. inflate builds the tree and calls bind, which
 * returns an instance only when both TextViews exist.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemGuardCpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageItemCp;

  @NonNull
  public final TextView messageItemInviteCp;

  /**
   * Refers to the same view as getRoot; no separate view with this id is searched for.
   */
  @NonNull
  public final RelativeLayout nimMessageItemTextContainer;

  private MessageItemGuardCpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageItemCp, @NonNull TextView messageItemInviteCp,
      @NonNull RelativeLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.messageItemCp = messageItemCp;
    this.messageItemInviteCp = messageItemInviteCp;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGuardCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGuardCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back rather than parent. The manual
    // addView then requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_guard_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGuardCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_item_cp;
      TextView messageItemCp = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCp == null) {
        break missingId;
      }

      id = R.id.message_item_invite_cp;
      TextView messageItemInviteCp = ViewBindings.findChildViewById(rootView, id);
      if (messageItemInviteCp == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break out of the block.
      RelativeLayout nimMessageItemTextContainer = (RelativeLayout) rootView;

      return new MessageItemGuardCpBinding((RelativeLayout) rootView, messageItemCp,
          messageItemInviteCp, nimMessageItemTextContainer);
    }
    // Reached only through a break, where id holds message_item_cp or message_item_invite_cp,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
