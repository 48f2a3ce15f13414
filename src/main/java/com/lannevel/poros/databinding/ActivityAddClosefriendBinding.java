/*
 * Binds the activity_add_closefriend layout, a ConstraintLayout screen. It holds a gift list
 * widget, a text list widget, a header, a card container with an image, user detail texts, an
 * avatar, a send button and two plain views. inflate creates the tree and forwards its root to
 * bind. bind resolves sixteen children by id, in field order, and passes them to the private
 * constructor. Callers use getRoot as content and the public fields for direct access. The first
 * absent id makes bind throw a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.family.view.KinGiftListView;
import com.lannevel.porostwo.business.family.view.KinTextListView;

public final class ActivityAddClosefriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project widget types: the layout must inflate these classes, or subclasses of them, under
   * these ids, or the typed assignment in bind fails.
   */
  @NonNull
  public final KinGiftListView giftListView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView ivSingleCardBg;

  @NonNull
  public final KinTextListView kinListView;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final ConstraintLayout singleCardContainer;

  /**
   * Declared as a LinearLayout container, not a text view, so text cannot be set on tip directly.
   */
  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  /**
   * Typed as plain View, so any view class in the layout satisfies v_bottom and v_top; bind only
   * checks that they exist.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private ActivityAddClosefriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull KinGiftListView giftListView, @NonNull CustomHeader header,
      @NonNull ImageView ivSingleCardBg, @NonNull KinTextListView kinListView,
      @NonNull TextView sendBtn, @NonNull ConstraintLayout singleCardContainer,
      @NonNull LinearLayout tip, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView userAge, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userType, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.giftListView = giftListView;
    this.header = header;
    this.ivSingleCardBg = ivSingleCardBg;
    this.kinListView = kinListView;
    this.sendBtn = sendBtn;
    this.singleCardContainer = singleCardContainer;
    this.tip = tip;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.userAge = userAge;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userType = userType;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClosefriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent, which the caller adds to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClosefriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below, so the inflater returns the layout root rather
    // than the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_closefriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClosefriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Setting id before each one is what
      // lets the break report exactly that view.
      id = R.id.giftListView;
      // findChildViewById is generic, so the cast to KinGiftListView happens at this assignment. A
      // view of another class under this id throws a ClassCastException here rather than being
      // treated as missing.
      KinGiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_single_card_bg;
      ImageView ivSingleCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCardBg == null) {
        break missingId;
      }

      id = R.id.kinListView;
      KinTextListView kinListView = ViewBindings.findChildViewById(rootView, id);
      if (kinListView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.single_card_container;
      ConstraintLayout singleCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleCardContainer == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new ActivityAddClosefriendBinding((ConstraintLayout) rootView, giftListView, header,
          ivSingleCardBg, kinListView, sendBtn, singleCardContainer, tip, title, title2, title3,
          userAge, userAvatar, userName, userType, vBottom, vTop);
    }
    // Example: if userName is the first absent view, id still holds R.id.userName, and the message
    // ends with that entry name, not with a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
