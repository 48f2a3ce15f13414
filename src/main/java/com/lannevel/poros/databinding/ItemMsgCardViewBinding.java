/*
 * Holds typed references to the two text buttons, two icons and two text lines of the
 * item_msg_card_view layout. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up the six ids in a fixed order, returns a binding only when every one is found, and
 * otherwise throws, naming the first missing id. Each field is final and assigned once in the
 * private constructor, so the binding is a fixed snapshot of the views found at bind time.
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

public final class ItemMsgCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button: the binding only requires that the view under btn_cancel is some
   * TextView.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Like btnCancel, bound as a TextView under the btn_join id.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ItemMsgCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnJoin, @NonNull ImageView iconAvatar, @NonNull ImageView iconCard,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.iconAvatar = iconAvatar;
    this.iconCard = iconCard;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, which bind needs. When
    // attachToParent is true, the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_msg_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before every lookup, so it holds the failing
    // id once control breaks out.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only with all six children non-null; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemMsgCardViewBinding((ConstraintLayout) rootView, btnCancel, btnJoin, iconAvatar,
          iconCard, textSubtitle, textTitle);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
