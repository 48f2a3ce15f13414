/*
 * Binds the layout_cash_task_progress_bar layout, which holds one ProgressBar and three parallel
 * day slots named First, Second and Third. Each slot has a ConstraintLayout, two ImageViews and
 * three TextViews. Like the cash task item binding, inflate attaches the layout to a required
 * parent and then binds that parent, so the parent is the root for every lookup. bind resolves
 * nineteen children in a fixed order and throws at the first one it cannot find; the binding only
 * stores the references.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutCashTaskProgressBarBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; it is never cast, so any View type
   * works as long as every id is found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDayFirstMoneyBg;

  @NonNull
  public final ImageView ivDayFirstRed;

  @NonNull
  public final ImageView ivDaySecondMoneyBg;

  @NonNull
  public final ImageView ivDaySecondRed;

  @NonNull
  public final ImageView ivDayThirdMoneyBg;

  @NonNull
  public final ImageView ivDayThirdRed;

  /**
   * The day images and texts are looked up directly under rootView, not through these containers,
   * so they are found wherever they sit below the root.
   */
  @NonNull
  public final ConstraintLayout layoutDayFirstMoney;

  @NonNull
  public final ConstraintLayout layoutDaySecondMoney;

  @NonNull
  public final ConstraintLayout layoutDayThirdMoney;

  /**
   * The one ProgressBar in the layout; this binding sets no range or progress on it, so those come
   * from the layout or the caller.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvDayFirstMoney;

  @NonNull
  public final TextView tvDayFirstMoneyUnit;

  @NonNull
  public final TextView tvDayFirstTip;

  @NonNull
  public final TextView tvDaySecondMoney;

  @NonNull
  public final TextView tvDaySecondMoneyUnit;

  @NonNull
  public final TextView tvDaySecondTip;

  @NonNull
  public final TextView tvDayThirdMoney;

  @NonNull
  public final TextView tvDayThirdMoneyUnit;

  @NonNull
  public final TextView tvDayThirdTip;

  /**
   * Parameters follow the lookup order in bind: images, then containers, the progress bar and the
   * texts. The argument list at the end of bind must keep that order, because many adjacent
   * parameters share a type and a swap would still compile.
   */
  private LayoutCashTaskProgressBarBinding(@NonNull View rootView,
      @NonNull ImageView ivDayFirstMoneyBg, @NonNull ImageView ivDayFirstRed,
      @NonNull ImageView ivDaySecondMoneyBg, @NonNull ImageView ivDaySecondRed,
      @NonNull ImageView ivDayThirdMoneyBg, @NonNull ImageView ivDayThirdRed,
      @NonNull ConstraintLayout layoutDayFirstMoney,
      @NonNull ConstraintLayout layoutDaySecondMoney,
      @NonNull ConstraintLayout layoutDayThirdMoney, @NonNull ProgressBar progressView,
      @NonNull TextView tvDayFirstMoney, @NonNull TextView tvDayFirstMoneyUnit,
      @NonNull TextView tvDayFirstTip, @NonNull TextView tvDaySecondMoney,
      @NonNull TextView tvDaySecondMoneyUnit, @NonNull TextView tvDaySecondTip,
      @NonNull TextView tvDayThirdMoney, @NonNull TextView tvDayThirdMoneyUnit,
      @NonNull TextView tvDayThirdTip) {
    this.rootView = rootView;
    this.ivDayFirstMoneyBg = ivDayFirstMoneyBg;
    this.ivDayFirstRed = ivDayFirstRed;
    this.ivDaySecondMoneyBg = ivDaySecondMoneyBg;
    this.ivDaySecondRed = ivDaySecondRed;
    this.ivDayThirdMoneyBg = ivDayThirdMoneyBg;
    this.ivDayThirdRed = ivDayThirdRed;
    this.layoutDayFirstMoney = layoutDayFirstMoney;
    this.layoutDaySecondMoney = layoutDaySecondMoney;
    this.layoutDayThirdMoney = layoutDayThirdMoney;
    this.progressView = progressView;
    this.tvDayFirstMoney = tvDayFirstMoney;
    this.tvDayFirstMoneyUnit = tvDayFirstMoneyUnit;
    this.tvDayFirstTip = tvDayFirstTip;
    this.tvDaySecondMoney = tvDaySecondMoney;
    this.tvDaySecondMoneyUnit = tvDaySecondMoneyUnit;
    this.tvDaySecondTip = tvDaySecondTip;
    this.tvDayThirdMoney = tvDayThirdMoney;
    this.tvDayThirdMoneyUnit = tvDayThirdMoneyUnit;
    this.tvDayThirdTip = tvDayThirdTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashTaskProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before any inflation takes place,
    // since bind is run on parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the layout to it; the return
    // value is ignored because the binding is built on parent.
    inflater.inflate(R.layout.layout_cash_task_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCashTaskProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The six ImageViews are checked first, slot by slot, then the three containers, the
    // ProgressBar and the nine TextViews. So if ivDayFirstRed and tvDayFirstTip are both absent,
    // the error names ivDayFirstRed.
    missingId: {
      id = R.id.ivDayFirstMoneyBg;
      ImageView ivDayFirstMoneyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDayFirstMoneyBg == null) {
        break missingId;
      }

      id = R.id.ivDayFirstRed;
      ImageView ivDayFirstRed = ViewBindings.findChildViewById(rootView, id);
      if (ivDayFirstRed == null) {
        break missingId;
      }

      id = R.id.ivDaySecondMoneyBg;
      ImageView ivDaySecondMoneyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySecondMoneyBg == null) {
        break missingId;
      }

      id = R.id.ivDaySecondRed;
      ImageView ivDaySecondRed = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySecondRed == null) {
        break missingId;
      }

      id = R.id.ivDayThirdMoneyBg;
      ImageView ivDayThirdMoneyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDayThirdMoneyBg == null) {
        break missingId;
      }

      id = R.id.ivDayThirdRed;
      ImageView ivDayThirdRed = ViewBindings.findChildViewById(rootView, id);
      if (ivDayThirdRed == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than with the missing-view exception.
      id = R.id.layoutDayFirstMoney;
      ConstraintLayout layoutDayFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayFirstMoney == null) {
        break missingId;
      }

      id = R.id.layoutDaySecondMoney;
      ConstraintLayout layoutDaySecondMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaySecondMoney == null) {
        break missingId;
      }

      id = R.id.layoutDayThirdMoney;
      ConstraintLayout layoutDayThirdMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayThirdMoney == null) {
        break missingId;
      }

      // Reached only after all six images and three containers are found; a missing progressView
      // is reported before any TextView is looked up.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvDayFirstMoney;
      TextView tvDayFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFirstMoney == null) {
        break missingId;
      }

      id = R.id.tvDayFirstMoneyUnit;
      TextView tvDayFirstMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFirstMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvDayFirstTip;
      TextView tvDayFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFirstTip == null) {
        break missingId;
      }

      id = R.id.tvDaySecondMoney;
      TextView tvDaySecondMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySecondMoney == null) {
        break missingId;
      }

      id = R.id.tvDaySecondMoneyUnit;
      TextView tvDaySecondMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySecondMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvDaySecondTip;
      TextView tvDaySecondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySecondTip == null) {
        break missingId;
      }

      id = R.id.tvDayThirdMoney;
      TextView tvDayThirdMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThirdMoney == null) {
        break missingId;
      }

      id = R.id.tvDayThirdMoneyUnit;
      TextView tvDayThirdMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThirdMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvDayThirdTip;
      TextView tvDayThirdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThirdTip == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the rootView passed here is the same view the lookups
      // searched, not a separately found root.
      return new LayoutCashTaskProgressBarBinding(rootView, ivDayFirstMoneyBg, ivDayFirstRed,
          ivDaySecondMoneyBg, ivDaySecondRed, ivDayThirdMoneyBg, ivDayThirdRed,
          layoutDayFirstMoney, layoutDaySecondMoney, layoutDayThirdMoney, progressView,
          tvDayFirstMoney, tvDayFirstMoneyUnit, tvDayFirstTip, tvDaySecondMoney,
          tvDaySecondMoneyUnit, tvDaySecondTip, tvDayThirdMoney, tvDayThirdMoneyUnit, tvDayThirdTip);
    }
    // id holds the lookup that failed. For example, a missing tvDayThirdTip gives
    // "com.lannevel.poros:id/tvDayThirdTip". An id with no resource entry would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
