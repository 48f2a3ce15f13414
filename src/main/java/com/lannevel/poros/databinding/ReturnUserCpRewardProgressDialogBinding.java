/*
 * Binds the return_user_cp_reward_progress_dialog layout: a ConstraintLayout root with a button
 * text, description and title texts, a progress bar with its own text, and a ring image. inflate
 * builds the tree from the layout and passes it to bind. bind looks up all six children by id in a
 * fixed order, then either returns the binding or throws, naming the first id it could not find.
 * Nothing here sets values on the views; callers work through the public fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ReturnUserCpRewardProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final TextView titleTV;

  private ReturnUserCpRewardProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTv, @NonNull TextView descTV, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv, @NonNull ImageView ringIv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.descTV = descTV;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.ringIv = ringIv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnUserCpRewardProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree without parent layout params; the caller must attach getRoot(), for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnUserCpRewardProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.return_user_cp_reward_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnUserCpRewardProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_tv, desc_t_v, progressBar, progressTv, ring_iv, title_t_v,
    // and id is rewritten before each one. If progressTv is absent, the break leaves id as
    // R.id.progressTv and the exception names that resource, even if views later in the list are
    // also missing.
    missingId: {
      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.desc_t_v;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.ring_iv;
      ImageView ringIv = ViewBindings.findChildViewById(rootView, id);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.title_t_v;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException rather than the
      // NullPointerException below.
      return new ReturnUserCpRewardProgressDialogBinding((ConstraintLayout) rootView, buttonTv,
          descTV, progressBar, progressTv, ringIv, titleTV);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
