/*
 * Binds the views of the dialog_platinum_moment layout to typed fields. Either inflate overload
 * turns the layout into a view tree and hands its root to bind. bind finds nine required children
 * by ID, and either builds the holder or throws if one is absent. Callers keep the instance and
 * reach the views through its final fields, with getRoot returning the ConstraintLayout root.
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

/**
 * Holds direct references to the layout's views so callers avoid repeated lookups; each field is
 * set once in the constructor and never reassigned.
 */
public final class DialogPlatinumMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final ImageView bgOnlyCp;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cpAvatar;

  @NonNull
  public final ImageView icPlatinumMoment;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final TextView upgradeTips;

  private DialogPlatinumMomentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
      @NonNull ImageView bgLayout, @NonNull ImageView bgOnlyCp, @NonNull TextView confirmBtn,
      @NonNull TextView content, @NonNull ImageView cpAvatar, @NonNull ImageView icPlatinumMoment,
      @NonNull ImageView myAvatar, @NonNull TextView upgradeTips) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgLayout = bgLayout;
    this.bgOnlyCp = bgOnlyCp;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.cpAvatar = cpAvatar;
    this.icPlatinumMoment = icPlatinumMoment;
    this.myAvatar = myAvatar;
    this.upgradeTips = upgradeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatinumMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
    // against and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatinumMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so passing
    // attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_platinum_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatinumMomentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id keeps the last value assigned, so breaking out of this block leaves it naming the first
    // child not found; if two are missing, the one earlier in this order is reported.
    missingId: {
      id = R.id.bgContent;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bgOnlyCp;
      ImageView bgOnlyCp = ViewBindings.findChildViewById(rootView, id);
      if (bgOnlyCp == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cp_avatar;
      ImageView cpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cpAvatar == null) {
        break missingId;
      }

      id = R.id.ic_platinum_moment;
      ImageView icPlatinumMoment = ViewBindings.findChildViewById(rootView, id);
      if (icPlatinumMoment == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.upgradeTips;
      TextView upgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTips == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPlatinumMomentBinding((ConstraintLayout) rootView, bgContent, bgLayout,
          bgOnlyCp, confirmBtn, content, cpAvatar, icPlatinumMoment, myAvatar, upgradeTips);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/bg_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
