/*
 * Binds a two-sided item layout that holds an avatar and a gender image on each side plus a
 * description text, rooted in a ConstraintLayout. The layout inflated is
 * item_family_party_live_kin. A binding is created either through inflate, which builds the view
 * tree and hands its root to bind, or through bind directly on an existing root. bind verifies all
 * five children before calling the private constructor, so the public fields are never null.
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

public final class ItemPelreMexLiveKinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeftAvatar;

  @NonNull
  public final ImageView imgLeftGender;

  @NonNull
  public final ImageView imgRightAvatar;

  @NonNull
  public final ImageView imgRightGender;

  @NonNull
  public final TextView textDesc;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ItemPelreMexLiveKinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeftAvatar, @NonNull ImageView imgLeftGender,
      @NonNull ImageView imgRightAvatar, @NonNull ImageView imgRightGender,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.imgLeftAvatar = imgLeftAvatar;
    this.imgLeftGender = imgLeftGender;
    this.imgRightAvatar = imgRightAvatar;
    this.imgRightGender = imgRightGender;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelreMexLiveKinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is left detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelreMexLiveKinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root, which is what bind
    // expects. Attaching is deferred to addView, so the same root goes to the parent.
    View root = inflater.inflate(R.layout.item_family_party_live_kin, parent, false);
    // A null parent together with a true attachToParent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelreMexLiveKinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run left avatar, left gender, right avatar, right gender, then text, and id tracks
    // the current one. If img_right_avatar is missing, the message names it and the last two
    // lookups never run.
    missingId: {
      id = R.id.img_left_avatar;
      ImageView imgLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftAvatar == null) {
        break missingId;
      }

      id = R.id.img_left_gender;
      ImageView imgLeftGender = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftGender == null) {
        break missingId;
      }

      id = R.id.img_right_avatar;
      ImageView imgRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRightAvatar == null) {
        break missingId;
      }

      id = R.id.img_right_gender;
      ImageView imgRightGender = ViewBindings.findChildViewById(rootView, id);
      if (imgRightGender == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown instead
      // of the missing-view error.
      return new ItemPelreMexLiveKinBinding((ConstraintLayout) rootView, imgLeftAvatar,
          imgLeftGender, imgRightAvatar, imgRightGender, textDesc);
    }
    // getResourceName turns the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
