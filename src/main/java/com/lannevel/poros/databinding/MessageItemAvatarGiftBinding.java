/*
 * Binds the message_item_avatar_gift layout. inflate builds the tree and passes its root to bind,
 * which looks up the one card view by ID and wraps it together with the root. The root
 * RelativeLayout is exposed twice: as the private root returned by getRoot, and as
 * nimMessageItemTextContainer.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.AvatarGiftMessageContentCardView;

public final class MessageItemAvatarGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarGiftMessageContentCardView msgGiftCard;

  /**
   * Same object as rootView. bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout nimMessageItemTextContainer;

  private MessageItemAvatarGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarGiftMessageContentCardView msgGiftCard,
      @NonNull RelativeLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.msgGiftCard = msgGiftCard;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAvatarGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAvatarGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_avatar_gift, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null here. Inflation above
      // left the root detached, so it is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAvatarGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.msg_gift_card;
      AvatarGiftMessageContentCardView msgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (msgGiftCard == null) {
        break missingId;
      }

      // findChildViewById searches below the root but not the root itself, so the root is taken by
      // cast. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout nimMessageItemTextContainer = (RelativeLayout) rootView;

      return new MessageItemAvatarGiftBinding((RelativeLayout) rootView, msgGiftCard,
          nimMessageItemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
