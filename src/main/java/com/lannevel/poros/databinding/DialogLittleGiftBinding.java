/*
 * Gives typed access to the dialog_little_gift layout: a ConstraintLayout root holding text, image
 * and nested ConstraintLayout children. inflate creates the tree detached, adds it to the parent
 * only on request, and hands it to bind. bind resolves the six children in a fixed order and stops
 * at the first one it cannot find, so a binding exists only when all six are present.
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

public final class DialogLittleGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout giftNumAnimWithName;

  @NonNull
  public final TextView giftNumLarge;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final TextView sendUser;

  /**
   * Reached only from bind, so all six view fields are non-null once an instance exists.
   */
  private DialogLittleGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftName,
      @NonNull ConstraintLayout giftNumAnimWithName, @NonNull TextView giftNumLarge,
      @NonNull ImageView giftPic, @NonNull ConstraintLayout nickLayout,
      @NonNull TextView sendUser) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftNumAnimWithName = giftNumAnimWithName;
    this.giftNumLarge = giftNumLarge;
    this.giftPic = giftPic;
    this.nickLayout = nickLayout;
    this.sendUser = sendUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLittleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLittleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's root rather than the parent, which bind
    // needs for its cast. The addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_little_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLittleGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path below. id always holds the
    // last id tried, so the message names exactly the view that was null.
    missingId: {
      id = 2131363429;
      TextView giftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = 2131363432;
      // A view of another type under this id gives a ClassCastException here, not the missing-view
      // error.
      ConstraintLayout giftNumAnimWithName =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftNumAnimWithName == null) {
        break missingId;
      }

      id = 2131363433;
      TextView giftNumLarge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftNumLarge == null) {
        break missingId;
      }

      id = 2131363436;
      ImageView giftPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftPic == null) {
        break missingId;
      }

      id = 2131365506;
      ConstraintLayout nickLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.send_user;
      TextView sendUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a ConstraintLayout or
      // this cast throws.
      return new DialogLittleGiftBinding((ConstraintLayout) rootView, giftName,
          giftNumAnimWithName, giftNumLarge, giftPic, nickLayout, sendUser);
    }
    // getResourceName yields a package:type/entry string. For example, a null send_user lookup
    // produces a message ending in the send_user entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
