/*
 * Holds typed references for the ConstraintLayout row R.layout.item_invite_back_award: an award
 * icon, an award name, a time text and a background view. Both inflate overloads end in bind,
 * which finds the four children by id and constructs the binding only after every lookup succeeds.
 * Otherwise it throws with the name of the first missing id.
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

public final class ItemInviteBackAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwardIcon;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final View viewBg;

  private ItemInviteBackAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwardIcon, @NonNull TextView tvAwardName, @NonNull TextView tvTimeInfo,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAwardIcon = ivAwardIcon;
    this.tvAwardName = tvAwardName;
    this.tvTimeInfo = tvTimeInfo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller decides where the
    // returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBackAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view. addView on the next line does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_back_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBackAwardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // iv_award_icon is tried first and view_bg last. If, for example, only view_bg is absent, the
    // loop still performs three successful lookups before the break, and the message names
    // view_bg.
    missingId: {
      id = R.id.iv_award_icon;
      ImageView ivAwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The constructor runs only when all four lookups are non-null. The cast assumes the root is
      // a ConstraintLayout.
      return new ItemInviteBackAwardBinding((ConstraintLayout) rootView, ivAwardIcon, tvAwardName,
          tvTimeInfo, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
