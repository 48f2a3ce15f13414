package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.announce.view.MarriageCardPrizeView;

/**
 * Typed references to the views of R.layout.dialog_marriage_card_send. Each is required, so a
 * layout edit that removes or renames one makes bind throw at runtime instead of leaving a null
 * field.
 */
public final class DialogMarriageCardSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final TextView tvAction;

  /**
   * Declared as an EditText, so callers can read and change what the user typed. Changing the
   * layout to a plain TextView makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText tvCommand;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final MarriageCardPrizeView viewPrizeCoin;

  @NonNull
  public final MarriageCardPrizeView viewPrizeDress;

  /**
   * Only bind calls this, after every view has been found. Field order matches the lookups below.
   */
  private DialogMarriageCardSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAction, @NonNull FrameLayout flDialog, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPrize, @NonNull TextView tvAction, @NonNull EditText tvCommand,
      @NonNull TextView tvEstimate, @NonNull TextView tvProbability,
      @NonNull MarriageCardPrizeView viewPrizeCoin, @NonNull MarriageCardPrizeView viewPrizeDress) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flDialog = flDialog;
    this.ivClose = ivClose;
    this.llPrize = llPrize;
    this.tvAction = tvAction;
    this.tvCommand = tvCommand;
    this.tvEstimate = tvEstimate;
    this.tvProbability = tvProbability;
    this.viewPrizeCoin = viewPrizeCoin;
    this.viewPrizeDress = viewPrizeDress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: layout_ attributes on the root are ignored and the caller attaches
   * the view.
   */
  @NonNull
  public static DialogMarriageCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarriageCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The explicit addView below keeps the returned view the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_marriage_card_send, parent, false);
    // Requires a non-null parent when true. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one by one in field order. The first missing ID stops the search and is the
   * one reported.
   */
  @NonNull
  public static DialogMarriageCardSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so it still identifies the missing view after a
    // break.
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

      id = R.id.ll_prize;
      LinearLayout llPrize = ViewBindings.findChildViewById(rootView, id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_command;
      EditText tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMarriageCardSendBinding((ConstraintLayout) rootView, flAction, flDialog,
          ivClose, llPrize, tvAction, tvCommand, tvEstimate, tvProbability, viewPrizeCoin,
          viewPrizeDress);
    }
    // Converts the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
