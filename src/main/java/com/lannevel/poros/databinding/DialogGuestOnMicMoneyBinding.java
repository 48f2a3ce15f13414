/*
 * Binds the dialog_guest_on_mic_money layout, rooted at a LinearLayout, to six typed child fields.
 * Both inflate overloads end in bind, which resolves the six ids in field order and throws on the
 * first one it cannot find. The constructor is private, so bind is the only path that produces an
 * instance. The fields are final, so one binding always refers to the same view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGuestOnMicMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeBt;

  /**
   * Typed only as View, so any view class under this id passes bind. Callers need their own cast
   * to use subclass methods.
   */
  @NonNull
  public final View contentBgView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView onMicBt;

  private DialogGuestOnMicMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ImageView closeBt, @NonNull View contentBgView, @NonNull TextView descTv,
      @NonNull TextView nameTv, @NonNull TextView onMicBt) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.closeBt = closeBt;
    this.contentBgView = contentBgView;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.onMicBt = onMicBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestOnMicMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestOnMicMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. addView here does it, and only when attachToParent is
    // true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guest_on_mic_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestOnMicMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.closeBt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.contentBgView;
      View contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.onMicBt;
      TextView onMicBt = ViewBindings.findChildViewById(rootView, id);
      if (onMicBt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element throws
      // ClassCastException here.
      return new DialogGuestOnMicMoneyBinding((LinearLayout) rootView, avatarIv, closeBt,
          contentBgView, descTv, nameTv, onMicBt);
    }
    // For example, if avatarIv and closeBt exist but contentBgView does not, the message names
    // contentBgView, and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
