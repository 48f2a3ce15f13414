package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.announce.view.MarriageCardPrizeView;

/**
 * Typed references to the views of R.layout.dialog_marriage_card_join. Every field is required:
 * bind throws rather than leave one null, so callers never need a null check.
 */
public final class DialogMarriageCardJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final MarriageCardPrizeView viewPrizeCoin;

  @NonNull
  public final MarriageCardPrizeView viewPrizeDress;

  private DialogMarriageCardJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAction, @NonNull FrameLayout flDialog, @NonNull ImageView ivClose,
      @NonNull TextView tvAction, @NonNull TextView tvCountdown, @NonNull TextView tvEstimate,
      @NonNull MarriageCardPrizeView viewPrizeCoin, @NonNull MarriageCardPrizeView viewPrizeDress) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flDialog = flDialog;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvCountdown = tvCountdown;
    this.tvEstimate = tvEstimate;
    this.viewPrizeCoin = viewPrizeCoin;
    this.viewPrizeDress = viewPrizeDress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied. The caller places
   * the root itself, for example as dialog content.
   */
  @NonNull
  public static DialogMarriageCardJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarriageCardJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. This way the returned root is the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_marriage_card_join, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarriageCardJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID of the first view
    // not found. Views after it are never looked up.
    missingId: {
      id = R.id.fl_action;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.fl_dialog;
      FrameLayout flDialog = ViewBindings.findChildViewById(rootView, id);
      if (flDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.view_prize_coin;
      MarriageCardPrizeView viewPrizeCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeCoin == null) {
        break missingId;
      }

      id = R.id.view_prize_dress;
      MarriageCardPrizeView viewPrizeDress = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeDress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogMarriageCardJoinBinding((ConstraintLayout) rootView, flAction, flDialog,
          ivClose, tvAction, tvCountdown, tvEstimate, viewPrizeCoin, viewPrizeDress);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
