/*
 * Binds the live_voice_item_msg_card_view layout to typed fields, one per child view plus the
 * root. The two inflate methods inflate that layout and pass its root to bind, while bind alone
 * serves a view inflated elsewhere. Lookups run in a fixed order, the instance is built only after
 * all succeed, and the first id not found is thrown back as a NullPointerException carrying its
 * resource name.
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
import com.lannevel.porostwo.widgets.BgPAGImageView;

public final class LiveVoiceItemMsgCardViewBinding implements ViewBinding {
  /**
   * Same object as nimMessageItemTextContainer; returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BgPAGImageView ivTag;

  /**
   * Holds the root itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNameAndTag;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private LiveVoiceItemMsgCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnJoin, @NonNull FrameLayout flHead,
      @NonNull ImageView iconAvatar, @NonNull ImageView iconCard, @NonNull ImageView ivHead,
      @NonNull BgPAGImageView ivTag, @NonNull ConstraintLayout nimMessageItemTextContainer,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull TextView tvNameAndTag) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.flHead = flHead;
    this.iconAvatar = iconAvatar;
    this.iconCard = iconCard;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.tvNameAndTag = tvNameAndTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the returned root is detached.
   */
  @NonNull
  public static LiveVoiceItemMsgCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVoiceItemMsgCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params shape the root without adding it;
    // the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_voice_item_msg_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout whose root is a ConstraintLayout.
   */
  @NonNull
  public static LiveVoiceItemMsgCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // btnCancel is checked first, so a layout missing every id reports btnCancel.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iconAvatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.iconCard;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      BgPAGImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvNameAndTag;
      TextView tvNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTag == null) {
        break missingId;
      }

      // Only reached when all ten lookups found a view.
      return new LiveVoiceItemMsgCardViewBinding((ConstraintLayout) rootView, btnCancel, btnJoin,
          flHead, iconAvatar, iconCard, ivHead, ivTag, nimMessageItemTextContainer, textSubtitle,
          textTitle, tvNameAndTag);
    }
    // Only a break reaches here, with id left at the failed lookup; a missing textTitle gives a
    // message ending in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
