/*
 * Binds the lottery-join dialog layout: a ConstraintLayout root holding four TextViews and one
 * ImageView. inflate creates the layout and passes the root to bind. bind looks up the five
 * children by id in field order and returns a populated binding, or throws NullPointerException
 * naming the first missing id.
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

public final class DialogFamilyLotteryJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView timeDescView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topView;

  /**
   * The constructor is private, so every instance comes from bind with all five views found.
   */
  private DialogFamilyLotteryJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnView, @NonNull TextView descView, @NonNull TextView timeDescView,
      @NonNull TextView titleView, @NonNull ImageView topView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.descView = descView;
    this.timeDescView = timeDescView;
    this.titleView = titleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyLotteryJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyLotteryJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent for layout params but returns the layout's
    // own root. That root is what bind and getRoot work on.
    View root = inflater.inflate(R.layout.dialog_family_lottery_join, parent, false);
    // If this branch is taken with a null parent, addView throws, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyLotteryJoinBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, the message below names the view
    // that was not found. Once one lookup fails, the rest are skipped.
    missingId: {
      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.time_desc_view;
      TextView timeDescView = ViewBindings.findChildViewById(rootView, id);
      if (timeDescView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      // The variable's type decides the inferred lookup type. A top_view declared as something
      // other than an ImageView throws ClassCastException here.
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, even after every child lookup
      // succeeded.
      return new DialogFamilyLotteryJoinBinding((ConstraintLayout) rootView, btnView, descView,
          timeDescView, titleView, topView);
    }
    // getResourceName yields package:type/entry, so a missing time description view reports a name
    // ending in id/time_desc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
