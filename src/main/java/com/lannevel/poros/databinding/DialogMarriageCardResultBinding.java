package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.announce.view.MarriageCardPrizeView;

/**
 * Typed references to the views of R.layout.dialog_marriage_card_result. The binding only stores
 * them and sets no text, listener or adapter. rvWinners gets its adapter and data from the caller.
 */
public final class DialogMarriageCardResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final RecyclerView rvWinners;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvWinnerNames;

  @NonNull
  public final MarriageCardPrizeView viewPrizeCoin;

  @NonNull
  public final MarriageCardPrizeView viewPrizeProp;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DialogMarriageCardResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDialog, @NonNull ImageView ivClose, @NonNull LinearLayout llPrize,
      @NonNull RecyclerView rvWinners, @NonNull TextView tvResultTip,
      @NonNull TextView tvWinnerNames, @NonNull MarriageCardPrizeView viewPrizeCoin,
      @NonNull MarriageCardPrizeView viewPrizeProp) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.ivClose = ivClose;
    this.llPrize = llPrize;
    this.rvWinners = rvWinners;
    this.tvResultTip = tvResultTip;
    this.tvWinnerNames = tvWinnerNames;
    this.viewPrizeCoin = viewPrizeCoin;
    this.viewPrizeProp = viewPrizeProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are dropped. Use the three-argument form if they
   * matter.
   */
  @NonNull
  public static DialogMarriageCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarriageCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done separately below, so inflate returns
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_marriage_card_result, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each view is searched for below it, and the first
   * one missing aborts the bind.
   */
  @NonNull
  public static DialogMarriageCardResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten just before each lookup, breaking out leaves it naming the view
    // that was not found.
    missingId: {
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

      id = R.id.rv_winners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_winner_names;
      TextView tvWinnerNames = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerNames == null) {
        break missingId;
      }

      id = R.id.view_prize_coin;
      MarriageCardPrizeView viewPrizeCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeCoin == null) {
        break missingId;
      }

      id = R.id.view_prize_prop;
      MarriageCardPrizeView viewPrizeProp = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeProp == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is some other view type.
      return new DialogMarriageCardResultBinding((ConstraintLayout) rootView, flDialog, ivClose,
          llPrize, rvWinners, tvResultTip, tvWinnerNames, viewPrizeCoin, viewPrizeProp);
    }
    // Reports the resource name, not the raw integer, so the broken layout can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
