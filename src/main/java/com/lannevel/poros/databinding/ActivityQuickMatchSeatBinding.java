/*
 * Binds the quick-match seat layout to typed fields: its two radar images, two head images, back
 * button, match row, head container and four text views. inflate produces the view tree and hands
 * its root to bind. bind resolves eleven children by id in order and reuses the root itself as the
 * hall container. Each field is fixed once the holder is built, so callers can read any of them
 * without null checks. A missing required id stops binding with an exception that names that id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityQuickMatchSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRadar;

  /**
   * Refers to the same object that getRoot returns, so a change made through either reference
   * affects one view.
   */
  @NonNull
  public final ConstraintLayout hallContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLeftNick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitTips;

  private ActivityQuickMatchSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgRadar, @NonNull ConstraintLayout hallContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRadar,
      @NonNull ImageView ivRightHead, @NonNull LinearLayout llMatch, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvCountDown, @NonNull TextView tvLeftNick, @NonNull TextView tvTitle,
      @NonNull TextView tvWaitTips) {
    this.rootView = rootView;
    this.bgRadar = bgRadar;
    this.hallContainer = hallContainer;
    this.ivBack = ivBack;
    this.ivLeftHead = ivLeftHead;
    this.ivRadar = ivRadar;
    this.ivRightHead = ivRightHead;
    this.llMatch = llMatch;
    this.rlHead = rlHead;
    this.tvCountDown = tvCountDown;
    this.tvLeftNick = tvLeftNick;
    this.tvTitle = tvTitle;
    this.tvWaitTips = tvWaitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickMatchSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickMatchSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself; the parent only supplies layout
    // params, and attaching is done explicitly just after.
    View root = inflater.inflate(R.layout.activity_quick_match_seat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickMatchSeatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so leaving this block early keeps the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.bgRadar;
      ImageView bgRadar = ViewBindings.findChildViewById(rootView, id);
      if (bgRadar == null) {
        break missingId;
      }

      // The root layout itself is the hall container
      ConstraintLayout hallContainer = (ConstraintLayout) rootView;

      // Because the cast above runs before these lookups, a root that is not a ConstraintLayout
      // throws ClassCastException before any later id is checked.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivRadar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.llMatch;
      LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLeftNick;
      TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNick == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitTips;
      TextView tvWaitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTips == null) {
        break missingId;
      }

      // The root is passed twice here, once as rootView and once as hallContainer.
      return new ActivityQuickMatchSeatBinding((ConstraintLayout) rootView, bgRadar, hallContainer,
          ivBack, ivLeftHead, ivRadar, ivRightHead, llMatch, rlHead, tvCountDown, tvLeftNick,
          tvTitle, tvWaitTips);
    }
    // For example, if tvTitle is absent, id holds R.id.tvTitle because the tvWaitTips assignment
    // never ran, and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
