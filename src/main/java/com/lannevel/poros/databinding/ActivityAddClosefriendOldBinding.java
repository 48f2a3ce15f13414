/*
 * Binds the activity_add_closefriend_old layout, a ConstraintLayout tree, to fifteen typed
 * children. These are two custom list widgets, a header, a send button, several text views, an
 * avatar image and three untyped Views. inflate creates the tree and forwards its root to bind.
 * bind resolves the children by id, in field order, and passes them to the private constructor, so
 * no field of a returned binding is null. The first absent id stops binding with a
 * NullPointerException naming that id.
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
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.family.view.KinGiftListView;
import com.lannevel.porostwo.business.family.view.KinTextListView;

public final class ActivityAddClosefriendOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KinGiftListView giftListView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final KinTextListView kinListView;

  @NonNull
  public final TextView sendBtn;

  /**
   * tip is a TextView in this layout, so text can be set on it directly.
   */
  @NonNull
  public final TextView tip;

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

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * vUser, like vTop and vBottom, is a plain View; bind accepts any view class under these ids and
   * only checks that the view exists.
   */
  @NonNull
  public final View vUser;

  /**
   * Private, so instances come only from bind, once all fifteen lookups have succeeded.
   */
  private ActivityAddClosefriendOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull KinGiftListView giftListView, @NonNull CustomHeader header,
      @NonNull KinTextListView kinListView, @NonNull TextView sendBtn, @NonNull TextView tip,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView userAge, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView userType, @NonNull View vBottom, @NonNull View vTop, @NonNull View vUser) {
    this.rootView = rootView;
    this.giftListView = giftListView;
    this.header = header;
    this.kinListView = kinListView;
    this.sendBtn = sendBtn;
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
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClosefriendOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach getRoot itself, and no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClosefriendOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout root and not the parent; the manual
    // addView handles attaching.
    View root = inflater.inflate(R.layout.activity_add_closefriend_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClosefriendOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break carries it out. Views after the first
      // missing one are never looked up.
      id = R.id.giftListView;
      // The generic lookup casts at this assignment, so a view of another class under giftListView
      // throws a ClassCastException instead of counting as missing.
      KinGiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_user;
      View vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddClosefriendOldBinding((ConstraintLayout) rootView, giftListView, header,
          kinListView, sendBtn, tip, title, title2, title3, userAge, userAvatar, userName, userType,
          vBottom, vTop, vUser);
    }
    // Example: if v_user is the only absent view, all fourteen earlier lookups succeed, id holds
    // R.id.v_user, and the message ends in id/v_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
